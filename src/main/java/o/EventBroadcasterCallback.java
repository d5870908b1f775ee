/*
 * Connects the download controller to the native layer and the app's download lists. init reads
 * the mobile-data setting, installs a listener that relays deletions, completions, errors and
 * progress to Jni, configures the user agent, notification factory and client factory, then starts
 * the controller and attaches a status listener to the download manager. The other static helpers
 * restart, stop, query or delete downloads, and show the mobile-data dialogs. Deleted asset ids go
 * out on the shared CALLBACKS channel.
 */
package o;

import com.bt.tve.otg.R;
import com.bt.tve.otg.reporting.ErrorReporter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.bt.tv.common.reporting.Log;
import com.bt.tv.commonplayer.download.TVDownloadException;
import com.bt.tve.otg.Jni;
import com.bt.tve.otg.MainActivity;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.download.DownloadClientRepository;
import com.bt.tve.otg.download.EventChannel;
import com.bt.tve.otg.util.GsonParser;
import androidx.appcompat.app.AlertDialog;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;

import app.DownloadItem;
import app.FragmentInstrumentation;

public final class EventBroadcasterCallback {

    public static final EventBroadcasterCallback INSTANCE = new EventBroadcasterCallback();
    private static final String TAG = "ClientDownloadHelper";
    /**
     * The repository's deleted-downloads channel; getCallbacks and deletedDownloads both return
     * this same object.
     */
    private static final EventChannel<String> CALLBACKS = DownloadClientRepository.getDeletedDownloads();

    private EventBroadcasterCallback() {}

    public static final String getTag() {
        return TAG;
    }

    public static EventChannel<String> getCallbacks() {
        return CALLBACKS;
    }

    public static EventChannel<String> deletedDownloads() {
        return CALLBACKS;
    }

    /** A download's new size (its JSON record): the download lists get the item again, with the size. */
    public static void updateDownloadSize(String downloadItem) {
        // Input that parses to null is dropped and nothing is posted.
        DownloadItem item = GsonParser.fromJson(downloadItem, DownloadItem.class);
        if (item != null) {
            DownloadClientRepository.getUpdatesChannel().post(item);
        }
    }

    public static void init(Context context) {
        Log.d(EventBroadcasterCallback.getTag(), "Initialising TVDownloadService");
        DownloadController downloadTags = DownloadController.INSTANCE;
        DownloadSettings settings = DownloadSettings.INSTANCE;
        // The controller is later started with the negation of this flag, so a false setting makes
        // the second start argument true.
        boolean enabled = DownloadSettings.isMobileDataAllowed();
        // Forwards download events from the controller to the native layer.
        DownloadController.Listener listener = new DownloadController.Listener() {
            @Override
            public final void onStateChanged(String assetId, DownloadStatus.State state, Long bytes) {
                switch (state) {
                    // The id is posted to the deleted channel before the native side is told, so
                    // app listeners see the deletion first.
                    case DELETED: {
                        Log.d(EventBroadcasterCallback.getTag(), "Download is now deleted: " + assetId);
                        EventBroadcasterCallback instance = EventBroadcasterCallback.INSTANCE;
                        EventBroadcasterCallback.getCallbacks().post(assetId);
                        Jni.bttv_download_delete(assetId);
                        break;
                    }
                    case COMPLETE: {
                        Log.d(EventBroadcasterCallback.getTag(), "Download is now complete: " + assetId);
                        // bytes is unboxed here, so a COMPLETE event must carry a non-null byte
                        // count. Every other state is ignored.
                        Jni.bttv_download_complete(assetId, bytes.longValue());
                        return;
                    }
                    default:
                        break;
                }
            }

            @Override
            public final void onError(String assetId, TVDownloadException exception) {
                // The error is reported centrally first, then logged, then its errorCode is passed
                // to native code for the asset.
                ErrorReporter.report(exception.errorCode, exception.getMessage(), exception.detail, null);
                Log.e(EventBroadcasterCallback.getTag(), "Reporting download error for " + assetId + ": " + exception);
                Jni.bttv_download_failed(assetId, exception.errorCode);
            }

            @Override
            public final Repository<DownloadClient> getRepository() {
                DownloadClientRepository repository = DownloadClientRepository.INSTANCE;
                return DownloadClientRepository.getRepository();
            }

            @Override
            public final void onProgress(String assetId, float percent, long bytes) {
                // Zero or negative byte counts are skipped; percent is only logged and never
                // forwarded.
                if (bytes > 0L) {
                    Log.d(EventBroadcasterCallback.getTag(),
                            "Updating progress for " + assetId + " to " + percent + "% and " + bytes + " bytes");
                    Jni.bttv_download_update_asset_size(assetId, bytes);
                }
            }
        };
        DownloadNotificationProvider.Factory requestHandler = new DownloadNotificationHelper.Factory();
        StringBuilder userAgentBuilder = new StringBuilder();
        // The native side writes the user agent into the builder, which must be read only after
        // this call.
        Jni.bt_get_user_agent(userAgentBuilder);
        String userAgent = userAgentBuilder.toString();
        DownloadServiceConfiguration environment = DownloadServiceConfiguration.INSTANCE;
        DownloadServiceConfiguration.setUserAgent(userAgent);
        environment = DownloadServiceConfiguration.INSTANCE;
        DownloadServiceConfiguration.setFactory(requestHandler);
        // The repository gets a client factory backed by the given context before the controller
        // starts.
        listener.getRepository()
                .setClientFactory(new DownloadController$ContextClientFactory(new DownloadController$ContextClientSource(context)));
        // The listener is set before start so the controller already has it when downloads begin.
        DownloadController.listener = listener;
        DownloadController.start(context, !enabled);
        // The status listener is added after start, on the manager the configuration returns for
        // this context.
        DownloadManager tracker = DownloadServiceConfiguration.INSTANCE.getDownloadManager(context);
        DownloadManager.Listener trackerListener = new DownloadStatusListener();
        tracker.addListener(trackerListener);
    }

