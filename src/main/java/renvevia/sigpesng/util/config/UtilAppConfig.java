package renvevia.sigpesng.util.config;

import org.springframework.context.annotation.Configuration;

/**
 * No beans are declared here; the class only takes part in configuration scanning.
 */
@Configuration
public class UtilAppConfig {


}
