/*
 * Abstract source of a value of type T. Subclasses return the value from get and build a filtered
 * form through withFilter, from a label and a Boolean-returning Mapper.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public abstract class SpecificationComputer<T> {
    public static final Marker INSTANCE = new Marker((byte) 0);

    protected static String describe(Object obj, String str) {
        // Both arguments must be non-null; for example, describe(42, "Width") returns "Width
        // value: 42".
        Intrinsics.checkNotNullParameter(obj, "");
        Intrinsics.checkNotNullParameter((Object) str, "");
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(" value: ");
        sb.append(obj);
        return sb.toString();
    }

    public abstract T get();

    public abstract SpecificationComputer<T> withFilter(String str, Mapper<? super T, Boolean> filter);

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }
}
