package o;

import java.util.List;
import kotlin.jvm.internal.Lambda;

final class ContextMapper extends Lambda implements Mapper {
    /**
     * The class holds no fields, so one shared instance serves every caller.
     */
    public static final ContextMapper INSTANCE = new ContextMapper();

    ContextMapper() {
        super(1);
    }

    // Returns the same list whatever context is passed.
    @Override // o.Mapper
    public final Object invoke(Object obj) {
        return (List) Registry.items;
    }
}
