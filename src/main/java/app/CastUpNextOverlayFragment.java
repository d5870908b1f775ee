/*
 * Shows a Cast "up next" overlay: it reads the next item and its title from the fragment
 * arguments, then fills the title, the packshot tile and the activity's wallpaper, and wires the
 * play-now and close controls. While its view exists, it registers as a once-per-second progress
 * listener on the current Cast session's remote media client, and it removes itself in
 * onDestroyView. Progress updates either close the overlay or drive a countdown to the end of the
 * current item. Dismissal finishes the hosting activity and clears the shared up-next state's
 * showOnResume flag. Launcher starts the hosting activity with extras under the same keys that
 * onCreateView reads.
 */
package app;

import com.bt.tve.otg.R;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.cast.CastManager;
import com.bt.tve.otg.cast.CastManager.UpNextState;
import com.bt.tve.otg.widgets.BTDraweeView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bt.tv.common.reporting.Log;
import com.conviva.instrumentation.tracker.ViewInstrumentation;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.Collections;
import java.util.Map;

public class CastUpNextOverlayFragment extends BaseFragment implements View.OnClickListener, RemoteMediaClient.ProgressListener {
    public static final Launcher LAUNCHER;
    private static final String TAG;
    private TextView countdownView;
    /**
     * Copied from upNext.mDisplayTime; onProgressUpdated multiplies it by 1000, so it is compared
     * against the play position as seconds.
     */
    private int displayTime;
    private TextView titleView;
    private PackshotTileView upNextView;

