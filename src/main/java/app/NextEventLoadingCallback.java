/*
 * Reacts to a loading or channel-image result for a next-event view. On failure it hides that
 * view's loading indicator and shows an off-air message naming the channel. On success it changes
 * nothing.
 */
package app;

import android.view.View;

import com.bt.tve.otg.R;
import com.bt.tve.otg.widgets.BTDraweeView;

import o.ChannelEvent;

public final class NextEventLoadingCallback implements LoadingView.Callback, BTDraweeView.ImageLoadedListener {
  private NextEventRecordingView view;
  private View loadingView;
  private ChannelEvent channel;
  
  public NextEventLoadingCallback(NextEventRecordingView paramView, View paramLoadingView, ChannelEvent paramChannel) {
    view = paramView;
    loadingView = paramLoadingView;
    channel = paramChannel;
  }
  
  @Override
  public final void onResult(boolean paramBoolean, String paramString) {
    if (!paramBoolean) {
      NextEventRecordingView.getLoadingView(view).setVisibility(View.GONE);
      // The message is formatted from the resources of the loading view passed in, filled with the
      // channel title.
      NextEventRecordingView.getMessageView(view).setText((CharSequence)loadingView.getResources().getString(R.string.next_event_off_air, new Object[] { channel.channelTitle }));
    } 
  }

  /** The channel's picture has loaded, or failed to */
  @Override
  public final void onImageLoaded(boolean success) {
    // onResult never reads its string argument, so null is passed.
    onResult(success, null);
  }
}
