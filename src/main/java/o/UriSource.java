/*
 * Media source for one item located by URI. It publishes a single timeline built from the latest
 * duration, seekable flag and live flag that its periods report. Each UriPeriod reads through a
 * fresh StreamSource and ContainerReader. prepareInternal prepares and starts the DRM manager and
 * publishes an initial placeholder timeline. Periods later report back through onTimelineChanged,
 * which republishes only when something changed. The current PlayableItem is read and written
 * under the instance lock, and releasePeriod and releaseInternal tear down a period and the DRM
 * manager.
 */
package o;

import android.net.Uri;
import android.os.Looper;

public final class UriSource extends AbstractSource implements UriPeriod.Listener
{
    /**
     * Holds shared construction settings and creates one UriSource per PlayableItem; the setters
     * return this for chaining.
     */
    public static final class Factory
        implements SourceFactory
    {

        private final StreamSource.Factory streamSourceFactory;

        @Override
        public final Source createSource(PlayableItem item)
        {
            return build(item);
        }

        private ContainerReader.Factory containerReaderFactory;
        private DrmManagerProvider drmManagerProvider;
        private int checkIntervalBytes;
        LoadErrorPolicy loadErrorPolicy;

        /**
         * Each call of the container reader factory creates a new BundledContainerReader over the
         * given formats, and the DRM provider and load error policy start as defaults.
         */
        public Factory(StreamSource.Factory streamSourceFactory, ContainerFormats formats)
        {
            this(streamSourceFactory, () -> new BundledContainerReader(formats));
        }

        private Factory(StreamSource.Factory streamSourceFactory, ContainerReader.Factory containerReaderFactory)
        {
            this(streamSourceFactory, containerReaderFactory, new DefaultDrmManagerProvider(), new DefaultLoadErrorPolicy());
        }

        private Factory(StreamSource.Factory streamSourceFactory, ContainerReader.Factory containerReaderFactory, DrmManagerProvider drmManagerProvider, LoadErrorPolicy loadErrorPolicy)
        {
            this.streamSourceFactory = streamSourceFactory;
            this.containerReaderFactory = containerReaderFactory;
            this.drmManagerProvider = drmManagerProvider;
            this.loadErrorPolicy = loadErrorPolicy;
            // The default check interval is 1048576 bytes (1024 × 1024), passed unchanged to every
            // source and on to each UriPeriod.
            checkIntervalBytes = 1048576;
        }

        public final UriSource build(PlayableItem item)
        {
            // The DRM manager is fetched from the provider per item, and the trailing byte only
            // selects the package-private constructor, which ignores it.
            return new UriSource(item, streamSourceFactory, containerReaderFactory, drmManagerProvider.get(item), loadErrorPolicy, checkIntervalBytes, (byte)0);
        }

        @Override
        public final Source.Factory setDrmManagerProvider(DrmManagerProvider provider)
        {
            // Null is rejected with an exception instead of being replaced by a default, and the
            // same holds for the load error policy below.
            if (provider == null)
            {
                throw new NullPointerException("MediaSource.Factory#setDrmSessionManagerProvider no longer handles null by instantiating a new DefaultDrmSessionManagerProvider. Explicitly construct and pass an instance in order to retain the old behavior.");
            } else
            {
                drmManagerProvider = provider;
                return this;
            }
        }

        @Override
        public final Source.Factory setLoadErrorPolicy(LoadErrorPolicy policy)
        {
            if (policy == null)
            {
                throw new NullPointerException("MediaSource.Factory#setLoadErrorHandlingPolicy no longer handles null by instantiating a new DefaultLoadErrorHandlingPolicy. Explicitly construct and pass an instance in order to retain the old behavior.");
            } else
            {
                loadErrorPolicy = policy;
                return this;
            }
        }

        /**
         * This setter and the next two accept a value, ignore it and return this unchanged.
         */
        @Override
        public final Source.Factory setPlaybackConfigFactory(PlaybackConfig.Factory configFactory)
        {
            return this;
        }

        @Override
        public final Source.Factory setParseEnabled(boolean enabled)
        {
            return this;
        }

        @Override
        public final Source.Factory setTextParserFactory(TextParser.Factory parserFactory)
        {
            return this;
        }

    }


