/*
 * Builds a JSON error report with the code ABIFAIL from a Throwable and a path string, sends it
 * with an HTTP POST off the main thread, and shows a dialog asking the user to reinstall.
 * createErrorJson reads the last start and pause times and a failure counter from PreferenceStore,
 * increments and saves the counter, hashes the device ID and assembles a single event. JsonPoster
 * takes the resulting string and posts it. The static fields deviceId and neverStarted are set as
 * side effects of createErrorJson. In the dialog, closeDialog dismisses it and then exits the app,
 * and a dismiss or cancel finishes the hosting activity.
 */
package app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import o.PreferenceStore;

public final class AbiFailReporter {
  static final String TAG = "SoLoaderErrorHandler";
  public static boolean debugFlag;
  /**
   * Set by each createErrorJson call: true when no start time was stored, that is, when
   * APP_LAST_STARTED read back as 0.
   */
  public static boolean neverStarted;
  /**
   * Holds the last value from computeDeviceIdHash and is overwritten on every createErrorJson
   * call.
   */
  private static String deviceId;

  /**
   * Posts an error report JSON to the event-recording server using HttpURLConnection.
   */
  public static final class JsonPoster extends AsyncTask <Void, Void, Void> {

    /**
     * The complete JSON body, sent exactly as given.
     */
    private final String payload;

    public JsonPoster(String jsonPayload) {
      payload = jsonPayload;
    }

    /**
     * Runs on the task's background thread and reads only the response code, for logging. Any
     * exception is logged by its message and then swallowed, so the caller gets null whether the
     * post worked or not.
     */
    @Override
    protected final Void doInBackground(Void... params) {
      Log.e(TAG, "Logging JSON to server:" + payload);
      HttpURLConnection urlConnection = null;
      try {
        TVEApplication.getInstance();
        String postUrl = "https://events.example/event_recording/web/record";
        // The connection is passed through two instrumentation wrappers before use, and the casts
        // assume the wrapped result is still an HttpURLConnection.
        urlConnection = (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(com.conviva.instrumentation.tracker.UrlConnectionInstrumentation.instrument(new URL(postUrl).openConnection()));
        urlConnection.setRequestMethod("POST");
        urlConnection.setRequestProperty("Content-Type", "application/json");

        // Writing to the output stream turns the connection into a request with a body, so the
        // POST method and content type must be set before this point.
        OutputStream out = new BufferedOutputStream(urlConnection.getOutputStream());
        Writer writer = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"));

        try {
          writer.write(payload);
          writer.flush();
          // Closing the writer also closes out, and the finally block still closes out if a write
          // throws.
          writer.close();
        } finally {
          out.close();
        }

        // Reading the response code completes the request; the body of the reply is never read.
        Log.d(TAG, "Response:" + urlConnection.getResponseCode());

      } catch (Exception e) {
        Log.e(TAG, e.getMessage());
      } finally {
        // The connection is released in every case, including when opening or writing fails.
        if (urlConnection != null) {
          urlConnection.disconnect();
        }
      }
      return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
      // nothing to do with the result
    }
  }

