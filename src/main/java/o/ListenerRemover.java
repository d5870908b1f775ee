/*
 * Runnable that, when run, takes one listener out of one channel's listener set, so the removal
 * can be posted and carried out later.
 */
package o;

import java.util.Set;

public final class ListenerRemover implements Runnable {

    private ChannelListenerAdapter listener;
    private TvChannel channel;

    public ListenerRemover(ChannelListenerAdapter listener, TvChannel channel) {
        this.listener = listener;
        this.channel = channel;
    }

    @Override
    public void run() {
        TvChannel.ChannelListener listener = ListenerRemover.this.listener;
        TvChannel channel = ListenerRemover.this.channel;
        // The set stays null until TvChannel.addListener first creates it, so running this for a
        // channel that never had a listener does nothing.
        Set<TvChannel.ChannelListener> listeners = channel.listeners;
        if (listeners != null) {
            listeners.remove(listener);
        }
    }
}
