/*
 * Unchecked exception, built on Android's runtime exception, that carries only a message.
 */
package o;

import android.util.AndroidRuntimeException;

@SuppressWarnings("unused")
public final class ChannelException extends AndroidRuntimeException {
    public ChannelException(String message) {
        super(message);
    }
}
