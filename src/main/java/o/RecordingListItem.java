package o;

/**
 * An item of the recordings lists that is known by one identifier: a series by its series id, an
 * episode by its media record or booking.
 */
public interface RecordingListItem {
    String getIdentifier();
}
