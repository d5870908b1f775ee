package o;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ResourceProvider$IconCompatParcelizer extends Lambda implements Function1 {
    public static final ResourceProvider$IconCompatParcelizer write = new ResourceProvider$IconCompatParcelizer();

    @Override // Function1
    public final Object invoke(Object obj) {
        // True only for null: invoke(null) is true, invoke("a") false.
        return Boolean.valueOf(obj == null);
    }

    ResourceProvider$IconCompatParcelizer() {
        super(1);
    }
}
