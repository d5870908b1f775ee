/*
 * Runnable that, when run, passes a decoder's name to the dispatcher listener's onDecoderClosed.
 */
package app;

public final class DecoderClosedNotifier implements Runnable {
    public final AudioEventListener.Dispatcher dispatcher;
    public final String decoderName;

    public DecoderClosedNotifier(AudioEventListener.Dispatcher dispatcher, String decoderName) {
        this.dispatcher = dispatcher;
        this.decoderName = decoderName;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AudioEventListener.Dispatcher dispatcher = this.dispatcher;
        // The listener is taken as non-null, since Dispatcher keeps a handler only alongside a
        // listener.
        Utils.castNonNull(dispatcher.listener).onDecoderClosed(this.decoderName);
    }
}