    private final DrmManager alphaFactory;
    /**
     * True until the first onTimelineChanged call; while it is true, published timelines mark
     * windows and periods as placeholders, and the next report is always republished.
     */
    private boolean errorPolicy;
    /**
     * Last known duration in microseconds; it starts at the same marker value that
     * onTimelineChanged treats as giving no new duration.
     */
    private long fragmentProvider;
    private final StreamSource.Factory drmSessionManagerProvider;
    private final LoadErrorPolicy bufferSize;
    private PlayableItem selections;
    /**
     * playWhenReady holds the last reported seekable flag, and shuffleEnabled holds the last
     * reported live flag.
     */
    private boolean playWhenReady;
    private final ContainerReader.Factory firstPeriodIndex;
    private boolean shuffleEnabled;
    /**
     * Check interval in bytes from the factory, handed to each UriPeriod.
     */
    private final int windows;
    private TransferObserver transferObserver;

    private UriSource(PlayableItem item, StreamSource.Factory streamSourceFactory, ContainerReader.Factory containerReaderFactory, DrmManager drmManager, LoadErrorPolicy loadErrorPolicy, int checkIntervalBytes)
    {
        selections = item;
        drmSessionManagerProvider = streamSourceFactory;
        firstPeriodIndex = containerReaderFactory;
        alphaFactory = drmManager;
        bufferSize = loadErrorPolicy;
        windows = checkIntervalBytes;
        errorPolicy = true;
        fragmentProvider = 0x8000000000000001L;
    }

    UriSource(PlayableItem item, StreamSource.Factory streamSourceFactory, ContainerReader.Factory containerReaderFactory, DrmManager drmManager, LoadErrorPolicy loadErrorPolicy, int checkIntervalBytes, byte unused)
    {
        this(item, streamSourceFactory, containerReaderFactory, drmManager, loadErrorPolicy, checkIntervalBytes);
    }

    @Override
    public final PlayableItem getItem()
    {
        PlayableItem item;
        synchronized (this)
        {
            item = selections;
        }
        return item;
    }

    @Override
    public final boolean canUpdateItem(PlayableItem item)
    {
        PlayableItem.Location current = getItem().location;
        PlayableItem.Location updated = item.location;
        // Only the location is compared: the URI, time and key must all match. A null new location
        // gives false, and the current location is dereferenced, so it must be non-null.
        return updated != null && updated.uri.equals(current.uri) && updated.timeMs == current.timeMs && MediaUtil.areEqual((Object) updated.key, (Object) current.key);
    }

    @Override
    public final void updateItem(PlayableItem item)
    {
        synchronized (this)
        {
            selections = item;
        }
    }

    @Override
    protected final void prepareInternal(TransferObserver observer)
    {
        transferObserver = observer;
        DrmManager drmManager = alphaFactory;
        // The DRM manager is bound to the calling thread's Looper, which is null on a thread
        // without one.
        Looper looper = Looper.myLooper();
        drmManager.prepare(looper, getPlayerId());
        alphaFactory.start();
        // Publishes the first timeline, still in placeholder form because errorPolicy is true at
        // this point.
        updateRequest();
    }

