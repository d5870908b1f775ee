/*
 * Holds the reflective details of one field, and instances sort by ascending id.
 */
package o;

import java.lang.reflect.Field;

final class FieldInfo implements Comparable {
    int id;
    Field field;
    int index;
    FieldKind kind;
    Class<?> valueClass;
    Class<?> ownerClass;
    boolean readOnly;
    boolean nullable;
    FieldAccessors.Accessor accessor;
    Object defaultValue;
    Field getterField;
    Field setterField;
    FieldMetadata descriptor;

    @Override
    public final int compareTo(Object obj) {
        // Ids 3 and 5 give -2, so 3 sorts first; a non-FieldInfo argument throws
        // ClassCastException.
        return this.id - ((FieldInfo) obj).id;
    }
}
