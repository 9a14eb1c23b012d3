/*
 * Pins the exact characters of one shared constant and one alert prefix, accented letter included.
 */
package renvevia.sigpesng.util.messages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MessagesTest {

    @Test
    void sharedTextsKeepTheirExactCharacters() {
        assertEquals(">> SIM <<", Constants.INTEND_TO_DEL_ENTRY);
        // The number is appended directly after the colon and space.
        assertEquals("Objeto não encontrado: 7", Alerts.ENTITY_NOT_FOUND + 7);
    }
}