    @Override
    public final SourcePeriod createPeriod(Source.PeriodId periodId, BufferAllocator allocator, long startPositionUs)
    {
        StreamSource streamSource = drmSessionManagerProvider.create();
        TransferObserver observer = transferObserver;
        if (observer != null)
        {
            // The transfer observer is attached only after prepareInternal has stored one, so
            // periods created earlier get none.
            streamSource.addObserver(observer);
        }
        PlayableItem.Location location = getItem().location;
        Uri uri = location.uri;
        ContainerReader.Factory containerReaderFactory = firstPeriodIndex;
        getPlayerId();
        ContainerReader containerReader = containerReaderFactory.create();
        DrmManager drmManager = alphaFactory;
        // The new dispatchers share this source's listener lists but are tied to this periodId.
        SourceEvents.Dispatcher sourceDispatcher = new SourceEvents.Dispatcher(sourceEvents.listeners, 0, periodId);
        LoadErrorPolicy loadErrorPolicy = bufferSize;
        DrmEvents.Dispatcher drmDispatcher = drmEvents;
        String key = location.key;
        int checkIntervalBytes = windows;
        long timeMs = location.timeMs;
        return new UriPeriod(uri, streamSource, containerReader, drmManager, sourceDispatcher, loadErrorPolicy, new DrmEvents.Dispatcher(drmDispatcher.listeners, 0, periodId), this, allocator, key, checkIntervalBytes, MediaUtil.toMicros(timeMs));
    }

    @Override
    public final void releasePeriod(SourcePeriod sourcePeriod)
    {
        UriPeriod period = (UriPeriod) sourcePeriod;
        // Sample buffers are released only for a prepared period. The loader, pending handler
        // messages and callback are cleared in every case, and the period is marked released.
        if (period.prepared)
        {
            SampleBuffer[] buffers = period.sampleBuffers;
            int count = buffers.length;
            for (int i = 0; i < count; i++)
            {
                buffers[i].release();
            }

        }
        period.loader.release(period);
        period.handler.removeCallbacksAndMessages(null);
        period.callback = null;
        period.released = true;
    }

    @Override
    protected final void releaseInternal()
    {
        alphaFactory.release();
    }

    @Override
    public final void onTimelineChanged(long durationUs, boolean seekable, boolean live)
    {
        long newDurationUs = durationUs;
        // A reported marker duration keeps the stored one. For example, with 10000000 stored and
        // the marker reported, newDurationUs stays 10000000, and if both flags also match, nothing
        // is republished.
        if (durationUs == 0x8000000000000001L)
        {
            newDurationUs = fragmentProvider;
        }
        // errorPolicy forces the first report through even when every value matches. After that,
        // only a change in duration, seekable flag or live flag rebuilds the timeline, and
        // clearing errorPolicy drops the placeholder wrapping.
        if (errorPolicy || fragmentProvider != newDurationUs || playWhenReady != seekable || shuffleEnabled != live)
        {
            fragmentProvider = newDurationUs;
            playWhenReady = seekable;
            shuffleEnabled = live;
            errorPolicy = false;
            updateRequest();
            return;
        } else
        {
            return;
        }
    }

    private void updateRequest()
    {
        long durationUs = fragmentProvider;
        boolean seekable = playWhenReady;
        boolean live = shuffleEnabled;
        // getItem supplies the item, so the timeline reflects the latest updateItem.
        PlaybackTimeline timeline = new SimpleTimeline(durationUs, seekable, live, getItem());
        Object obj = timeline;
        if (errorPolicy)
        {
            // Until real timeline info arrives, windows and periods are reported as placeholders.
            obj = new TimelineWrapper(timeline) {

                @Override
                public final PlaybackTimeline.Window getWindow(int index, PlaybackTimeline.Window window, long positionProjectionUs)
                {
                    super.getWindow(index, window, positionProjectionUs);
                    window.placeholder = true;
                    return window;
                }

                @Override
                public final PlaybackTimeline.Period getPeriod(int index, PlaybackTimeline.Period period, boolean setIds)
                {
                    super.getPeriod(index, period, setIds);
                    period.placeholder = true;
                    return period;
                }

            };
        }
        refreshTimeline((PlaybackTimeline) obj);
    }

    @Override
    public final void maybeThrowError()
    {
    }
}
