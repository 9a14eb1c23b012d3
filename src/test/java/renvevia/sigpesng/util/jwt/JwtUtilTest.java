/*
 * Runs inside the full Spring context, signs HS256 tokens with the key from JwtKeyProperties and
 * checks that JwtUtil reads the user claims and authorities from them. It also checks that an
 * expired token is reported as expired yet still readable, and that a signature made with another
 * key throws JwtException.
 */
package renvevia.sigpesng.util.jwt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.crypto.MACSigner;
import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;

import java.time.Instant;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.security.oauth2.jwt.JwtException;

@SpringBootTest
class JwtUtilTest {

    @Autowired
    private JwtUtil jwtUtil;

    @Autowired
    private JwtKeyProperties keyProperties;

    /**
     * Signs with the raw bytes of key, so JwtUtil can verify the token only when key matches the
     * configured key.
     */
    private String token(String key, Instant expiresAt, String name) throws Exception {
        JWTClaimsSet claims = new JWTClaimsSet.Builder()
                .claim("userCPF", "12345678900")
                .claim("userNmGuerra", name)
                .claim("authorities", List.of("ROLE_ADMIN", "ROLE_USER"))
                .expirationTime(Date.from(expiresAt))
                .build();
        SignedJWT jwt = new SignedJWT(new JWSHeader(JWSAlgorithm.HS256), claims);
        jwt.sign(new MACSigner(key.getBytes()));
        return jwt.serialize();
    }

    @Test
    void readsUserFromTokenSignedWithConfiguredKey() throws Exception {
        // Expiry is set ten minutes ahead, so this token counts as valid.
        String token = token(keyProperties.getKey(), Instant.now().plusSeconds(600), "Silva");
        assertEquals("12345678900", jwtUtil.getUserCPF(token));
        // Expects the CPF and the name joined by a single space.
        assertEquals("12345678900 Silva", jwtUtil.getUserCpfAndName(token));
    }

    @Test
    void missingNameClaimReadsAsNull() throws Exception {
        String token = token(keyProperties.getKey(), Instant.now().plusSeconds(600), null);
        // The null name still produces its part of the text, as the word null after the space.
        assertEquals("12345678900 null", jwtUtil.getUserCpfAndName(token));
    }

    @Test
    void readsAuthorities() throws Exception {
        String token = token(keyProperties.getKey(), Instant.now().plusSeconds(600), "Silva");
        // Expects the claim's list back in the order it was signed.
        assertEquals(List.of("ROLE_ADMIN", "ROLE_USER"), jwtUtil.getAuthorities(token));
    }

    @Test
    void tellsExpiredTokenAndStillReadsIt() throws Exception {
        String valid = token(keyProperties.getKey(), Instant.now().plusSeconds(600), "Silva");
        String expired = token(keyProperties.getKey(), Instant.now().minusSeconds(600), "Silva");
        assertFalse(jwtUtil.isExpired(valid));
        assertTrue(jwtUtil.isExpired(expired));
        // Reading a claim does not check expiry, so this expired token still yields its CPF.
        assertEquals("12345678900", jwtUtil.getUserCPF(expired));
    }

    @Test
    void refusesTokenSignedWithAnotherKey() throws Exception {
        // This key also meets the 32-byte minimum that MACSigner requires for HS256, so signing
        // succeeds and only verification fails.
        String token = token("another-key-of-at-least-32-bytes-long", Instant.now().plusSeconds(600), "Silva");
        assertThrows(JwtException.class, () -> jwtUtil.getUserCPF(token));
    }
}
