package o;

/** The guide grid's zoom: scale times 48 is the width of one day on the timeline. */
final class GridZoom {
    double scale = 1.0;

    /** One half-hour label of the timeline is 30 minutes wide. */
    GridZoom(int pixelsPerMinute) {
        this.scale = pixelsPerMinute * 30;
    }
}
