package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * What the generated type adapters ask of Gson: the adapter to write a field with, which is that
 * of the value's own class when it is more specific than the field's declared type, as Gson's
 * reflection does; and whether fields without @Expose are left out.
 */
public final class AdapterLookup {
    // A plain field: Gson's excluder leaves it out only when @Expose is required
    private String probe;

    private AdapterLookup() {
    }

    public static <T> TypeAdapter<T> forClass(Gson gson, Class<T> declared, Object value) {
        return forTypeToken(gson, TypeToken.get(declared), value);
    }

    @SuppressWarnings("unchecked")
    public static <T> TypeAdapter<T> forTypeToken(Gson gson, TypeToken<T> declared, Object value) {
        Class<?> declaredClass = declared.getRawType();
        if (value != null && value.getClass() != declaredClass && declaredClass.isAssignableFrom(value.getClass())) {
            return (TypeAdapter<T>) gson.getAdapter(value.getClass());
        }
        return gson.getAdapter(declared);
    }

    /** True when the Gson was built with GsonBuilder.excludeFieldsWithoutExposeAnnotation. */
    public static boolean exposeRequired(Gson gson) {
        try {
            return gson.excluder().excludeField(AdapterLookup.class.getDeclaredField("probe"), true);
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }
}
