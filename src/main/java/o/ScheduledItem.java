package o;

/** Something on a channel's schedule */
public interface ScheduledItem {
    Channel getChannel();
}
