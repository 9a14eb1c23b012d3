/*
 * Turns an arbitrary object into one line of text by reading its declared fields through
 * reflection. returnValues walks each field, abbreviates its name and appends its value. For
 * fields of a fixed package type or of Set type, it appends only the ids of the nested objects. It
 * gets each nested id by wrapping the object in a new Generic and calling innerClassId, which
 * looks only for a Long id field.
 */
package renvevia.sigpesng.util.audit;

import java.lang.reflect.Field;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Lombok generates the one-argument constructor, plus accessors, equals, hashCode and toString for
 * t.
 */
@AllArgsConstructor
@Data
@SuppressWarnings("unchecked")
public class Generic<T> {

    private T t;

    /**
     * Builds a compact "id#field:value|..." description of the wrapped object,
     * abbreviating field names and listing only the ids of nested objects and sets.
     */
    public String returnValues() {

        // Only fields declared on the runtime class itself are visited, not inherited ones; fieldN
        // counts them from 1.
        Field[] allFields = t.getClass().getDeclaredFields();
        String id = "";
        String pojo = "";
        int fieldN = 0;

        for (Field each : allFields) {

            fieldN = fieldN + 1;
            boolean langClass = true;

            try {

                String pojoId = ("id" + t.getClass().getSimpleName()).toLowerCase();

                Field field = t.getClass().getDeclaredField(each.getName());
                field.setAccessible(true);
                String name = field.getName();
                Object value = field.get(t);
                String fv;

                try {
                    // A null value throws here and is rendered as the text null.
                    fv = value.toString();
                } catch (Exception e) {
                    fv = "null";
                }

                // abbreviate camelCase names to their initials
                String nameCollapse = "";
                // Splits before each uppercase letter and keeps the first letters, so birthDate
                // gives bD. A one-word name yields a single letter and is replaced by its first
                // three characters, so cpf stays cpf and status becomes sta.
                String[] words = name.split("(?=\\p{Upper})");
                for (String s : words) {
                    nameCollapse += s.substring(0, 1);
                }
                if (nameCollapse.length() == 1) {
                    nameCollapse = name;
                    if (name.length() > 3) {
                        nameCollapse = name.substring(0, 3);
                    }
                }

                // Fields whose declared type name contains this package prefix are written only as
                // *abbr[id:X], with X from innerClassId on the field's value.
                if (each.getType().toString().contains("com.guidinimpg.toolbox")) {
                    langClass = false;
                    nameCollapse = "*" + nameCollapse;
                    Generic sub = new Generic(value);
                    if (pojo.isEmpty()) {
                        pojo = pojo + nameCollapse + "[id:" + sub.innerClassId() + "]";
                    } else {
                        pojo = pojo + "|" + nameCollapse + "[id:" + sub.innerClassId() + "]";
                    }
                }

                // A Set is written as its elements' ids in iteration order, unless the field was
                // already handled as a nested type.
                if (value instanceof Set) {
                    if (langClass) {
                        langClass = false;
                        nameCollapse = "*" + nameCollapse;
                        if (pojo.isEmpty()) {
                            pojo = pojo + nameCollapse + "[";
                        } else {
                            pojo = pojo + "|" + nameCollapse + "[";
                        }
                        for (Object o : (Set) value) {
                            pojo = pojo + "(id:" + new Generic(o).innerClassId() + ")";
                        }
                        pojo = pojo + "]";
                    }
                }

                if (!name.contains("serialVersionUID")) {
                    if (langClass) {
                        // A Long field named id, or id plus the class name, case-insensitively,
                        // supplies the id before #, and other Long fields are left out entirely. A
                        // null Long is not instanceof Long, so it prints as abbr:null.
                        if (value instanceof Long) {
                            if (name.toLowerCase().equals(pojoId) || name.toLowerCase().equals("id")) {
                                id = fv;
                            }
                        } else {
                            if (pojo.isEmpty()) {
                                pojo = pojo + nameCollapse + ":" + fv;
                            } else {
                                pojo = pojo + "|" + nameCollapse + ":" + fv;
                            }
                        }
                    }
                }

            } catch (Exception e) {
                pojo = pojo + "Err CP: " + fieldN;
            }
        }

        // For class Person with idPerson=5L and fullName="abc", the result is 5#fN:abc.
        return id + "#" + pojo;
    }

    /**
     * Returns the value of the last matching Long id field, or an empty string if there is none.
     * An exception sets Erro, which a later matching field can still overwrite.
     */
    public String innerClassId() {

        Field[] allFields = t.getClass().getDeclaredFields();
        String id = "";

        for (Field each : allFields) {
            try {

                String pojoId = ("id" + t.getClass().getSimpleName()).toLowerCase();

                Field field = t.getClass().getDeclaredField(each.getName());
                field.setAccessible(true);
                String name = field.getName();

                Object value = field.get(t);
                String fv;
                try {
                    fv = value.toString();
                } catch (Exception e) {
                    fv = "null";
                }
                if (!name.contains("serialVersionUID")) {
                    if (value instanceof Long) {
                        if (name.toLowerCase().equals(pojoId) || name.toLowerCase().equals("id")) {
                            id = fv;
                        }
                    }
                }
            } catch (Exception e) {
                id = "Erro";
            }
        }
        return id;
    }

}
