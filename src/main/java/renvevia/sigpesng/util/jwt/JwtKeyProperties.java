/*
 * Holds seven values injected by Spring from the sgpng.key.a through sgpng.key.g properties and
 * joins them in a fixed order into one string.
 */
package renvevia.sigpesng.util.jwt;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class JwtKeyProperties {

    @Value("${sgpng.key.a}")
    private String keyPart1;

    @Value("${sgpng.key.b}")
    private String keyPart2;

    @Value("${sgpng.key.c}")
    private String keyPart3;

    @Value("${sgpng.key.d}")
    private String keyPart4;

    @Value("${sgpng.key.e}")
    private String keyPart5;

    @Value("${sgpng.key.f}")
    private String keyPart6;

    @Value("${sgpng.key.g}")
    private String keyPart7;

    public String getKey() {
        // Plain concatenation with no separator, so the parts must be supplied in exactly this
        // order.
        return keyPart1 + keyPart2 + keyPart3 + keyPart4 + keyPart5 + keyPart6 + keyPart7;
    }
}
