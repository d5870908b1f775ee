/*
 * Gathers log files, a generated device details file and, optionally, vendor media codec XML files
 * into one zip, then uploads it through a native call. doInBackground picks the files by trigger,
 * writes the device details, builds the zip through zipLogs and addFileToZip, and returns the
 * status code from uploadZip. onPostExecute turns a status code into an alert dialog unless the
 * task is silent. The package-visible zipFile field passes a failed upload's zip to
 * ZipFileDeleteListener, or to a retry task built with the File constructor. A non-silent task
 * shows its progress dialog as soon as it is constructed, and onPostExecute dismisses it.
 */
package app;

import com.bt.tve.otg.R;
import com.bt.tve.otg.reporting.Analytics;
import com.bt.tve.otg.util.AppState;
import com.facebook.soloader.SoLoader;

import o.CodeEntryDialog;
import o.LoggingManager;
import o.TaskDialogFragment;
import o.TrackerEvent;

import androidx.appcompat.app.AlertDialog;

import android.content.DialogInterface;
import android.os.Build;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipLogsAsyncTask extends TrackerEvent {
    /**
     * Package-visible so that ZipFileDeleteListener logs under the same tag.
     */
    static final String TAG = "ZipLogsAsyncTask";

    /**
     * Files from the constructors and from stored-log collection; each one is deleted from disk
     * once it has been copied into the zip.
     */
    private final ArrayList<File> filesToZip = new ArrayList<>();
    private final String trigger;
    /**
     * Always null, because the constructor ignores its argument.
     */
    private final LogSource logSource;
    private final boolean silent;
    /**
     * When true, zipLogs also adds media_codecs XML files from /vendor/etc/ and leaves them on
     * disk.
     */
    private final boolean includeVendorCodecs;
    /**
     * Status codes returned by doInBackground. They are constant variables, which lets
     * onPostExecute use failureCode and noLogsCode as case labels.
     */
    private final int initialStatus = 1;
    private final int failureCode = -1;
    private final int noLogsCode = -2;
    private final TaskDialogFragment progressDialog;
    /**
     * Set by the retry constructor, or by uploadZip when an upload fails; otherwise it stays null.
     */
    File zipFile = null;

    /**
     * Description: Constructor of zip logs task
     * @param trigger - Source trigger for logs
     * @param logSource - Not used; the task always stores null
     * @param silent - True means suppress UI
     * @param otgZip - True means add the vendor media codec files
     */
    private ZipLogsAsyncTask(String trigger, LogSource logSource, boolean silent, boolean otgZip) {
        super(TAG);

        this.trigger = trigger;
        this.logSource = null;
        this.silent = silent;
        this.includeVendorCodecs = otgZip;

        if (!silent) {
            progressDialog = new TaskDialogFragment();

            // The text is only replaced when the fragment already has a view; otherwise the dialog
            // keeps its default text.
            if (progressDialog.getView() != null) {
                final TextView progressBarText =  progressDialog.getView().findViewById(R.id.task_dialog_text);
                progressBarText.setText("Uploading logs. Please wait ...");
            }

            progressDialog.setCancelable(false);
            DialogManager.showDialog(progressDialog);
        }
        else {
            progressDialog = null;
        }
    }

    /**
     * Description: Constructor for retrying the upload of an existing zip file
     * @param zipFile - Zip file to upload again
     */
    ZipLogsAsyncTask(File zipFile) {
        // The SETTINGS_RETRY trigger makes doInBackground upload this file directly when it is
        // non-null. The task is still non-silent and includes vendor codecs.
        this("SETTINGS_RETRY");
        this.zipFile = zipFile;
    }

    /**
     * Description: Constructor that also zips the given files
     * @param trigger - Source trigger for logs
     * @param files - Files to be added to the zip file
     */
    public ZipLogsAsyncTask(String trigger, ArrayList<File> files) {
        // Shows the progress dialog and includes vendor codecs, as the one-argument constructor
        // does, then queues the given files.
        this(trigger);
        filesToZip.addAll(files);
    }

    /**
     * Description: Constructor that silently zips the given files, without vendor files
     * @param trigger - Source trigger for logs
     * @param files - Files to be added to the zip file
     * @param silent - Only selects this overload
     */
    public ZipLogsAsyncTask(String trigger, ArrayList<File> files, byte silent) {
        // The byte's value is ignored: this overload always runs silently and without vendor
        // codecs.
        this(trigger, (LogSource) null, true, false);
        filesToZip.addAll(files);
    }

    /**
     * Description: Constructor for full zip
     * @param trigger - Source trigger for logs
     */
    public ZipLogsAsyncTask(String trigger) {
        // Non-silent, with vendor codec files included.
        this(trigger, (LogSource) null, false, true);
    }

    /**
     * Description: Background work that collects, zips and uploads the logs
     * @param voids - Unused
     * @return 1 on success, -1 on upload failure, -2 if no zip file was created
     */
    @Override
    protected final Integer doInBackground(Object[] voids) {
        // SETTINGS and ABIFAIL add no stored log files, so only files given to the constructor
        // plus device details are zipped. A retry with no stored zip falls through and builds a
        // new one.
        switch (trigger) {
            case "SETTINGS":
            case "ABIFAIL":
                break;
            case "SETTINGS_RETRY":
                if (zipFile != null) {
                    com.bt.tv.common.reporting.Log.d(TAG, "Retrying to upload logs from zip: " + zipFile.getAbsolutePath());
                    return this.uploadZip(zipFile);
                }
                break;
            default: {
                // Collect stored log files, stopping at the first repeated key
                Set<Object> seenKeys = new HashSet<>();
                // With entry types A, B, A, C, only the A and B files are added, because the loop
                // ends at the second A.
                for (LoggingManager.LogFile entry : LoggingManager.getLogFiles()) {
                    if (seenKeys.contains(entry.type)) {
                        break;
                    }
                    filesToZip.add(entry.file);
                    seenKeys.add(entry.type);
                }
                break;
            }
        }

        // Reached on every path except a retry that has a stored zip. A null result just leaves
        // the details out.
        File deviceDetailsFile = writeDeviceDetailsFile();

        if (deviceDetailsFile != null) {
            filesToZip.add(deviceDetailsFile);
        }

        com.bt.tv.common.reporting.Log.restartLoggingToFile();

        File zip = zipLogs();

        // zipLogs returns null both when zipping throws and when no queued file could be added.
        if (zip == null) {
            com.bt.tv.common.reporting.Log.d(TAG, "Logs zip file create failure");
            return noLogsCode;
        }
        else {
            return uploadZip(zip);
        }
    }

    /**
     * Description: Dismisses the progress dialog and, unless silent, shows the result dialog
     * @param status - Result of the background work
     */
    @Override
    protected final void onPostExecute(Object status) {

        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        if (!silent) {
            final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(AppState.getInstance().getActivity());

            StringBuilder reference = new StringBuilder();
            String ref = DeviceIdentity.INSTANCE.getDeviceId(true);
            // Takes the first five and last five characters of the device ID. For example,
            // "abcdefghijkl" gives "abcde-hijkl". An ID shorter than five characters makes
            // substring throw.
            reference.append(ref.substring(0, 5)).append("-").append(ref.substring(ref.length() - 5));

            String message = "The logs have been uploaded successfully.\n\n" +
                    "Please quote reference " + reference.toString();

            String title = null;
            DialogInterface.OnClickListener listener = null;

            // The default branch covers initialStatus and any other value. Only the two negative
            // codes change the success message.
            switch ((Integer) status) {
                case failureCode:
                    title = "Unable to upload logs";
                    message = "There's been a failure uploading the logs.";

                    // The OK button deletes the zip that uploadZip kept after the failure. In the
                    // other branches the listener stays null, so OK only dismisses the dialog.
                    listener = new ZipFileDeleteListener(this);

                    // The failure dialog's second button gets this task, so it can reach zipFile.
                    alertBuilder.setNegativeButton(R.string.youview_network_settings, new UploadFailedClickListener(this));
                    break;

                case noLogsCode:
                    title = "No logs found";

                    message = "Either no logs have been stored, or there was a failure retrieving them.\n\nPlease make sure you've played content at least once before trying again.";
                    break;

                default:
                    title = "Logs uploaded";

                    alertBuilder.setNegativeButton(R.string.logs_uploaded_disable_logging, new LogsUploadedClickListener());
            }

            AlertDialog.Builder titledBuilder = alertBuilder.setTitle(title);
            titledBuilder.setMessage(message);
            titledBuilder.setPositiveButton(R.string.yv_stb_unsupported_ok, listener).create().show();
        }
    }

    /**
     * The native call returns 0 on success. On success the zip is deleted, an analytics event is
     * sent, and initialStatus is returned. On any other result the zip stays on disk and in
     * zipFile, for deletion or a retry, and failureCode is returned.
     */
    private int uploadZip(File zip) {
        final int fileUploadSuccess = com.bt.tve.otg.Jni.bt_upload_file(zip.getAbsolutePath());

        com.bt.tv.common.reporting.Log.d(TAG, "zip file path: " + zip.getAbsolutePath());

        if (fileUploadSuccess == 0) {
            if (zip.delete()) {
                com.bt.tv.common.reporting.Log.d(TAG, "Logs zip file deleted");
            }
            else {
                com.bt.tv.common.reporting.Log.e(TAG, "Unable to delete logs zip file");
            }

            com.bt.tv.common.reporting.Log.d(TAG, "Logs zip file upload success");

            Analytics.report("FILE_UPLOAD", "Uploaded " + zip.getName());

            return initialStatus;
        }
        else {
            com.bt.tv.common.reporting.Log.d(TAG, "Logs zip file upload failure");

            zipFile = zip;

            return failureCode;
        }
    }

    private File zipLogs() {
        try {
            // With trigger SETTINGS, device ID X and time T, the name is
            // "TV-SETTINGS-X-T-logs.zip", resolved through LoggingManager.getLogFilePath.
            String outputFileName = LoggingManager.getLogFilePath(String.format("TV-%s-%s-%s-logs.zip", trigger, DeviceIdentity.INSTANCE.getDeviceId(true), System.currentTimeMillis()));
            File outputFile = new File(outputFileName);
            String outputFilePath = outputFile.getAbsolutePath();

            FileOutputStream fileOutputStream = new FileOutputStream(outputFilePath);
            BufferedOutputStream bufferredOutputStream = new BufferedOutputStream(fileOutputStream);
            ZipOutputStream zipOutputStream = new ZipOutputStream(bufferredOutputStream);

            // One 1024-byte buffer is reused for every entry, which is why addFileToZip reads at
            // most 1024 bytes at a time.
            byte[] data = new byte[1024];
            boolean added = false;

            for (File file: filesToZip) {
                // The |= means one successfully added file is enough. Vendor files below are not
                // counted, so a zip holding only vendor files is reported as no logs.
                added |= addFileToZip(zipOutputStream, file, data, true);
            }

            if (includeVendorCodecs) {
                final List<File> vendorFiles = new ArrayList<>();
                final File vendorDir = new File("/vendor/etc/");
                if (!vendorDir.exists()) {
                    com.bt.tv.common.reporting.Log.e(TAG, "Failed to find vendor folder");
                } else {
                    final File[] files = vendorDir.listFiles();
                    if (files == null) {
                        com.bt.tv.common.reporting.Log.e(TAG, "Failed to find vendor files");
                    } else {

                        for (File file : files) {
                            final String absPath = file.getPath();
                            // Matches on the whole path: it must be a regular file, contain
                            // "media_codecs" and end in ".xml".
                            if (file.isFile() && absPath.contains("media_codecs") && absPath.endsWith(".xml")) {
                                com.bt.tv.common.reporting.Log.d(TAG, "Adding " + absPath);
                                vendorFiles.add(file);
                            } else {
                                com.bt.tv.common.reporting.Log.d(TAG, "Skipping " + absPath);
                            }
                        }
                    }
                }
                for (File vendorFile : vendorFiles) {
                    // shouldDelete is false, so system vendor files are only copied and never
                    // removed.
                    addFileToZip(zipOutputStream, vendorFile, data, false);
                }
            }
            // Closing finishes the zip, writing its central directory, and closes the buffered and
            // file streams under it.
            zipOutputStream.close();
            return added ? outputFile : null;
        }
        catch (IOException ioException) {
            com.bt.tv.common.reporting.Log.e(getLogTag(), "Failed zipping files", ioException);

            return null;
        }
    }

    /**
     * Each entry is named by the file's bare name. If two files share a name, ZipOutputStream
     * throws a duplicate-entry ZipException, which is caught as an IOException and returns false.
     */
    private boolean addFileToZip(ZipOutputStream zipOutputStream, File file, byte[] data, boolean shouldDelete) {
        try
        {
            com.bt.tv.common.reporting.Log.v(getLogTag(), "Adding: " + file.getName() + " of size " + file.length());

            try (BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file), 1024)) {

            ZipEntry entry = new ZipEntry(file.getName());
            zipOutputStream.putNextEntry(entry);

            int entryLength = 0;
            int chunkStart;
            // read returns the number of bytes filled, or -1 at end of file. Only that many bytes
            // are written, so a short last chunk does not copy stale buffer contents.
            while ((chunkStart = bufferedInputStream.read(data, 0, 1024)) != -1) {
                zipOutputStream.write(data, 0, chunkStart);

                entryLength += chunkStart;
            }

            com.bt.tv.common.reporting.Log.d(TAG, "Added " + entryLength + " bytes from file");

            bufferedInputStream.close();
            }

            // The source is deleted only after its contents were fully copied. A failed delete is
            // just logged, and the method still returns true.
            if (shouldDelete && !file.delete()) {
                com.bt.tv.common.reporting.Log.e(getLogTag(), "Unable to delete file " + file.getAbsolutePath());
            }
        }
        catch (IOException ioException) {
            com.bt.tv.common.reporting.Log.e(getLogTag(), "Error zipping file " + file.getAbsolutePath(), ioException);

            return false;
        }
        return true;
    }

    /**
     * Rewrites the file at LoggingManager's device details path with one "Key: value" line per
     * item, followed by a listing of native library folders. Returns null if any IOException
     * occurs.
     */
    private static File writeDeviceDetailsFile() {
        File file = null;
        try {
            file = new File(LoggingManager.getDeviceDetailsPath());

            if (file.exists()) {
                file.delete();
            }

            StringBuilder details = new StringBuilder();
            details.append("Fingerprint: ").append(Build.FINGERPRINT).append("\n");
            details.append("User-agent: ");

            StringBuilder stringBuilder = new StringBuilder();
            // The native call appends the user agent to the given builder.
            com.bt.tve.otg.Jni.bt_get_user_agent(stringBuilder);

            details.append(stringBuilder.toString()).append("\n");
            details.append("Manufacturer: ").append(Build.MANUFACTURER).append("\n");
            details.append("Model: ").append(Build.MODEL).append("\n");
            details.append("DeviceId: ").append(DeviceIdentity.INSTANCE.getDeviceId(true)).append("\n");

            com.bt.tve.otg.login.LoginRepository loginRepositoryWrite = com.bt.tve.otg.login.LoginRepository.instance;
            details.append("User: ").append(com.bt.tve.otg.login.LoginRepository.getUserName()).append("\n");

            loginRepositoryWrite = com.bt.tve.otg.login.LoginRepository.instance;
            details.append("UUID: ").append(com.bt.tve.otg.login.LoginRepository.getVideoSessionId()).append("\n");

            // SoLoader builds a colon-separated path. Each part is reported as " is empty" when it
            // does not exist, as " is null" when listFiles returns null, for example when it is
            // not a directory, and otherwise by listing each child path.
            String bootupDataPath = SoLoader.makeLdLibraryPath();

            String[] bootupDataPathArray = bootupDataPath.split(":");

            details.append(bootupDataPath).append("\n");

            for (String path : bootupDataPathArray) {
                File bootupDataPathFile = new File(path);

                if (!bootupDataPathFile.exists()) {
                    details.append(bootupDataPathFile.getAbsolutePath()).append(" is empty\n");
                }
                else {
                    File[] bootListFiles = bootupDataPathFile.listFiles();

                    if (bootListFiles == null) {
                        details.append(bootupDataPathFile.getAbsolutePath()).append(" is null\n");
                    }
                    else {
                        for (File bootFile : bootListFiles) {
                            details.append(bootFile.getAbsolutePath()).append("\n");
                        }
                    }
                }
            }

            try (FileOutputStream out = new FileOutputStream(file)) {
                // getBytes uses the platform default charset, which is UTF-8 on Android.
                out.write(details.toString().getBytes());
            }
        }
        catch (IOException ioException) {
            com.bt.tv.common.reporting.Log.e(TAG, "Failed to create device details file", ioException);

            file = null;
        }

        return file;
    }

    /**
     * Dismisses the dialog, resets the stored logs and shows a follow-up message.
     */
    static void dismissUploadedDialog(DialogInterface dialog) {
        dialog.dismiss();
        LoggingManager.clearLogLevel();
        CodeEntryDialog.showAlert(AppState.getInstance().getActivity(), R.string.logging_disabled);
    }

    /**
     * Empty interface. In this code it serves only as the type of the logSource parameter and
     * field, and every call passes null.
     */
    public interface LogSource {
    }
}
