package app;

import o.Channel;

/** Notes, on the main thread, that the details of the channel being played have come. */
final class DetailsListenerRunnable implements Runnable {
    private final Channel.DetailsListener listener;
    private final Channel channel;

    DetailsListenerRunnable(Channel.DetailsListener listener, Channel channel) {
        this.listener = listener;
        this.channel = channel;
    }

    @Override
    public void run() {
        EventLog.log("Channel details loaded for " + channel + " by " + listener);
    }
}
