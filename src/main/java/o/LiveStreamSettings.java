/*
 * Stream settings preset for live subjects at standard video quality.
 */
package o;

public final class LiveStreamSettings extends StreamSettings {
    public LiveStreamSettings(int i) {
        super(null, null, null, SubjectConfigurationInterface.Live, VideoQuality.Standard, 0, 39, (byte) 0);
    }
}
