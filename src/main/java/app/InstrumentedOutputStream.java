package app;

import core.Carousel;

import model.ContentItem;

import o.Playable;
import o.PlaybackContext;

/**
 * A playback request waiting for the player: what to play, from which series and item, and how.
 * PlaybackLauncher keeps it under an int key that the player screen is started with.
 */
public final class InstrumentedOutputStream {
    public final ContentItem content;
    public final Carousel series;
    public final PlaybackContext.ContentType kind;
    public Playable item;
    public String contentId;
    public String title;
    public String source;

    public InstrumentedOutputStream(ContentItem content, Carousel series, ContentItem item,
            PlaybackContext.ContentType kind) {
        this.content = content;
        this.series = series;
        this.item = item;
        this.kind = kind;
    }

    /** A live channel, played as a feature. */
    public InstrumentedOutputStream(ContentItem channel) {
        this(channel, null, channel, PlaybackContext.ContentType.FEATURE);
        this.contentId = channel.getContentId();
        this.title = channel.getTitle();
    }
}
