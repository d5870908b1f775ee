/*
 * An abstract unit of work with a name, a -1 starting index and a ready flag. Subclasses implement
 * perform and read the runnable, callback and stream through the protected getters.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public abstract class ClientAPI {
    checkForNotReady notReady;
    InstrumentedHttpsURLConnectionImplgetServerCertificates1 connection;
    getStateFuture.AudioAttributesCompatParcelizer state;
    boolean ready;
    private accessgetComposeNavigationEnabledcp callback;
    private Runnable runnable;
    private InstrumentedInputStreamavailable2 stream;
    private final String name;
    int index;
    public abstract void perform();

    protected final Runnable getRunnable() {
        return this.runnable;
    }

    protected final accessgetComposeNavigationEnabledcp getCallback() {
        return this.callback;
    }

    protected final InstrumentedInputStreamavailable2 getStream() {
        return this.stream;
    }

    /**
     * Intrinsics throws if the name is null. The index starts at -1 until it is assigned.
     */
    public ClientAPI(String msaStsUrl) {
        Intrinsics.checkNotNullParameter((Object) msaStsUrl, "");
        this.name = msaStsUrl;
        this.index = -1;
    }
}
