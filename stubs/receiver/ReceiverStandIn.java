// Stand-in for a Cast receiver device on the network (a device, not rebuilt): it announces one route
// through the media router, for the receiver application that discovery asks for, and plays what is
// loaded on it: it keeps the content address, title and duration, pauses and plays on, and answers its state and its position (finished at
// its end).
// The app's receiver application takes the sender's commands on its namespace: authenticate keeps the user (name and video session
// id) that it plays for; upnextnow and upnexthide answer the sender's up-next overlay.
package receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.mediarouter.media.MediaControlIntent;
import androidx.mediarouter.media.MediaItemMetadata;
import androidx.mediarouter.media.MediaItemStatus;
import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteDiscoveryRequest;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class ReceiverStandIn extends MediaRouteProvider {
    public static final String DEVICE_ID = "receiver-1";
    public static final String FRIENDLY_NAME = "Living room TV";
    /** A sender's message to the receiver application, with its namespace and text */
    public static final String ACTION_MESSAGE = "receiver.MESSAGE";
    public static final String EXTRA_NAMESPACE = "namespace";
    public static final String EXTRA_MESSAGE = "message";
    private static final String NAMESPACE = "urn:x-cast:com.bt.tve.otg";

    private String contentUrl;
    private String title;
    private long duration;
    private int state = MediaItemStatus.PLAYBACK_STATE_INVALIDATED;
    private long startedAt;
    /** Where a pause stopped it */
    private long pausedAt;
    /** The authenticate command of the user whom the receiver plays for */
    private JsonObject user;

    public ReceiverStandIn(Context context) {
        super(context);
    }

    /** Announces the device for each Cast category that discovery asks for. */
    @Override
    public void onDiscoveryRequestChanged(MediaRouteDiscoveryRequest request) {
        MediaRouteDescriptor.Builder route = new MediaRouteDescriptor.Builder(DEVICE_ID, FRIENDLY_NAME)
                .setDescription("Chromecast")
                .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                .setExtras(device())
                .setEnabled(true);
        IntentFilter filter = new IntentFilter();
        if (request != null) {
            for (String category : request.getSelector().getControlCategories()) {
                if (category.startsWith("com.google.android.gms.cast.CATEGORY_CAST")) {
                    filter.addCategory(category);
                }
            }
        }
        filter.addCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK);
        route.addControlFilter(filter);
        setDescriptor(new MediaRouteProviderDescriptor.Builder().addRoute(route.build()).build());
    }

    private static Bundle device() {
        Bundle device = new Bundle();
        device.putString("deviceId", DEVICE_ID);
        device.putString("friendlyName", FRIENDLY_NAME);
        device.putString("modelName", "Chromecast");
        device.putString("deviceVersion", "1.56");
        return device;
    }

    @Override
    public RouteController onCreateRouteController(String routeId) {
        return DEVICE_ID.equals(routeId) ? new Connection() : null;
    }

    /** What the receiver plays: its state, position and content address, with the title. */
    private Bundle status() {
        long position = state == MediaItemStatus.PLAYBACK_STATE_PLAYING ? SystemClock.elapsedRealtime() - startedAt
                : state == MediaItemStatus.PLAYBACK_STATE_PAUSED ? pausedAt : 0;
        if (duration > 0 && position >= duration) {
            // played to its end
            state = MediaItemStatus.PLAYBACK_STATE_FINISHED;
            position = duration;
        }
        Bundle extras = new Bundle();
        extras.putString(Intent.EXTRA_TITLE, title);
        extras.putString("contentUrl", contentUrl);
        if (user != null) {
            extras.putString("username", user.get("username").getAsString());
            extras.putString("vsid", user.has("vsid") ? user.get("vsid").getAsString() : null);
        }
        Bundle data = new Bundle();
        data.putBundle(MediaControlIntent.EXTRA_ITEM_STATUS, new MediaItemStatus.Builder(state)
                .setContentPosition(position).setContentDuration(duration).setExtras(extras).build().asBundle());
        return data;
    }

    /** One sender's connection: load (play), pause, resume, status and stop requests. */
    private final class Connection extends RouteController {
        @Override
        public boolean onControlRequest(Intent intent, MediaRouter.ControlRequestCallback callback) {
            String action = intent.getAction();
            if (MediaControlIntent.ACTION_PLAY.equals(action)) {
                if (intent.getData() == null) {
                    callback.onError("Nothing to play", null);
                    return true;
                }
                contentUrl = intent.getDataString();
                Bundle metadata = intent.getBundleExtra(MediaControlIntent.EXTRA_ITEM_METADATA);
                title = metadata != null ? metadata.getString(MediaItemMetadata.KEY_TITLE) : null;
                duration = metadata != null ? metadata.getLong(MediaItemMetadata.KEY_DURATION) : 0;
                state = MediaItemStatus.PLAYBACK_STATE_PLAYING;
                startedAt = SystemClock.elapsedRealtime() - intent.getLongExtra(MediaControlIntent.EXTRA_ITEM_CONTENT_POSITION, 0);
            } else if (ACTION_MESSAGE.equals(action) && NAMESPACE.equals(intent.getStringExtra(EXTRA_NAMESPACE))) {
                JsonObject message = JsonParser.parseString(intent.getStringExtra(EXTRA_MESSAGE)).getAsJsonObject();
                String command = message.get("command").getAsString();
                if (command.equals("authenticate")) {
                    user = message;
                } else if (!command.equals("upnextnow") && !command.equals("upnexthide")) {
                    callback.onError("Unknown command " + command, null);
                    return true;
                }
                // what the device shows, as the stand-in's output
                System.out.println(FRIENDLY_NAME + ": " + (user == message ? "plays for " + message.get("username")
                        + ", video session " + message.get("vsid") : command.equals("upnextnow") ? "up next plays now" : "up next hidden"));
            } else if (MediaControlIntent.ACTION_PAUSE.equals(action)) {
                if (state == MediaItemStatus.PLAYBACK_STATE_PLAYING) {
                    pausedAt = SystemClock.elapsedRealtime() - startedAt;
                    state = MediaItemStatus.PLAYBACK_STATE_PAUSED;
                }
            } else if (MediaControlIntent.ACTION_RESUME.equals(action)) {
                if (state == MediaItemStatus.PLAYBACK_STATE_PAUSED) {
                    startedAt = SystemClock.elapsedRealtime() - pausedAt;
                    state = MediaItemStatus.PLAYBACK_STATE_PLAYING;
                }
            } else if (MediaControlIntent.ACTION_STOP.equals(action)) {
                state = MediaItemStatus.PLAYBACK_STATE_FINISHED;
            } else if (!MediaControlIntent.ACTION_GET_STATUS.equals(action)) {
                return false;
            }
            callback.onResult(status());
            return true;
        }

        @Override
        public void onUnselect(int reason) {
            state = MediaItemStatus.PLAYBACK_STATE_INVALIDATED;
            contentUrl = null;
            title = null;
            user = null;
        }
    }
}