    public static void shutdown(Context context) {
        DownloadController downloadTags = DownloadController.INSTANCE;
        DownloadController.stop(context);
    }

    public static void dismissOnCancel(DialogInterface dialog) {
        dialog.dismiss();
    }

    public static void dismissOnConfirm(DialogInterface dialog) {
        dialog.dismiss();
    }

    /**
     * Cancelable, so back or an outside tap dismisses it. This variant shows the metered-network
     * message, and its positive button leads to settings.
     */
    public static void showFirstDialog(Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setCancelable(true);
        CharSequence title = alertDialogBuilder.getContext().getText(R.string.download_mobile_data_title);
        alertDialogBuilder.setTitle(title);
        CharSequence message = alertDialogBuilder.getContext().getText(R.string.download_mobile_data_metered_message);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton(R.string.download_mobile_data_settings, new FragmentInstrumentation(context));
        alertDialogBuilder.setNegativeButton(R.string.yv_stb_unsupported_ok, new FragmentInstrumentationCompanion());
        alertDialogBuilder.create().show();
    }

    /**
     * Same layout as showFirstDialog but with the general mobile-data message and different button
     * listener classes.
     */
    public static void showSecondDialog(Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setCancelable(true);
        CharSequence title = alertDialogBuilder.getContext().getText(R.string.download_mobile_data_title);
        alertDialogBuilder.setTitle(title);
        CharSequence message = alertDialogBuilder.getContext().getText(R.string.download_mobile_data_message);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton(R.string.download_mobile_data_settings, new PositiveButtonListener(context));
        alertDialogBuilder.setNegativeButton(R.string.yv_stb_unsupported_ok, new NegativeButtonListener());
        alertDialogBuilder.create().show();
    }

    public static int getPercentDownloaded(String assetId) {
        DownloadController downloadTags = DownloadController.INSTANCE;
        // The lookup is passed a null context.
        Download download = DownloadController.findDownload((Context) null, assetId);

        // Casting truncates, so 42.9 percent returns 42; an unknown asset returns 0.
        int percent = download != null ? (int) download.getPercentDownloaded() : 0;

        // This logs under the controller's tag rather than TAG.
        Log.d(DownloadController.TAG, "getPercentDownloaded for " + assetId + " = " + percent);
        return percent;
    }

    // Dismisses the dialog and brings the settings screen to the front.
    public static void openSettingsOnCancel(Context context, DialogInterface dialog) {
        dialog.dismiss();
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction("com.bt.tve.otg.SETTINGS");
        // With CLEAR_TOP plus SINGLE_TOP, an existing MainActivity in the task has the activities
        // above it cleared and receives the intent instead of a new instance being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    // Dismisses the dialog and brings the settings screen to the front.
    public static void openSettingsOnConfirm(Context context, DialogInterface dialog) {
        dialog.dismiss();
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction("com.bt.tve.otg.SETTINGS");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void restartDownloads(Context context) {
        DownloadController downloadTags = DownloadController.INSTANCE;
        DownloadSettings settings = DownloadSettings.INSTANCE;
        // XOR with true negates the flag, which matches the !enabled used in init.
        DownloadController.start(context, DownloadSettings.isMobileDataAllowed() ^ true);
    }

    public static void deleteDownload(String assetId) {
        DownloadController downloadTags = DownloadController.INSTANCE;
        // The application instance is used as the context, so callers need no Context.
        TVEApplication asInstance = TVEApplication.getInstance();
        DownloadController.delete((Context) asInstance, assetId);
    }

    public static void clearDownloads() {
        DownloadController downloadTags = DownloadController.INSTANCE;
        TVEApplication asInstance = TVEApplication.getInstance();
        // Removes every download through the controller, using the application context.
        DownloadController.deleteAll((Context) asInstance);
    }
}
