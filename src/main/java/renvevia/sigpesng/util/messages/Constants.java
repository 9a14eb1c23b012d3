/*
 * Holds one public static string constant, reachable without creating an instance.
 */
package renvevia.sigpesng.util.messages;

public class Constants {

    public static String INTEND_TO_DEL_ENTRY = ">> SIM <<";

}
