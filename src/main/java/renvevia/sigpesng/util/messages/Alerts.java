/*
 * Holds shared Portuguese message strings as public static fields. Several end in a colon and
 * space, ready for a value to be appended after them.
 */
package renvevia.sigpesng.util.messages;

public class Alerts {

    public static String ENTITY_NOT_FOUND = "Objeto não encontrado: ";
    public static String ERROR_ON_RECOVER = "Erro ao recuperar o objeto: ";
    public static String ENTITY_ALREADY_EXISTS = "Já existe registro desse tipo para a pessoa!";

    public static String ID_NOT_FOUND = "Identificador não encontrado: ";

    public static String INTEGRITY_VIOLATION = "A operação fere a integridade do BD! ";

    public static String SUCCESS_EXCLUSION = "Excluído com sucesso!";
    public static String LIST_SUCCESS = "Lista salva com sucesso!";

}
