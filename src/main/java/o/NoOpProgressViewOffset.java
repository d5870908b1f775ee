/*
 * Deprecated factory interface whose EMPTY instance accepts every configuration setter without
 * storing anything. Each setter returns the same instance so calls can still be chained.
 */
package o;

@Deprecated
public interface NoOpProgressViewOffset extends PlaybackSource.Factory {

    NoOpProgressViewOffset EMPTY = new NoOpProgressViewOffset() {
        @Override
        public final PlaybackSource.Factory setParseDuringExtraction(boolean enabled) {
            return this;
        }

        @Override
        public final PlaybackSource.Factory setLoadErrorPolicy(LoadErrorPolicy albumType) {
            return this;
        }

        @Override
        public final PlaybackSource.Factory setConfigFactory(PlaybackConfig.Factory headerHolder) {
            return this;
        }

        @Override
        public final PlaybackSource.Factory setSessionProvider(SessionProvider errorHolder) {
            return this;
        }

        @Override
        public final PlaybackSource.Factory setTextParserFactory(TextParser.Factory contentHolder) {
            return this;
        }

        @Override
        public final PlaybackSource createSource(MediaEntry action) {
            // Building a source always fails, so EMPTY only works where no source is ever
            // requested from it.
            throw new UnsupportedOperationException();
        }
    };
}
