/*
 * Reports app state to Firebase. initialize starts Firebase and keeps an Analytics instance.
 * Unless the manifest metadata turns Crashlytics collection off, it also sets a flag and attaches
 * launch details as Crashlytics custom keys. Every other method is a static hook that returns at
 * once while that flag is false, so calls made before initialize, or with collection off, do
 * nothing. Session id, user id, lifecycle times, breadcrumbs and non-fatal exceptions are then
 * written as keys, log lines or recorded exceptions. The session id is also saved in
 * PreferenceStore, where the next launch's initialize reads it back as the previous session.
 */
package app;

import com.bt.tve.otg.reporting.Analytics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import o.PreferenceStore;
import o.AndroidUtils;

public final class FirebaseLogger {
    private static final String TAG = "FirebaseLogger";

    /**
     * Set only by initialize and never cleared; while false, every reporting method returns
     * without doing anything.
     */
    private static boolean isCrashlyticsEnabled;
    /**
     * Null until initialize runs, which is why setUserId checks it before logging an event.
     */
    private static FirebaseAnalytics analytics;

    /**
     * All state is static, so this instance carries none; the private constructor keeps it the
     * only one.
     */
    public static final FirebaseLogger INSTANCE = new FirebaseLogger();

    private FirebaseLogger() {
    }

    public static final void initialize(Context context) {
        FirebaseApp.initializeApp(context);
        analytics = FirebaseAnalytics.getInstance(context);
        Bundle metaData = AndroidUtils.getAppMetaData(context);

        // Collection is on when the key is absent or true; a metadata value of false leaves the
        // flag false and skips everything below.
        if (!metaData.containsKey("firebase_crashlytics_collection_enabled") ||
                metaData.getBoolean("firebase_crashlytics_collection_enabled")) {
            isCrashlyticsEnabled = true;

            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();

            firebaseCrashlytics.setCustomKey("appInitialised", currentTimestamp());
            PreferenceStore sessionStore = PreferenceStore.INSTANCE;
            // Read here, before this run's setSessionId can store a new value, so it carries the
            // id saved by an earlier session, or "Unknown" when none was stored.
            String previousSessionId = PreferenceStore.getString("SESSION_ID", "Unknown");
            firebaseCrashlytics.setCustomKey("previousSessionId", previousSessionId);
            PreferenceStore sessionStore2 = PreferenceStore.INSTANCE;
            long lastPaused = PreferenceStore.getLong("APP_LAST_PAUSED", 0L);
            // Zero is the default for a missing value, so only a stored positive epoch-millisecond
            // time is formatted and reported.
            if (lastPaused > 0) {
                Date date = new Date(lastPaused);
                // Same pattern and locale as currentTimestamp, so both kinds of key read alike,
                // ending in a numeric zone offset such as +0100.
                String lastPausedStr = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.UK).format(date);

                firebaseCrashlytics.setCustomKey("appPaused", lastPausedStr);
            }

            String installSource = "Unknown";
            try {
                PackageManager packageManager = context.getPackageManager();

                // API 30 and later use getInstallSourceInfo; older releases use
                // getInstallerPackageName. Both look up the fixed package name com.bt.tve.otg
                // rather than context.getPackageName().
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    installSource = packageManager.getInstallSourceInfo("com.bt.tve.otg").getInstallingPackageName();
                }
                else {
                    installSource = packageManager.getInstallerPackageName("com.bt.tve.otg");
                }

                // A null installer name becomes "Unknown", so the key never holds null.
                if (installSource == null) {
                    installSource = "Unknown";
                }
            }
            catch (Exception e) {
                // Any failure, such as the package not being found, is kept in the value as
                // "Unknown (" plus the exception's toString and ")".
                installSource = "Unknown (" + e + ')';
            }

