package o;

import java.util.List;

/**
 * Positions passed to and returned by these methods are in microseconds.
 */
public interface MediaPeriod extends SequenceableLoader {

    /**
     * Callback for {@link MediaPeriod}.
     */
    interface Callback extends SequenceableLoader.RemoteActionCompatParcelizer<MediaPeriod> {

        /**
         * Invoked when the {@link MediaPeriod} has been prepared.
         *
         * @param mediaPeriod The prepared {@link MediaPeriod}.
         */
        void onPrepared(MediaPeriod mediaPeriod);
    }

    /**
     * Prepares the period.
     *
     * @param callback A callback to receive updates from the period.
     * @param positionUs The position in microseconds to start from.
     */
    void prepare(Callback callback, long positionUs);

    void maybeThrowPrepareError();

    /**
     * Returns the {@link getRotation} of this period.
     *
     * @return The {@link getRotation}.
     */
    getRotation getTrackGroups();

    /**
     * Returns a list of {@link CredentialProviderGetSignInIntentControllerhandleResponse5ExternalSyntheticLambda0}
     * for the given selections.
     *
     * @param streamKeys The selections for which keys should be returned.
     */
    List<CredentialProviderGetSignInIntentControllerhandleResponse5ExternalSyntheticLambda0> getStreamKeys(List<TrackSelection> streamKeys);

    /**
     * Performs a track selection.
     *
     * @param selections The track selections.
     * @param mayRetainStreamFlags Flags indicating whether the existing streams can be retained
     *     for each selection.
     * @param streams The existing streams.
     * @param streamResetFlags Flags for new or reset streams.
     * @param positionUs The current position in microseconds.
     * @return The new position in microseconds.
     */
    long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags,
                      setFillColor[] streams,
                      boolean[] streamResetFlags, long positionUs);

    void discardBuffer(long positionUs, boolean toKeyframe);

    /**
     * Attempts to read a discontinuity.
     *
     * @return The position in microseconds after the discontinuity, if one was read.
     */
    long readDiscontinuity();

    /**
     * @param positionUs A position in microseconds.
     * @param keepLoadingWhenReceivedEndOfStream Parameters applied to the position.
     * @return A position in microseconds.
     */
    long readSample(long positionUs, onFragmentDetached keepLoadingWhenReceivedEndOfStream);

    /**
     * Seeks to the specified position.
     *
     * @param positionUs The position in microseconds.
     * @return The actual position in microseconds.
     */
    long seekToUs(long positionUs);

    /**
     * These members restate SequenceableLoader methods, and their contracts come from that
     * interface.
     */
    @Override
    long IconCompatParcelizer();

    @Override
    boolean RemoteActionCompatParcelizer();

    @Override
    boolean RemoteActionCompatParcelizer(init next);

    @Override
    void read(long positionUs);

    @Override
    long write();

}
