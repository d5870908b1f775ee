package o;

/** The programme that a NowPlayingProgrammeView shows: its title and the channel it is on */
public abstract class Programme implements ScheduledItem {
    public int channelNumber;
    public boolean isWatchable;

    public abstract String getTitle();

    public abstract String getChannelId();
}
