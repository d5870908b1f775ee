/*
 * A base player session that keeps no channel state of its own and reads it from a shared
 * UrlConnectionInstrumentation: the current key, the current channel number and the channel lists
 * stored by key. Search play, refresh, stop and reset are passed on to that object or to its
 * player. Subclasses supply update().
 */
package o;

import java.util.List;

abstract class AbstractPlayerSession extends BasePlayerSession implements UrlConnectionInstrumentation.Session
{
    protected UrlConnectionInstrumentation instrumentation;

    public AbstractPlayerSession(final UrlConnectionInstrumentation instrumentation) {
        this.instrumentation = instrumentation;
    }

    /**
     * Only ever sets the subscribed flag to true, so an unsubscribed channel never clears a flag
     * set earlier. The linear play event is logged either way.
     */
    public void addSubscription(final ChannelInfo channel) {
        if (channel.isSubscribed) {
            this.setSubscribed(true);
        }
        EventLogger.log(PlaybackEvent.PLAY_LINEAR, channel, HTTPTask.PLAYER, null);
    }

    protected final int getChannelNumber() {
        return this.instrumentation.currentChannelNumber;
    }

    /**
     * Returns the position in the current key's list of the first entry whose number equals the
     * current channel number, or -1 if the key has no list or nothing matches. For example,
     * numbers [101, 102, 105] with current 102 give 1.
     */
    protected final int findChannelIndex() {
        final UrlConnectionInstrumentation instrumentation = this.instrumentation;
        final String currentKey = instrumentation.currentKey;
        final List list = instrumentation.channelsByKey.get(currentKey);
        if (list != null) {
            for (int i = 0; i < list.size(); ++i) {
                if (((ChannelInfo)list.get(i)).channelNumber == instrumentation.currentChannelNumber) {
                    return i;
                }
            }
        }
        return -1;
    }

    protected final List<ChannelInfo> getChannelsForKey(final String s) {
        return this.instrumentation.channelsByKey.get(s);
    }

    protected final String getKey() {
        return this.instrumentation.currentKey;
    }

    public void playFromSearch() {
        this.instrumentation.player.onPlayFromSearch();
    }

    protected final void playFromSearchInternal() {
        this.instrumentation.player.refresh();
    }

    public void stop() {
        this.instrumentation.stop();
    }

    public void reset() {
        this.instrumentation.reset();
    }

    protected final PlaybackTracker getMediaMetadata() {
        return this.instrumentation.player.getTracker();
    }

    @Override
    protected void onActiveChanged(final boolean active) {
    }

    abstract void update();
}