    static {
        Launcher launcher = new Launcher((byte) 0);
        LAUNCHER = launcher;
        TAG = "CastUpNextOverlayFragment";
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter((Object) layoutInflater, "");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // A non-null rootView is reused, so inflation and view binding run only on the first call,
        // while the progress-listener registration after this block runs on every call.
        View view = this.rootView;
        if (view == null) {
            View root = layoutInflater.inflate(R.layout.fragment_cast_upnext_overlay, viewGroup, false);
            this.rootView = root;
            this.titleView = (TextView) root.findViewById(R.id.cast_upnext_title);
            PackshotTileView tileView = (PackshotTileView) this.rootView.findViewById(R.id.cast_upnext_packshot);
            this.upNextView = tileView;
            if (tileView != null) {
                // 8 is the value of View.GONE, which hides the tile footer.
                tileView.setFooterVisibility(8);
            }
            this.countdownView = (TextView) this.rootView.findViewById(R.id.cast_upnext_countdown);
            CastManager castManager = CastManager.INSTANCE;
            View castButtonLayout = this.rootView.findViewById(R.id.header_menu_bar);
            // Throws if the layout has no header_menu_bar, because that view is cast to
            // CastButtonLayout to reach the route button.
            Intrinsics.checkNotNull((Object) castButtonLayout, "");
            CastManager.setUpRouteButton(((CastButtonLayout) castButtonLayout).getRouteButton());
            View playNowButton = this.rootView.findViewById(R.id.cast_upnext_play_now);
            View.OnClickListener onClickListener = this;
            playNowButton.setOnClickListener(onClickListener);
            this.rootView.findViewById(R.id.cast_upnext_close).setOnClickListener(onClickListener);
            this.rootView.findViewById(R.id.player_overlay_label).setOnClickListener(onClickListener);
            CastUpNextOverlayFragment fragment = this;
            Activity activity = fragment.getActivity();
            PlaybackPayload.UpNext upNext = null;
            Bundle arguments = fragment.getArguments();
            if (arguments != null) {
                upNext = BundleUtils.getParcelableCompat(arguments, "param_upnext", PlaybackPayload.UpNext.class);
            }
            String title = fragment.getArguments() != null ? fragment.getArguments().getString("param_upnext_title") : null;
            // Without an up-next item the overlay closes at once, leaving the bound views
            // unfilled; the progress listener below is still added.
            if (upNext == null) {
                Log.e(TAG, "No upnext to display");
                fragment.dismiss();
            } else {
                this.displayTime = upNext.mDisplayTime;
                TextView textView = this.titleView;
                if (textView != null) {
                    textView.setText(title);
                }
                PackshotTileView packshotView = this.upNextView;
                if (packshotView != null) {
                    packshotView.setPackshot(upNext, "upnext-cast");
                }
                PackshotTileView tileView2 = this.upNextView;
                if (tileView2 != null) {
                    tileView2.setProgressBarVisibility(8);
                }
                if (activity != null) {
                    ((BTDraweeView) activity.findViewById(R.id.cast_upnext_wallpaper)).setImage(CastManager.getUpNextState().getWallpaper());
                } else {
                    // The wallpaper view is looked up in the activity rather than in rootView, so
                    // it can only be set while the fragment is attached.
                    Log.w(fragment.getTag(), "Attempt to set wallpaper when not attached to activity");
                }
                View countdown = this.countdownView;
                if (countdown != null) {
                    // The countdown stays hidden until the first progress update that yields a
                    // non-negative number of seconds.
                    countdown.setVisibility(View.GONE);
                }
            }
        }
        CastManager castManager2 = CastManager.INSTANCE;
        CastUpNextOverlayFragment fragment2 = this;
        Intrinsics.checkNotNullParameter((Object) fragment2, "");
        CastSession session = CastManager.getCastSession(false);
        RemoteMediaClient remoteMediaClient = null;
        // Only a usable session yields a media client; otherwise the overlay gets no progress
        // updates, and only a warning is logged.
        if (session != null && castManager2.isSessionUsable(session)) {
            remoteMediaClient = session.getRemoteMediaClient();
        }
        if (remoteMediaClient != null) {
            // 1000 is the update interval in milliseconds, which matches the one-second countdown
            // steps.
            remoteMediaClient.addProgressListener(fragment2, 1000);
        } else {
            Log.w(CastManager.TAG, "Failed to add progress listener on invalid session");
        }
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        Unit done;
        CastManager castManager = CastManager.INSTANCE;
        CastUpNextOverlayFragment fragment = this;
        Intrinsics.checkNotNullParameter((Object) fragment, "");
        CastSession session = CastManager.getCastSession(false);
        RemoteMediaClient remoteMediaClient = null;
        // This mirrors the registration in onCreateView; done stays non-null only when a usable
        // session has a media client to remove the listener from.
        if (session == null || !castManager.isSessionUsable(session)) {
            done = null;
        } else {
            remoteMediaClient = session.getRemoteMediaClient();
            done = Unit.INSTANCE;
        }
        if (remoteMediaClient != null) {
            remoteMediaClient.removeProgressListener(fragment);
        } else {
            done = null;
        }
        if (done == null) {
            Log.w(CastManager.TAG, "Failed to add progress listener on invalid session");
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        ViewInstrumentation.onClick(view);
        Intrinsics.checkNotNullParameter((Object) view, "");
        // Play now sends a "command": "upnextnow" message through CastManager and then calls
        // playUpNextNow.
        if (view.getId() == R.id.cast_upnext_play_now) {
            CastManager castManager = CastManager.INSTANCE;
            Map message = Collections.singletonMap("command", "upnextnow");
            Intrinsics.checkNotNullExpressionValue((Object) message, "");
            CastManager.sendMessage(message);
            castManager.playUpNextNow();
        } else if (view.getId() == R.id.player_back_link || view.getId() == R.id.player_overlay_label) {
            dismiss();
        }
        // Every click ends here, so the overlay closes after play now as well as after the close
        // and label controls.
        dismiss();
    }

    @Override
    public void onProgressUpdated(long position, long duration) {
        // Example: with displayTime 30, any position below 30000 ms is read as a seek back before
        // the overlay's start point, and the overlay closes.
        if (position < ((long) this.displayTime) * 1000) {
            Log.v(TAG, "Hiding UpNext as play position has moved back");
            dismiss();
            return;
        }
        // Java's long division truncates toward zero. For duration 600000 and position 587500 this
        // gives 12500 / 1000 = 12. Up to 999 ms past the end it still gives 0, and -1000 ms or
        // more gives a negative value, which the check below skips.
        int secondsLeft = (int) Math.floor((duration - position) / 1000);
        if (secondsLeft >= 0) {
            Log.v(TAG, "Showing update in " + secondsLeft);
            TextView textView = this.countdownView;
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }
            TextView countdown = this.countdownView;
            if (countdown != null) {
                countdown.setText(getResources().getQuantityString(R.plurals.up_next_countdown, secondsLeft, Integer.valueOf(secondsLeft)));
            }
            // At zero the overlay stays up for one more second so the final countdown text can be
            // seen, and it is then dismissed on the main thread.
            if (secondsLeft == 0) {
                CastUpNextOverlayFragment fragment = this;
                // Close the overlay one second after the countdown reaches zero
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    Intrinsics.checkNotNullParameter((Object) fragment, "");
                    fragment.dismiss();
                }, 1000);
            }
        }
    }

    /**
     * The activity is finished only when the fragment is attached, but showOnResume is cleared in
     * either case, so the overlay is not shown again when the app resumes.
     */
    private final void dismiss() {
        Unit done;
        Log.v(TAG, "Hiding UpNext overlay");
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
            done = Unit.INSTANCE;
        } else {
            done = null;
        }
        if (done == null) {
            Log.w(getTag(), "Call to close when fragment not attached");
        }
        CastManager castManager = CastManager.INSTANCE;
        UpNextState upNextState = CastManager.getUpNextState();
        Log.v(upNextState.tag, "UpNext dismissed - won't show it on next app resume");
        upNextState.showOnResume = false;
    }

    /**
     * LAUNCHER is the one instance created through the byte constructor; launch itself is static
     * and needs no instance.
     */
    public static final class Launcher {
        private Launcher() {
        }

        public static void launch(PlaybackPayload.UpNext upNext, String title) {
            // The intent is built from the application's current context rather than from a
            // fragment or activity.
            Context context = TVEApplication.getInstance().getCurrentContext();
            Intent intent = new Intent(context, com.bt.tve.otg.cast.CastUpNextOverlayActivity.class);
            intent.putExtra("param_upnext", (Parcelable) upNext);
            intent.putExtra("param_upnext_title", title);
            context.startActivity(intent);
        }

        /**
         * The byte parameter is ignored; this constructor only delegates to the private one, for
         * the static initializer.
         */
        public Launcher(byte b) {
            this();
        }
    }
}
