/*
 * Packshot tile that shows what a channel is broadcasting now, fed by a ProgrammeViewModel
 * LiveData for the bound channel number. setChannel or setData pick the content, attach/visibility
 * callbacks bind and unbind the observer, and setOnNow renders each programme the LiveData emits.
 * A self-reposting task on progressBar refreshes the progress every 10 seconds while the view is
 * attached and visible. Clicks run an optional extra listener first, then open the Broadcast if
 * one was set, otherwise the channel.
 */
package o;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.R;
import com.bt.tve.otg.login.LoginRepository;
import com.conviva.instrumentation.tracker.ViewInstrumentation;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import com.bt.tve.otg.model.ImageSource;
import com.bt.tve.otg.widgets.BTDraweeView;
import app.Broadcast;
import app.Programme;
import kotlin.jvm.internal.Reflection;

public class ChannelPackshotView extends PackshotView implements ChannelTileView, TileView {

    /**
     * The currently bound channel; unbindChannel needs its number to find the LiveData to detach
     * from, so it must still hold the old channel when unbinding.
     */
    Channel channel;
    private View.OnClickListener packshotClickListener;
    /**
     * Last programme rendered, compared in setOnNow to tell a repeat emission from a new one; null
     * forces the next emission to be treated as new.
     */
    private Programme currentOnNow;
    /**
     * When non-null, clicks open this item instead of the channel; setChannel clears it.
     */
    private Broadcast data;
    /**
     * Stays null until onAttachedToWindow, and bind/unbind do nothing while it is null.
     */
    private ProgrammeViewModel packshotManager;
    /**
     * Resolves through Kotlin reflection to the simple class name, "ChannelPackshotView".
     */
    private final String TAG = Reflection.getOrCreateKotlinClass(ChannelPackshotView.class).getSimpleName();
    private Observer<Programme> onNowCallback;
    /**
     * Milliseconds between progress refreshes, so 10 seconds.
     */
    private final long refreshDelay = 10000;
    private LinkType linkTask;
    /**
     * Runs refreshPackshot, which reposts this same task, forming a repeating chain until
     * removeCallbacks stops it.
     */
    private final Runnable refreshTask = () -> refreshPackshot(this);

    public ChannelPackshotView(Context context) {
        this(context, (byte) 0);
    }

    /**
     * The byte only distinguishes this overload; it chains on with null attributes.
     */
    private ChannelPackshotView(Context context, byte ignored) {
        this(context, (AttributeSet) null);
    }