  /**
   * Returns an object shaped as {events:[{eventType, eventTimestamp, eventInfo}], objectId}. If a
   * step inside the try throws, the error is logged and the partly filled object is returned,
   * possibly with no keys at all, so callers cannot assume every field is present.
   */
  public static JSONObject createErrorJson(Throwable t, String partition) {

    JSONObject json = new JSONObject();
    // Formats times in UTC with milliseconds and a literal Z suffix.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

    PreferenceStore store = PreferenceStore.INSTANCE;
    // A stored value of 0 means the time was never recorded. Later steps then report "Never" and
    // leave out the matching duration field.
    long lastStart = PreferenceStore.getLong("APP_LAST_STARTED", 0);

    store = PreferenceStore.INSTANCE;
    long lastPause = PreferenceStore.getLong("APP_LAST_PAUSED", 0);

    store = PreferenceStore.INSTANCE;
    long appFailCount = PreferenceStore.getLong("ABI_FAIL_COUNT", 0);

    store = PreferenceStore.INSTANCE;
    // The counter is incremented and saved before the report is built, so every call counts, even
    // one whose JSON later fails. For example, a stored 2 is saved and reported as 3.
    appFailCount++;
    store.putLong("ABI_FAIL_COUNT", appFailCount, true);

    deviceId = computeDeviceIdHash();

    try {
      // create the event object
      JSONObject event = new JSONObject();
      // bool resource selecting the reported device type
      String eventType = TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone) ? "ANDROID_MOBILE" : "ANDROID_TABLET";
      event.put("eventType", eventType);
      event.put("eventTimestamp", System.currentTimeMillis());

      // create event info
      JSONObject eventInfo = new JSONObject();
      eventInfo.put("clientBuild", TVEApplication.appVersionCode);
      eventInfo.put("clientVersion", TVEApplication.appVersionName);
      eventInfo.put("severity", "ERROR");
      eventInfo.put("code", "ABIFAIL");
      eventInfo.put("deviceId", deviceId);
      eventInfo.put("timestamp", sdf.format(new Date(System.currentTimeMillis())));
      eventInfo.put("failCount", appFailCount);
      neverStarted = (lastStart == 0);
      eventInfo.put("lastStarted", (lastStart == 0 ? "Never" : sdf.format(new Date(lastStart))));
      eventInfo.put("lastPaused", (lastPause == 0 ? "Never" : sdf.format(new Date(lastPause))));

      // Durations are whole seconds, and the integer division truncates. For example, a pause
      // 90,500 ms ago gives a timeSincePause of 90.
      if (lastPause > 0) {
        eventInfo.put("timeSincePause", (System.currentTimeMillis() - lastPause)/1000);
      }

      if (lastStart > 0) {
        eventInfo.put("lastSessionDuration", (System.currentTimeMillis() - lastStart)/1000);
      }

      // Comma-joined list of the ABIs the device reports as supported, in the platform's order.
      eventInfo.put("supported", TextUtils.join(",", Build.SUPPORTED_ABIS));
      eventInfo.put("type", t.getClass().getName());
      eventInfo.put("message", t.getMessage());
      // The full stack trace as a single string, including any causes.
      eventInfo.put("stacktrace", android.util.Log.getStackTraceString(t));
      eventInfo.put("ldPath", partition);

      eventInfo.put("signatures", getSignatureHashes());

      // Produces a string such as otg/<versionName> (<manufacturer> <model>; <osVersion>;
      // android.client).
      eventInfo.put("userAgentString", String.format("%s/%s (%s %s; %s; android.client)", "otg", TVEApplication.appVersionName, Build.MANUFACTURER, Build.MODEL, TVEApplication.osVersion));
      event.put("eventInfo", eventInfo);

      // insert data
      JSONArray events = new JSONArray();
      // The array always holds exactly this one event, at index 0.
      events.put(0, event);
      json.put("events", events);
      // Each report gets a new random UUID, so two reports never share an objectId.
      json.put("objectId", "urn:uuid:" + UUID.randomUUID());
    }
    catch (Exception e) {
        Log.e(TAG, "createErrorJson()", e);
    }

    return json;
  }

  /**
   * Takes an MD5 digest of the device ID bytes and appends each byte as hex. The 0xFF mask stops
   * sign extension, so a byte of -1 gives "ff" and a byte of 5 gives "5". Returns "Unknown" only
   * when MD5 is unavailable.
   */
  private static String computeDeviceIdHash() {
    String deviceID;
    try {
      deviceID = DeviceIdentity.INSTANCE.getDeviceId(true);
      MessageDigest messageDigest = MessageDigest.getInstance("MD5");
      messageDigest.update(deviceID.getBytes());
      byte[] digest = messageDigest.digest();

      StringBuilder hexString = new StringBuilder();
      for (byte digestByte : digest) {
        hexString.append(Integer.toHexString(0xFF & digestByte));
      }
      return hexString.toString();
    } catch (NoSuchAlgorithmException e) {
      Log.e(TAG, "Error getting deviceIdHash", e);
    }
    return "Unknown";
  }

