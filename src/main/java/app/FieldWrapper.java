package app;

import java.lang.reflect.Field;
import java.util.Objects;

public final class FieldWrapper {

    private final Field field;

    /**
     * Wraps the given field.
     *
     * @param field the wrapped field
     * @throws NullPointerException if the given field is null
     */
    public FieldWrapper(final Field field) {
        // Null is rejected here, so toString always has a field to describe.
        this.field = Objects.requireNonNull(field);
    }

    @Override
    public String toString() {
        return field.toString();
    }
}
