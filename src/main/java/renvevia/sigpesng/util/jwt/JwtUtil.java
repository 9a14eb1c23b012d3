/*
 * Reads user data and expiry from a token string by decoding it with the injected JwtDecoder and
 * reading named claims. Every public method decodes the token again through extractToken, so each
 * call repeats the decode and passes on any exception it throws.
 */
package renvevia.sigpesng.util.jwt;

import com.nimbusds.jose.shaded.json.JSONArray;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.oauth2.jwt.Jwt;
import org.springframework.security.oauth2.jwt.JwtDecoder;
import org.springframework.stereotype.Component;

@Component
public class JwtUtil {

    @Autowired
    private JwtDecoder jwtDecoder;

    public String getUserCpfAndName(String token){
        Map<String, Object> claims = claims(token);
        // A missing claim appears as the word null here instead of failing, unlike getUserCPF.
        return claims.get("userCPF") + " " + claims.get("userNmGuerra");
    }

    public String getUserCPF(String token) {
        Map<String, Object> claims = claims(token);
        // Throws NullPointerException when the userCPF claim is absent.
        return claims.get("userCPF").toString();
    }

    public List<String> getAuthorities(String token) {
        Map<String, Object> claims = claims(token);
        // The cast assumes the authorities claim decodes as a Nimbus JSONArray; the returned list
        // keeps the claim's order.
        JSONArray array = ((JSONArray)claims.get("authorities"));
        List<String> list = new ArrayList<>();
        for (Object s : array) {
            list.add(s.toString());
        }
        return list;
    }

    public boolean isExpired(String token) {
        Instant expire = extractToken(token).getExpiresAt();
        // Throws when the token has no exp claim, because getExpiresAt then returns null.
        return expire.isBefore(Instant.now());
    }

    private Map<String, Object> claims(String token) {
        return extractToken(token).getClaims();
    }

    private Jwt extractToken(String token) {
        return jwtDecoder.decode(token);
    }
}
