// Stand-in for the Google Cast framework (not served): the mini controller shown while casting, an icon and the title of the media that
// the receiver plays; hidden while no session runs. A tap opens the expanded controller that the cast options name, with the
// preload extra that has it show the current item.
package com.google.android.gms.cast.framework.media.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.R;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * Builds a row of an icon view, given no image, and a title filling the rest, shown only while a
 * current cast session exists. A session listener, added in onCreateView and removed in
 * onDestroyView, registers the media callback on each started or resumed session's client; every
 * refresh sets the title from the loaded media's metadata or clears it. A tap starts the expanded
 * controller class the cast options name, if any.
 */
public class MiniControllerFragment extends Fragment {
    private LinearLayout layout;
    private TextView title;
    private final RemoteMediaClient.Callback mediaCallback = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
            refresh();
        }
    };
    private final SessionManagerListener<CastSession> sessionListener = new SessionManagerListener<CastSession>() {
        public void onSessionStarting(CastSession session) {
        }

        public void onSessionStarted(CastSession session, String sessionId) {
            session.getRemoteMediaClient().registerCallback(mediaCallback);
            refresh();
        }

        public void onSessionStartFailed(CastSession session, int error) {
        }

        public void onSessionEnding(CastSession session) {
        }

        public void onSessionEnded(CastSession session, int error) {
            session.getRemoteMediaClient().unregisterCallback(mediaCallback);
            refresh();
        }

        public void onSessionResuming(CastSession session, String sessionId) {
        }

        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            onSessionStarted(session, null);
        }

        public void onSessionResumeFailed(CastSession session, int error) {
        }

        public void onSessionSuspended(CastSession session, int reason) {
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setOnClickListener(view -> {
            String expanded = CastContext.getSharedInstance(context).getCastOptions().getCastMediaOptions()
                    .getExpandedControllerActivityClassName();
            if (expanded != null) {
                startActivity(new Intent().setClassName(context, expanded).putExtra("param_preload", true));
            }
        });
        int iconHeight = context.getResources().getDimensionPixelSize(R.dimen.cast_mini_controller_icon_height);
        ImageView icon = new ImageView(context);
        icon.setId(R.id.icon_view);
        layout.addView(icon, new LinearLayout.LayoutParams(iconHeight, iconHeight));
        title = new TextView(context);
        layout.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        CastContext castContext = CastContext.getSharedInstance(context);
        castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
        CastSession session = castContext.getSessionManager().getCurrentCastSession();
        if (session != null) {
            session.getRemoteMediaClient().registerCallback(mediaCallback);
        }
        refresh();
        return layout;
    }

    @Override
    public void onDestroyView() {
        CastContext castContext = CastContext.getSharedInstance();
        if (castContext != null) {
            castContext.getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);
        }
        super.onDestroyView();
    }

    /** Shown while a session runs, with the title of the media loaded on the receiver. */
    private void refresh() {
        CastContext castContext = CastContext.getSharedInstance();
        CastSession session = castContext != null ? castContext.getSessionManager().getCurrentCastSession() : null;
        MediaInfo media = session != null ? session.getRemoteMediaClient().getMediaInfo() : null;
        title.setText(media != null && media.getMetadata() != null ? media.getMetadata().getString(MediaMetadata.KEY_TITLE) : null);
        layout.setVisibility(session != null ? View.VISIBLE : View.GONE);
    }
}
