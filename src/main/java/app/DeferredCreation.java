/*
 * Defers building a Priorities object until invoke runs, then combines the default source-stamp
 * checker configuration with the payload of the held SdkHolder.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredCreation implements Producer {
    private SdkHolder holder;

    @Override
    public final Object invoke() {
        SdkHolder holder = this.holder;
        GoogleSourceStampsChecker.Config config = GoogleSourceStampsChecker.defaultConfig;
        KeepForSdk keepForSdk = holder.payload;
        // A null payload fails here before create sees it, and a null holder would already have
        // failed on the field read above.
        Intrinsics.checkNotNullParameter((Object) keepForSdk, "");
        return Priorities.create(config, keepForSdk);
    }

    public DeferredCreation(SdkHolder holder) {
        this.holder = holder;
    }
}
