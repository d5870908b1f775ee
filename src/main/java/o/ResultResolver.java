/*
 * Resolves a result from a context and an input. DEFAULT is an Empty instance whose resolve always
 * returns null. Both static fields are computed when the interface initialises, and checkReady
 * casts a new Placeholder to ResultResolver before returning.
 */
package o;

public interface ResultResolver {
    public static final ResultResolver DEFAULT = createDefault();

    static ResultResolver createDefault() {
        // Touching INSTANCE initialises Impl, but the returned resolver is a new Empty.
        Impl impl = Impl.INSTANCE;
        return new Impl.Empty();
    }

    public static final boolean ready = checkReady();

    // Creates the alternative implementation once; the result is always true.
    static boolean checkReady() {
        ResultResolver resolver = (ResultResolver) new Placeholder((byte) 0);
        return true;
    }

    /**
     * Implementations may throw any Throwable, though Empty throws none.
     */
    ResolveResult resolve(ResolveContext context, ResolveInput input) throws Throwable;

    final class Impl {
        static final Impl INSTANCE = new Impl();

        private Impl() {
        }

        static final class Empty implements ResultResolver {
            public Empty() {
            }

            @Override // o.ResultResolver
            public final ResolveResult resolve(ResolveContext context, ResolveInput input) {
                return null;
            }
        }
    }
}
