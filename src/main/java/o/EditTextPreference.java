/*
 * Adapts MediaCodec's frame-rendered listener by forwarding each render event to a stored
 * callback, with the stored preference passed in place of the codec.
 */
package o;

import android.media.MediaCodec;

public final class EditTextPreference implements MediaCodec.OnFrameRenderedListener {
  public final CheckBoxPreference preference;
  
  public final MultiSelectListPreference.FrameRenderedListener callback;
  
  public EditTextPreference(CheckBoxPreference preference, MultiSelectListPreference.FrameRenderedListener callback) {
    this.preference = preference;
    this.callback = callback;
  }
  
  @Override
  public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
    CheckBoxPreference checkBoxPreference = this.preference;
    // The codec argument is dropped, and presentationTimeUs and nanoTime pass through unchanged.
    this.callback.onFrameRendered(checkBoxPreference, presentationTimeUs, nanoTime);
  }
}
