/*
 * Forwards audio attribute changes to a DefaultAudioSink. The change must arrive on the sink's
 * playback looper; when the new attributes differ from the stored ones, it stores them and
 * notifies the sink's listener if one is set.
 */
package o;

import android.os.Looper;

import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

public final class UdpDataSourceUdpDataSourceException implements PriorityTaskManagerPriorityTooLowException.Listener {
    public final DefaultAudioSink sink;

    @Override
    public final void onChanged(AudioAttributesImplApi21 audioAttributesImplApi21) {
        DefaultAudioSink defaultAudioSink = this.sink;
        Looper myLooper = Looper.myLooper();
        Looper looper = defaultAudioSink.write_3;
        // Identity check against the current thread's looper; on any other thread the method
        // throws, naming both threads, with "null" for a thread without a looper.
        if (looper == myLooper) {
            // Equal attributes are ignored, so repeated identical events trigger no listener call.
            if (!audioAttributesImplApi21.equals(defaultAudioSink.IconCompatParcelizer)) {
                defaultAudioSink.IconCompatParcelizer = audioAttributesImplApi21;
                AudioSink.AudioAttributesCompatParcelizer listener = defaultAudioSink.read_3;
                if (listener != null) {
                    listener.write();
                    return;
                }
                return;
            }
            return;
        }
        String name = looper == null ? "null" : looper.getThread().getName();
        String name2 = myLooper != null ? myLooper.getThread().getName() : "null";
        StringBuilder sb = new StringBuilder("Current looper (");
        sb.append(name2);
        sb.append(") is not the playback looper (");
        sb.append(name);
        sb.append(")");
        throw new IllegalStateException(sb.toString());
    }

    public UdpDataSourceUdpDataSourceException(DefaultAudioSink defaultAudioSink) {
        this.sink = defaultAudioSink;
    }
}