            Log.d(TAG, "App installed from ".concat(installSource));
            firebaseCrashlytics.setCustomKey("InstallSource", installSource);
            // Fingerprints are computed once per launch, as the last step of initialization.
            firebaseCrashlytics.setCustomKey("PackageSignature", getPackageSignature(context));
        }
    }

    /**
     * Adds the session id and a user-agent string that Jni.bt_get_user_agent writes into the
     * builder. It then persists the id, so the next launch can report it as previousSessionId.
     */
    public static void setSessionId(String sessionId) {
        if (!isCrashlyticsEnabled) {
            return;
        }
        FirebaseCrashlytics.getInstance().setCustomKey("sessionId", sessionId);
        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        StringBuilder sb = new StringBuilder();
        Jni.bt_get_user_agent(sb);
        firebaseCrashlytics.setCustomKey("userAgent", sb.toString());
        PreferenceStore.INSTANCE.putString("SESSION_ID", sessionId, true);
    }

    public static void setUserId(String userId) {
        if (!isCrashlyticsEnabled) {
            return;
        }
        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        // A null id becomes "None", so Crashlytics always receives a non-null value.
        if (userId == null) {
            userId = "None";
        }
        firebaseCrashlytics.setUserId(userId);
        FirebaseAnalytics firebaseAnalytics = analytics;
        // The "login" event, sent with no parameters, goes out only once initialize has stored an
        // Analytics instance.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("login", null);
        }
    }

    /**
     * Records the resume time as a key, replacing the previous value, and adds an "AppResume" line
     * to the Crashlytics log.
     */
    public static final void onAppResume() {
        if (!isCrashlyticsEnabled) {
            return;
        }
        FirebaseCrashlytics.getInstance().setCustomKey("appResumed", currentTimestamp());
        if (isCrashlyticsEnabled) {
            FirebaseCrashlytics.getInstance().log("AppResume");
        }
    }

    /**
     * Replaces the appPaused key that initialize may have seeded from the stored pause time, and
     * logs an "AppPause" line.
     */
    public static final void onAppPause() {
        if (!isCrashlyticsEnabled) {
            return;
        }
        FirebaseCrashlytics.getInstance().setCustomKey("appPaused", currentTimestamp());
        if (isCrashlyticsEnabled) {
            FirebaseCrashlytics.getInstance().log("AppPause");
        }
    }

    /**
     * Stores when and why the app restarted; both keys are replaced on each call.
     */
    public static final void onAppRestart(String reason) {
        if (!isCrashlyticsEnabled) {
            return;
        }
        FirebaseCrashlytics.getInstance().setCustomKey("appRestarted", currentTimestamp());
        FirebaseCrashlytics.getInstance().setCustomKey("appRestartReason", reason);
    }

    public static final void log(String message) {
        if (!isCrashlyticsEnabled) {
            return;
        }
        FirebaseCrashlytics.getInstance().log(message);
    }

    /**
     * Formats the current time as date, 'T', time to the second and a numeric zone offset; the
     * fixed UK locale keeps the device locale from changing the output.
     */
    private static String currentTimestamp() {
        Date date = new Date();
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.UK).format(date);
    }

    /**
     * Logs a line naming the throwable, then the data map's toString when data is given, and only
     * then calls recordException. This order puts those lines in the Crashlytics log that goes
     * with this report.
     */
    public static final void recordNonFatal(HashMap<String, Object> data, Throwable throwable) {
        if (!isCrashlyticsEnabled) {
            return;
        }
        // String.valueOf means a null throwable still yields "Reported non fatal null".
        String message = "Reported non fatal ".concat(String.valueOf(throwable));
        if (isCrashlyticsEnabled) {
            FirebaseCrashlytics.getInstance().log(message);
        }
        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        if (data != null) {
            firebaseCrashlytics.log("Reporting non fatal exception with the following data:");
            firebaseCrashlytics.log(data.toString());
        }
        firebaseCrashlytics.recordException(throwable);
    }

    // Comma-separated SHA-256 fingerprints of the app's signing certificates
    private static String getPackageSignature(Context context) {
        PackageInfo packageInfo;
        Signature[] signers;
        try {
            // The flag-object overload is used from API 33, the GET_SIGNING_CERTIFICATES int flag
            // from API 28, and the GET_SIGNATURES flag before that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
            } else {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package yields "Unknown" instead of throwing, so initialize still sets the
            // key.
            Log.e(TAG, "Failed to get package", e);
            return "Unknown";
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // With several signers, the current APK signers are listed; with one, the
            // signing-certificate history is listed, which can include earlier certificates.
            if (packageInfo.signingInfo.hasMultipleSigners()) {
                signers = packageInfo.signingInfo.getApkContentsSigners();
            } else {
                signers = packageInfo.signingInfo.getSigningCertificateHistory();
            }
        } else {
            signers = packageInfo.signatures;
        }

        // Each fingerprint is followed by a comma, so two certificates A and B give "A,B," before
        // trimming.
        StringBuilder stringBuilder = new StringBuilder();
        for (Signature signature : signers) {
            stringBuilder.append(sha256Fingerprint(signature));
            stringBuilder.append(",");
        }

        String signatures = stringBuilder.toString();

        // Drop the trailing separator
        int length = signatures.length() - 1;
        // The clamp covers an empty signer array, where the length would otherwise be -1.
        if (length < 0) {
            length = 0;
        }
        return StringUtils.trimTrailing(signatures, length);
    }

    /**
     * Parses the signature bytes as an X.509 certificate and hashes its full DER encoding with
     * SHA-256, giving colon-separated lowercase hex pairs. Each failing step returns a short
     * message instead of throwing, so the caller always gets a string.
     */
    private static String sha256Fingerprint(Signature signature) {
        CertificateFactory cf;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (CertificateException e) {
            return "Failed due to CertificateFactory exception";
        }

        X509Certificate cert;
        try {
            cert = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
        } catch (CertificateException e) {
            return "Failed due to generateCertificate exception";
        }

        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] publicKey = messageDigest.digest(cert.getEncoded());

            StringBuilder hexStringBuilder = new StringBuilder();
            for (byte b : publicKey) {
                // Masking with 0xFF turns the signed byte into 0 to 255. For example, byte -1
                // becomes "ff", and byte 10 becomes "a", which the next step pads to "0a".
                final String hex = Integer.toHexString(0xFF & b);
                if (hex.length() == 1) {
                    hexStringBuilder.append("0");
                }
                hexStringBuilder.append(hex);
                hexStringBuilder.append(":");
            }
            String hexString = hexStringBuilder.toString();
            // Drop the trailing separator
            int length = hexString.length() - 1;
            if (length < 0) {
                length = 0;
            }
            return StringUtils.trimTrailing(hexString, length);

        } catch (NoSuchAlgorithmException e) {
            return "Failed due to NoSuchAlgorithmException";
        } catch (CertificateEncodingException ignored) {
        }
        // Reached only after the ignored CertificateEncodingException from getEncoded.
        return "Failed due to CertificateEncodingException";
    }
}
