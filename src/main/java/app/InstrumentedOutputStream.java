package app;

import com.bt.tve.otg.util.GsonParser;

import core.Carousel;

import model.ContentItem;

import o.Playable;
import o.PlaybackContext;
import o.VodPlayable;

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
    /** How the player starts it: a resume's position; null to start where the backend says */
    public o.PlaybackRequest.StartOptions startOptions;
    /** The up-next list's connection, which the tablet's series popup reads (o/SeriesPresenter); none is set */
    public com.conviva.instrumentation.tracker.InstrumentedHttpsURLConnection connection;

    /**
     * A series' item (an episode) is held as the programme it stands for, the playable content
     * that interceptPlayback checks: a Carousel.Item itself is no playable content.
     */
    public InstrumentedOutputStream(ContentItem content, Carousel series, ContentItem item,
            PlaybackContext.ContentType kind) {
        this.content = content instanceof Carousel.Item ? programme((Carousel.Item) content) : content;
        this.series = series;
        this.item = item;
        this.kind = kind;
    }

    /** The episode's own fields read as a programme, with its tracking (not part of its JSON). */
    private static VodPlayable programme(Carousel.Item episode) {
        VodPlayable programme = GsonParser.fromJson(GsonParser.toJson(episode), VodPlayable.class);
        programme.setTracking(episode.getTracking());
        return programme;
    }

    /** A live channel, played as a feature. */
    public InstrumentedOutputStream(ContentItem channel) {
        this(channel, null, channel, PlaybackContext.ContentType.FEATURE);
        this.contentId = channel.getContentId();
        this.title = channel.getTitle();
    }
}
