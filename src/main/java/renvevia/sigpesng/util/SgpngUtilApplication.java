/*
 * Starts the Spring Boot application, with component scanning and auto-configuration rooted at
 * this package.
 */
package renvevia.sigpesng.util;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class SgpngUtilApplication {

	public static void main(String[] args) {
		SpringApplication.run(SgpngUtilApplication.class, args);
	}
}
