package renvevia.sigpesng.util.config;

import javax.crypto.spec.SecretKeySpec;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.oauth2.core.OAuth2TokenValidatorResult;
import org.springframework.security.oauth2.jwt.JwtDecoder;
import org.springframework.security.oauth2.jwt.NimbusJwtDecoder;

import renvevia.sigpesng.util.jwt.JwtKeyProperties;

/**
 * Declares the JwtDecoder that JwtUtil uses: HS256 over the joined key.
 */
@Configuration
public class UtilAppConfig {

    @Bean
    public JwtDecoder jwtDecoder(JwtKeyProperties keyProperties) {
        NimbusJwtDecoder decoder = NimbusJwtDecoder
                .withSecretKey(new SecretKeySpec(keyProperties.getKey().getBytes(), "HmacSHA256")).build();
        // The signature is still checked; expired tokens are decoded so that JwtUtil.isExpired can answer.
        decoder.setJwtValidator(jwt -> OAuth2TokenValidatorResult.success());
        return decoder;
    }
}
