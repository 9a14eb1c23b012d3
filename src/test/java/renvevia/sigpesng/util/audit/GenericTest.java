/*
 * Builds two small entities with fixed field values and checks the audit text Generic produces for
 * each, and the id that innerClassId reports for the outer one.
 */
package renvevia.sigpesng.util.audit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Set;

import org.junit.jupiter.api.Test;

class GenericTest {

    static class Telefone {
        private Long id = 1L;
        private String numero = "5555";
    }

    static class Pessoa {
        private Long idPessoa = 5L;
        private String nome = "Ana";
        private String dataNascimento = "2000-01-01";
        private String apelido = null;
        private Long codigo = 9L;
        private Set<Telefone> telefones = Set.of(new Telefone());
    }

    @Test
    void describesEntityForAuditLog() {
        Generic<Pessoa> generic = new Generic<>(new Pessoa());
        // Expected text is the id, then '#', then the other fields split by '|', with a null field
        // shown as null, no entry for codigo, and the phone set cut down to its ids.
        assertEquals("5#nom:Ana|dN:2000-01-01|ape:null|*tel[(id:1)]", generic.returnValues());
        assertEquals("5", generic.innerClassId());
        assertEquals("1#num:5555", new Generic<>(new Telefone()).returnValues());
    }
}
