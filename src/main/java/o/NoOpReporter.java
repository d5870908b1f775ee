/*
 * A PlaybackReporter whose overrides here all have empty bodies, so calls made through it do
 * nothing in this class. Only the constructor does any work, passing the asset id to
 * PlaybackReporter.
 */
package o;

public class NoOpReporter extends PlaybackReporter {
    public NoOpReporter(String assetId) {
        super(assetId);
    }

    @Override
    public void recordEvent() {}

    @Override
    public void recordEvent(long positionMs) {}

    @Override
    public void recordEvent(PlaybackEvent event) {}

    @Override
    public void recordBreadcrumbApi21() {}

    @Override
    public void recordBreadcrumbBase() {}

    @Override
    public void reportStart() {}

    @Override
    public void reportEnd() {}

    @Override
    public void reportError() {}

    @Override
    public void reportError(String errorCode, String errorMessage) {}

    @Override
    public void flush() {}

    @Override
    public void log(String level, String message, String extra) {}

    @Override
    public void reset() {}

    @Override
    public void reset(String assetId) {}
}
