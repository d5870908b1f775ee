/*
 * A Callable that reads a PublicKey through the object held in pivApps, using four fields of
 * params. It pairs that key with a private key built from the same fields and returns both as a
 * KeyPair. If pivApps holds no value, its stored throwable is thrown instead. Any throwable,
 * checked or not, leaves call unchanged through rethrowUnchecked.
 */
package o;

import com.yubico.yubikit.core.application.BadResponseException;
import com.yubico.yubikit.core.smartcard.ApduException;

import java.io.IOException;
import java.security.KeyPair;
import java.security.PublicKey;
import java.util.concurrent.Callable;

public final class KeyPairCallable implements Callable {
    private CastOptionsBuilder params;
    private removeAppVisibilityListener pivApps;

    @Override
    public final Object call() throws BadResponseException, ApduException, IOException {
        try {
            CastOptionsBuilder params = this.params;
            removeAppVisibilityListener pivApps = this.pivApps;
            Object value = pivApps.IconCompatParcelizer;
            // A null value means pivApps holds a failure, and the throwable stored beside it is
            // thrown as is.
            if (value == null) {
                throw pivApps.RemoteActionCompatParcelizer;
            }
            PublicKey publicKey = ((getCastMediaOptions) value)
                    .read(params.read.RemoteActionCompatParcelizer, params.read.AudioAttributesCompatParcelizer,
                    params.read.read, params.read.write);
            // The public key and params fields build the private half. KeyPair needs a PrivateKey
            // here, so this type must be one.
            getRemoteMediaClient privateKey = getRemoteMediaClient.RemoteActionCompatParcelizer(publicKey,
                    params.read.RemoteActionCompatParcelizer, params.read.read, params.read.write,
                    params.read.IconCompatParcelizer);
            return new KeyPair(publicKey, privateKey);
        } catch (Throwable thrown) {
            // rethrowUnchecked throws before it returns. The throw keyword only satisfies the
            // compiler, and the caller receives the original exception, not a wrapper.
            throw rethrowUnchecked(thrown);
        }
    }

    public KeyPairCallable(CastOptionsBuilder params, removeAppVisibilityListener pivApps) {
        this.params = params;
        this.pivApps = pivApps;
    }

    // Rethrows any throwable unchanged, without declaring or wrapping it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased at runtime, so this cast checks nothing and cannot fail. Any checked
        // exception passes through undeclared.
        throw (T) thrown;
    }
}