  /**
   * Joins each signing certificate's Signature.hashCode with a comma after every entry, so two
   * signers give something like "123,456,". An empty array gives an empty string, and "Unknown" is
   * returned when the package lookup fails.
   */
  private static String getSignatureHashes() {

    Context context;
    StringBuilder signatureList = new StringBuilder();

    Signature[] signatures;
    PackageManager manager;

    context = TVEApplication.getInstance();
    manager = context.getPackageManager();

    try {
      // From API 28 onward, signingInfo gives the current APK signers when there are several, and
      // otherwise the full signing-certificate history. Older versions use the GET_SIGNATURES
      // flag.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        SigningInfo signingInfo = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
        if (signingInfo.hasMultipleSigners()) {
          signatures = signingInfo.getApkContentsSigners();
        } else {
          signatures = signingInfo.getSigningCertificateHistory();
        }
      } else {
        signatures = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
      }

      for (Signature signature : signatures) {
        signatureList.append(signature.hashCode())
            .append(",");
      }
      return signatureList.toString();
    }
    catch (PackageManager.NameNotFoundException e) {
      return "Unknown";
    }
  }


  /**
   * Dialog telling the user the install failed. It offers a store-page button, a close button and,
   * in logging builds only, a report button.
   */
  public static class InstallFailDialog extends BaseDialogFragment {

    /**
     * Starts a report task with the code ABIFAIL on the AsyncTask executor.
     */
    static void sendReport () {
        new ErrorReportTask("ABIFAIL").execute(new Void[0]);
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

      Context context = getActivity();

      AlertDialog.Builder builder = new AlertDialog.Builder(context);


      builder.setTitle("Welcome!");

      // notify user of the failure
      String appStore = "Google Play Store";
      // The extra sentence is added only when the app sits on external storage; otherwise it is
      // empty and leaves nothing in the message.
      String amazonReminder = (isOnExternalStorage() ? " If that doesn't work, please try installing the app to internal storage instead of your SD card." : "");
      String errorCode = "GM012";
      String uninstallReinstall = "Unfortunately, this app has failed to install correctly.\nPlease uninstall the app and then reinstall from the %s.%s (%s)";
      // The values fill in order: store name, optional reminder, code. On internal storage the
      // message ends "...reinstall from the Google Play Store. (GM012)".
      String message = String.format(uninstallReinstall, appStore, amazonReminder, errorCode);
      builder.setMessage(message);

      // attach a listener to present the downloading intent
      String downloadUrl = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
      // FLAG_ACTIVITY_NEW_TASK opens the store page in its own task.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // The positive button is added only when some installed app can open the link, so devices
      // with no handler never show it.
      if (intent.resolveActivity(context.getPackageManager()) != null) {
        DialogInterface.OnClickListener listener = new LaunchIntentClickListener(this, intent);
        String uninstall = "Uninstall";
        builder.setPositiveButton(uninstall, listener);
      }

      // add a close button
      DialogInterface.OnClickListener listener = new CloseClickListener();
      String close = "Close";
      builder.setNegativeButton(close, listener);

      // add a crash report button
      if (Log.isLoggingBuild()) {
        listener = new CrashReportClickListener();
        // label string resource for the crash report button
        builder.setNeutralButton(context.getText(R.string.abi_fail_send_report), listener);
      }

      // done; return the dialog
      return builder.create();
    }

    /**
     * Dismisses the dialog first, then asks the application to exit.
     */
    static void closeDialog(DialogInterface dialog) {
      dialog.dismiss();
      TVEApplication.getInstance().exitApp();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
      // getActivity() returns null once the fragment is detached, so the activity is finished only
      // while one is attached.
      if (getActivity() != null) {
        getActivity().finish();
      }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
      if (getActivity() != null) {
        getActivity().finish();
      }
    }

    /**
     * Returns false when there is no context or the package lookup fails.
     */
    private boolean isOnExternalStorage() {
      Context context = getContext();
      if (context == null) return false;
      PackageManager pm = getContext().getPackageManager();
      try {
        PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);

        // check whether this app is installed on external storage
        return ((pi.applicationInfo.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) == ApplicationInfo.FLAG_EXTERNAL_STORAGE);
      }
      catch (PackageManager.NameNotFoundException ignored) {
      }
      return false;
    }

  }
}