    public ChannelPackshotView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final ChannelPackshotView channelPackshotView = this;
        // One observer instance is kept so the same object can later be passed to removeObserver.
        this.onNowCallback = onNow -> {
            channelPackshotView.setOnNow(onNow);
        };
        // Assumes the logo's parent is a View; it is forced visible for channel tiles.
        ViewParent parent = logoImage.getParent();
        ((View) parent).setVisibility(View.VISIBLE);
        // Registers the routing handler with the base class; the public override below only stores
        // an extra step, which runs before this routing.
        super.setOnPackshotClickListener(view -> {
            ViewInstrumentation.onClick(view);
            ChannelPackshotView channelPackshotView2 = channelPackshotView;
            View.OnClickListener onClickListener = channelPackshotView2.packshotClickListener;
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
            Broadcast item = channelPackshotView.data;
            if (item != null) {
                ItemLinks.open(item);
                return;
            }
            Channel currentChannel = channelPackshotView.channel;
            if (currentChannel != null) {
                ChannelLinks.open(currentChannel, channelPackshotView.contextName, channelPackshotView.linkTask);
            } else {
                Log.w(channelPackshotView.TAG, "No channel set yet");
            }
        });
        // Disabled until setOnNow receives a programme.
        this.packshotContainer.setEnabled(false);
    }

    @Override
    protected final boolean isChannelPackshot() {
        return true;
    }

    /**
     * newChannel must be non-null, as its members are read directly. Order matters: data is
     * cleared so clicks route to the channel, the old channel is unbound before the field is
     * replaced, and currentOnNow is reset so the first emission for the new channel is rendered in
     * full.
     */
    public final void setChannel(Channel newChannel) {
        this.data = null;
        unbindChannel(this.channel);
        this.channel = newChannel;
        this.currentOnNow = null;
        bindChannel(newChannel);
        this.logoImage.setImage(newChannel.getLogo());
        this.logoImage.setTag("Logo-" + newChannel.getTitle());
        this.packshotImage.setTag(newChannel.getTitle());

        // Entitled only when the channel is subscribed and a user is logged in; either false gives
        // false.
        boolean entitled = false;
        if (newChannel.isSubscribed && LoginRepository.isLoggedIn()) {
            entitled = true;
        }
        setEntitled(entitled);

        // If the logo fails to load, the channel title text is shown in its place; on success that
        // text is hidden.
        this.logoImage.setOnImageLoadedListener((BTDraweeView.ImageLoadedListener) new BTDraweeView.ImageLoadedListener() {
            @Override
            public final void onImageLoaded(boolean loaded) {
                TextView textView = ChannelPackshotView.this.findViewById(R.id.packshot_channel_name);
                if (!loaded) {
                    textView.setText((CharSequence) newChannel.getTitle());
                    textView.setVisibility(View.VISIBLE);
                    return;
                }
                textView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewModelStoreOwner storeOwner = ViewTreeViewModelStoreOwner.get((View) this);
        // The ViewModel is scoped to the tree's store owner, so tiles under the same owner share
        // one instance; binding is retried now because earlier calls were skipped while it was
        // null.
        this.packshotManager = (new ViewModelProvider(storeOwner)).get(ProgrammeViewModel.class);
        bindChannel(this.channel);
        // Removing before posting keeps a single refresh chain even if attach happens more than
        // once.
        this.progressBar.removeCallbacks(this.refreshTask);
        this.progressBar.postDelayed(this.refreshTask, this.refreshDelay);
    }


    @Override
    protected void onDetachedFromWindow() {
        // Stopping the chain first prevents the task from running on a detached view.
        this.progressBar.removeCallbacks(this.refreshTask);
        unbindChannel(this.channel);
        super.onDetachedFromWindow();
    }

    private void bindChannel(Channel boundChannel) {
        if (this.packshotManager == null) {
            return;
        }
        LifecycleOwner lifecycleOwner = ViewTreeLifecycleOwner.get((View) this);
        // Needs both a lifecycle owner and a channel; the observer is tied to that owner's
        // lifecycle. Observing again with the same observer and owner is a LiveData no-op, so
        // repeated binds do not duplicate it.
        if (!(lifecycleOwner == null || boundChannel == null)) {
            int channelNumber = boundChannel.channelNumber;
            this.packshotManager.getProgrammeForChannel(channelNumber, "ChannelPackshotView").observe(lifecycleOwner, this.onNowCallback);
        }
    }

    private void unbindChannel(Channel boundChannel) {
        if (this.packshotManager == null) {
            return;
        }
        if (boundChannel != null) {
            int channelNumber = boundChannel.channelNumber;
            ProgrammeViewModel viewModel = this.packshotManager;
            Observer<Programme> observer = this.onNowCallback;
            // The observer is removed from whichever of the onNow and pending entries exist for
            // this channel number, then clearUnused is called on the ViewModel.
            LiveData<Programme> onNowData = viewModel.onNowByChannel.get(channelNumber);
            if (onNowData != null) {
                onNowData.removeObserver(observer);
            }
            LiveData<Programme> pendingData = viewModel.pendingByChannel.get(channelNumber);
            if (pendingData != null) {
                pendingData.removeObserver(observer);
            }
            viewModel.clearUnused();
        }
    }

    @Override
    public void setOnPackshotClickListener(View.OnClickListener onClickListener) {
        Log.d(this.TAG, "Adding additional step on packshot click listener");
        this.packshotClickListener = onClickListener;
    }

    /**
     * Goes straight to the base setter, bypassing the stored-step override.
     */
    public final void setChannelOverlayPackshotClickListener(View.OnClickListener onClickListener) {
        super.setOnPackshotClickListener(onClickListener);
    }

    /**
     * item must be non-null. Shows a fixed broadcast, so progress, play and overflow icons are
     * hidden and the tile is marked not entitled; the container enablement is left unchanged.
     */
    public final void setData(Broadcast item) {
        this.data = item;
        this.title.setVisibility(View.VISIBLE);
        this.strapline.setVisibility(View.VISIBLE);
        this.title.setText((CharSequence) item.mTitle);
        this.strapline.setText((CharSequence) item.mStrapline);
        this.logoImage.setImage(ImageSource.create(ImageSource.Source.METABROADCAST, item.mLogo, item.mChannelName));
        this.logoImage.setTag("Logo-" + item.mTitle);
        this.packshotImage.setTag(item.mTitle);
        this.packshotImage.setImage(ImageSource.create(ImageSource.Source.METABROADCAST, item.mPackshot, item.mTitle, true));
        setProgressBarVisibility(View.GONE);
        setPlayIconVisibility(View.GONE);
        setEntitled(false);
        setOverflowIconVisibility(View.GONE);
    }

    @Override
    public void setNowPlaying(boolean playing) {
        super.setNowPlaying(playing);
        if (!playing) {
            setPlayIconVisibility(View.VISIBLE);
        }
    }

    public void setOnNow(Programme onNow) {
        String channelTitle;
        if (onNow != null) {
            // An equal programme only animates the progress; anything else redraws title, time
            // range and image.
            if (onNow.equals(this.currentOnNow)) {
                updateProgress();
            } else {
                String tag = this.TAG;
                StringBuilder message = new StringBuilder("New OnNow detected, setting data: ");
                message.append(onNow);
                Log.w(tag, message.toString());
                this.currentOnNow = onNow;
                this.unavailableView.setVisibility(View.GONE);
                this.packshotContainer.setEnabled(true);
                this.packshotContainer.setContentDescription((CharSequence) onNow.mTitle);
                this.title.setVisibility(View.VISIBLE);
                this.strapline.setVisibility(View.VISIBLE);
                this.title.setText((CharSequence) onNow.mTitle);
                this.strapline.setText((CharSequence) onNow.getTimeRange());
                BTDraweeView packshot = this.packshotImage;
                ImageSource.Source source = ImageSource.Source.METABROADCAST;
                // Falls back to the wallpaper when there is no packshot image.
                String image = onNow.mPackshot;
                if (image == null) {
                    image = onNow.mWallpaper;
                }
                packshot.setImage(ImageSource.create(source, image, onNow.mTitle, true));
                // Placeholder programmes keep their old progress value, and the progress bar is
                // hidden below.
                if (!onNow.mIsPlaceholder) {
                    this.progressBar.setProgress(onNow.getProgressPercent());
                }
            }
            // Play icon needs a non-placeholder programme, no current playback and permission to
            // play; e.g. a placeholder always gives GONE.
            setPlayIconVisibility((!onNow.mIsPlaceholder && !this.nowPlaying && LoginRepository.canPlay()) ? View.VISIBLE : View.GONE);
            setProgressBarVisibility(onNow.mIsPlaceholder ? View.GONE : View.VISIBLE);
            return;
        }
        // A null emission shows the unavailable state and logs the channel title, or "null" when
        // no channel is set.
        String tag = this.TAG;
        StringBuilder message = new StringBuilder("Unable to get OnNow for ");
        Channel currentChannel = this.channel;
        if (currentChannel != null) {
            channelTitle = currentChannel.getTitle();
        } else {
            channelTitle = null;
        }
        message.append(channelTitle);
        Log.w(tag, message.toString());
        this.unavailableView.setVisibility(View.VISIBLE);
        this.title.setText((CharSequence) "");
        this.strapline.setText((CharSequence) "");
        setProgressBarVisibility(View.GONE);
        setPlayIconVisibility(View.GONE);
        this.packshotImage.setImage(ImageSource.PLACEHOLDER);
    }

    private void updateProgress() {
        Programme onNow = this.currentOnNow;
        if (onNow != null) {
            // The animated setProgress overload exists only from API level 24 (N).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                this.progressBar.setProgress(onNow.getProgressPercent(), true);
            } else {
                this.progressBar.setProgress(onNow.getProgressPercent());
            }
        }
    }

    @Override
    protected void onVisibilityChanged(View view, int i) {
        super.onVisibilityChanged(view, i);
        ChannelPackshotView channelPackshotView = this;
        // Becoming visible rebinds and restarts the refresh chain; INVISIBLE or GONE stop it and
        // unbind, so hidden tiles neither observe nor refresh.
        if (i == View.VISIBLE) {
            bindChannel(channelPackshotView.channel);
            channelPackshotView.progressBar.removeCallbacks(channelPackshotView.refreshTask);
            channelPackshotView.progressBar.postDelayed(channelPackshotView.refreshTask, channelPackshotView.refreshDelay);
            return;
        }
        channelPackshotView.progressBar.removeCallbacks(channelPackshotView.refreshTask);
        unbindChannel(channelPackshotView.channel);
    }

    public final void setContext(String contextName) {
        // contextName is passed to ChannelLinks.open on click.
        this.contextName = contextName;
    }

    public final void setLinkType(LinkType linkType) {
        // Passed as the third argument to ChannelLinks.open on click.
        this.linkTask = linkType;
    }

    /**
     * Static entry used by refreshTask: after attaching at t=0, progress updates at 10 s, 20 s and
     * so on, each run removing any pending copy before reposting.
     */
    public static void refreshPackshot(ChannelPackshotView channelPackshotView) {
        channelPackshotView.updateProgress();
        channelPackshotView.progressBar.removeCallbacks(channelPackshotView.refreshTask);
        channelPackshotView.progressBar.postDelayed(channelPackshotView.refreshTask, channelPackshotView.refreshDelay);
    }
}
