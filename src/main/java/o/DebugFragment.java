/*
 * Builds a debug dialog whose layout is chosen by isInfoMode, which returns false in this class.
 * Info mode fills a labels column and a values column with build, user, DRM and screen details,
 * and adds a button that turns logging on or off. The standard branch shows system info, two
 * switches backed by PreferenceStore, rows driven by the DebugConfig view model, a crash-test
 * button and a background ProbeTask. Both branches then show a metrics summary that can be copied
 * to the clipboard, plus a close button. onCreate runs a reflective identity-hash check before
 * super.onCreate and before creating the DebugConfig and LoginViewModel instances that
 * onCreateDialog relies on.
 */
package o;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.MediaLibraryInfo;

import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.login.LoginRepository;
import com.bt.tve.otg.model.DrmInfo;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

import app.DismissClickListener;
import app.EnableLoggingListener;
import app.PlayerErrorListener;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import shared.DebugLog;

public class DebugFragment extends BaseDialogFragment {
    public static final String TAG = "DebugFragment";
    /**
     * Byte table read by decodeAltName and indexed directly in onCreate to derive a name length.
     */
    private static final byte[] ALT_NAME_TABLE = new byte[]{};
    private static final int ALT_NAME_TABLE_KEY = 205;
    /**
     * Byte table read by decodeName and indexed directly in onCreate to derive a name length.
     */
    private static final byte[] NAME_TABLE = new byte[]{};
    private static final int NAME_TABLE_KEY = 208;

    /**
     * Assigned in onCreate from a ViewModelProvider scoped to this fragment; onCreateDialog checks
     * it for null before use.
     */
    DebugConfig debugConfig;
    public LoginViewModel loginViewModel;

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // The same flag chooses the layout here and whether the dialog can be cancelled further
        // down.
        final boolean infoMode = isInfoMode();
        final View layout = getLayoutInflater().inflate(
                infoMode ? R.layout.debug_overlay : R.layout.debug_overlay_standard, (ViewGroup) null);

        if (infoMode) {
            final TextView debugProbeDisplay = layout.findViewById(R.id.debug_probe_display);
            final TextView debugLabels = layout.findViewById(R.id.message_labels);
            final TextView debugValues = layout.findViewById(R.id.message_values);
            final String tvBrand = "Example Service Information";
            final String welcomeMessage = "Build num:\nBuild time:\n%s\nUser (%s):\nDRM Info:\nDensity:\nScreen:\n";
            debugProbeDisplay.setText(tvBrand);

            // Falls back to a fixed placeholder so the user line always has a value.
            final String name = LoginRepository.isLoggedIn() ?
                    LoginRepository.getUserName() : "Not logged in";

            final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // Converts pixels to density-independent units by dividing by the density factor; for
            // example 1920 px at density 3.0 gives 640 dp.
            final float heightDp = displayMetrics.heightPixels / displayMetrics.density;
            final float widthDp = displayMetrics.widthPixels / displayMetrics.density;
            final String userType = LoginRepository.getUserType();

            // The template has two %s slots: the first becomes the "Player:" label line and the
            // second fills the bracket after "User".
            final String displayBuildInfo = String.format(welcomeMessage,
                    "Player:",
                    userType);

            getResources();
            final String strStandard = ", " + getString(R.string.standard);

            // "#.##" keeps at most two decimals and drops trailing zeros, so 640.333 prints as
            // "640.33" and 640.0 prints as "640".
            final NumberFormat decimalFormat = new DecimalFormat("#.##");
            final String playerVersion = String.format("", MediaLibraryInfo.VERSION);
            final String drmInfo = DrmInfo.describe();
            final String displayDeviceInfo = String.format(Locale.UK,
                    "",
                    BuildInfo.buildNumber,
                    "",
                    playerVersion,
                    name,
                    drmInfo,
                    displayMetrics.density,
                    displayMetrics.densityDpi,
                    strStandard,
                    displayMetrics.heightPixels, displayMetrics.widthPixels,
                    decimalFormat.format(heightDp),
                    decimalFormat.format(widthDp));

            debugLabels.setText(displayBuildInfo);
            debugValues.setText(displayDeviceInfo);

            final Button loggingCta = layout.findViewById(R.id.debug_logging_cta);
            // The button's label and click action follow the current logging state. Only the
            // disable case overrides the text set in the layout.
            if (MediaLogging.isEnabled()) {
                loggingCta.setText("Disable logging");
                loggingCta.setOnClickListener(new DisableLoggingListener(this));
            } else {
                loggingCta.setOnClickListener(new EnableLoggingListener(this));
            }
            loggingCta.setVisibility(View.VISIBLE);
        } else {
            TextView title = layout.findViewById(R.id.debug_probe_display);
            title.setText("Enhanced options");

            TextView appInfo = layout.findViewById(R.id.app_info);
            appInfo.setText(SystemInfo.describe());

            ToggleSwitch standardPlayerToggle = layout.findViewById(R.id.standard_player_debug_switch);
            ToggleSwitch chromecastToggle = layout.findViewById(R.id.chromecast_debug_switch);
            ToggleSwitch locationToggle = layout.findViewById(R.id.location_debug_switch);
            ToggleSwitch screenMirroringToggle = layout.findViewById(R.id.screen_mirroring_debug_switch);

            // Each switch is set from its stored preference, defaulting to false, before the
            // listener is attached. Restoring the state therefore does not write the preference
            // back or log a toggle.
            standardPlayerToggle.setChecked(PreferenceStore.getBoolean("STANDARD_PLAYER_DEBUG_ACTIVE", false));
            standardPlayerToggle.setOnCheckedChangeListener(this.debugToggleListener);
            chromecastToggle.setChecked(PreferenceStore.getBoolean("CHROMECAST_DEBUG_ACTIVE", false));
            chromecastToggle.setOnCheckedChangeListener(this.debugToggleListener);

            // The location and screen-mirroring rows are hidden along with their labels, and no
            // listener is attached to those two switches here.
            layout.findViewById(R.id.location_debug_label).setVisibility(View.GONE);
            layout.findViewById(R.id.screen_mirroring_debug_label).setVisibility(View.GONE);
            locationToggle.setVisibility(View.GONE);
            screenMirroringToggle.setVisibility(View.GONE);

            final TextView jwtAction = layout.findViewById(R.id.login_jwt_action);
            final DebugRow activeError = layout.findViewById(R.id.active_error);

            // The layout may lack either view, so the error wiring is skipped unless both are
            // found.
            if (activeError != null && jwtAction != null) {
                DebugConfig config = debugConfig;
                if (config != null) {
                    // The load is started with a null callback; its result arrives through the
                    // listener registered on the loader just below.
                    config.loader.load((LoadCallback) null);
                    jwtAction.setText(config.label);

                    // Both listeners are registered with this fragment as the first argument and
                    // are given the views they update.
                    debugConfig.loader.addListener(this, new LoadCompletedListener(this, jwtAction, activeError));
                    debugConfig.listener.addListener(this, new TimelineChangedListener(this, activeError));
                }

                jwtAction.setOnClickListener(new PlayerErrorListener(this, jwtAction));
            }

            // Throws an unchecked exception from the click handler on the UI thread, which crashes
            // the app on purpose. The click is reported to ViewInstrumentation and logged before
            // the throw.
            layout.findViewById(R.id.debug_testcrash_cta).setOnClickListener(view -> {
                ViewInstrumentation.onClick(view);
                DebugLog.log("DebugFrag", "Crash Test CTA clicked");
                throw new RuntimeException("Testing app crash from debug overlay");
            });

            // ProbeTask receives the inflated layout so it can fill views once it finishes off the
            // calling thread.
            new AsyncTaskExecutor(new ProbeTask(this, layout)).execute(new Void[0]);
        }

        final TextView tvMetrics = layout.findViewById(R.id.metrics);
        final View btnCopyMetrics = layout.findViewById(R.id.btn_copy_metrics);
        final String metricsSummary = MetricsHolder.instance.getSummary(true);
        tvMetrics.setText(metricsSummary);

        // bindCopyableField returns false when the clipboard service is missing. The copy button
        // is then hidden and neither view gets a click listener.
        if (bindCopyableField(tvMetrics, btnCopyMetrics, metricsSummary, "Device ID")) {
            btnCopyMetrics.setVisibility(View.VISIBLE);
        } else {
            btnCopyMetrics.setVisibility(View.GONE);
        }

        layout.findViewById(R.id.btn_close_debug).setOnClickListener(new DismissClickListener(this));

        final AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setView(layout);
        // Only info mode can be dismissed by back or an outside tap; the standard layout must be
        // closed with its close button.
        setCancelable(infoMode);

        final DebugDismissListener onDismissListener = new DebugDismissListener(this);
        builder.setOnDismissListener(onDismissListener);

        return builder.create();
    }

    // Verifies the instance identity hash through reflectively resolved methods and reports a mismatch
    // before the fragment is created.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // System.identityHashCode is called reflectively on this fragment, and the value is passed
        // to the check method below.
        try {
            int identityHash = ((java.lang.Integer) Class.forName("java.lang.System")
                    .getMethod("identityHashCode", Object.class).invoke(null, this)).intValue();
            // failure records any throwable from the reflective steps. break check jumps past the
            // normal path to the rethrow logic after the block.
            Throwable failure;
            check: {
                Object[] hashes;
                try {
                    Object[] hashArgs = {identityHash};
                    // Resolved Method objects are cached under fixed int keys in
                    // ReflectionCache.methodCache, so each lookup is done once and reused on later
                    // calls.
                    Object hashMethod = ReflectionCache.methodCache.get(1476894496);
                    if (hashMethod == null) {
                        int nameLengthArg = ExpandableListView.getPackedPositionGroup(0L) + 16;
                        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class checkClass = (Class) ReflectionCache.resolveClass(nameLengthArg,
                                (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 3139,
                                (char) Gravity.getAbsoluteGravity(0, 0));
                        byte nameLength = (byte) (NAME_TABLE[6] - 1);
                        byte nameSeed = nameLength;
                        Object[] name = new Object[1];
                        decodeName(nameLength, nameSeed, nameSeed, name);
                        hashMethod = checkClass.getMethod((String) name[0], int.class);
                        ReflectionCache.methodCache.put(1476894496, hashMethod);
                    }
                    // Invoked statically with the identity hash. The result is an array whose
                    // slots 0 and 1 each hold an int array.
                    hashes = (Object[]) ((Method) hashMethod).invoke(null, hashArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break check;
                }
                int expected = ((int[]) hashes[1])[0];
                int actual = ((int[]) hashes[0])[0];
                // Only a mismatch between the first elements of the two arrays leads to a report;
                // equal values go straight to normal creation.
                if (actual != expected) {
                    // The low 32 bits hold the XOR of the two values, and bits above them are set
                    // by the fixed mask. For example, actual 5 and expected 3 give XOR 6, so the
                    // report is 0xa00000006.
                    long report = (actual ^ expected) & 0xffffffffL | 0xa00000000L;
                    Object reporter;
                    try {
                        Object reporterMethod = ReflectionCache.methodCache.get(-77575167);
                        if (reporterMethod == null) {
                            reporterMethod = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getLongPressTimeout()
                                    >> 16) + 18, MotionEvent.axisFromString("") + 3690, (char) (Color.alpha(0) + 38501)))
                                    .getMethod("RemoteActionCompatParcelizer", null);
                            ReflectionCache.methodCache.put(-77575167, reporterMethod);
                        }
                        // The no-argument static method returns the object on which the report
                        // method is later invoked.
                        reporter = ((Method) reporterMethod).invoke(null, null);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break check;
                    }
                    ArrayList list = new ArrayList<>();
                    try {
                        Object sourceMethod = ReflectionCache.methodCache.get(643205330);
                        if (sourceMethod == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            int nameLengthArg = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 8;
                            int nameOffsetArg = 1477 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class sourceClass = (Class) ReflectionCache.resolveClass(nameLengthArg, nameOffsetArg,
                                    (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1));
                            byte nameLength = (byte) -ALT_NAME_TABLE[6];
                            byte nameSeed = (byte) (nameLength + 1);
                            Object[] name = new Object[1];
                            decodeAltName(nameLength, nameSeed, nameSeed, name);
                            sourceMethod = sourceClass.getMethod((String) name[0], null);
                            ReflectionCache.methodCache.put(643205330, sourceMethod);
                        }
                        Object source = ((Method) sourceMethod).invoke(null, null);
                        // The slots follow the read signature (int, long, List, String): a fixed
                        // int, the report value, an empty list and the looked-up source.
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = source;
                        reportArgs[2] = list;
                        reportArgs[1] = report;
                        reportArgs[0] = 769357237;
                        Object reportMethod = ReflectionCache.methodCache.get(-1250057175);
                        if (reportMethod == null) {
                            reportMethod = ((Class) ReflectionCache.resolveClass(20
                                    - (ViewConfiguration.getTapTimeout() >> 16), 3669 - Color.red(0),
                                    (char) Color.alpha(0)))
                                    .getMethod("read", int.class, long.class, List.class, String.class);
                            ReflectionCache.methodCache.put(-1250057175, reportMethod);
                        }
                        ((Method) reportMethod).invoke(reporter, reportArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break check;
                    }
                }
                // Reached only when the hashes match or the report call completed. super.onCreate
                // and the view-model setup therefore never run after a failed reflective step.
                super.onCreate(savedInstanceState);
                debugConfig = new ViewModelProvider(this).get(DebugConfig.class);
                loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
                return;
            }
            // Reflective invoke wraps the target's own exception, so the underlying cause is
            // rethrown when there is one and the raw throwable otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow lets a checked Throwable escape onCreate, which cannot declare it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Wires one copy action to both the text view and the button. The content string is captured
     * when this is called, so a later change to the text view's text is not what gets copied.
     */
    public final boolean bindCopyableField(TextView tv, View btnCopy, String content, String label) {
        ClipboardManager clip = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clip == null) return false;

        View.OnClickListener copyAction = v -> {
            ViewInstrumentation.onClick(v);
            ClipData data = ClipData.newPlainText(label, content);
            clip.setPrimaryClip(data);
            Toaster.show(label + " copied to clipboard");
        };

        tv.setOnClickListener(copyAction);
        btnCopy.setOnClickListener(copyAction);

        return true;
    }

    /**
     * Returns false here, so this class always uses the standard layout; a subclass can override
     * it to get the info layout.
     */
    public boolean isInfoMode() {
        return false;
    }

    /**
     * Maps the switch's view id to a preference key and writes the new state with
     * PreferenceStore.putBoolean. An id not listed leaves message empty, so the log line reads
     * just ": true" or ": false".
     */
    private final CompoundButton.OnCheckedChangeListener debugToggleListener = (buttonView, isChecked) -> {
        String message = "";

        if (buttonView.getId() == R.id.chromecast_debug_switch) {
            PreferenceStore.INSTANCE.putBoolean("CHROMECAST_DEBUG_ACTIVE", isChecked, true);
            message = "Chromecast debug toggled";
        } else if (buttonView.getId() == R.id.standard_player_debug_switch) {
            PreferenceStore.INSTANCE.putBoolean("STANDARD_PLAYER_DEBUG_ACTIVE", isChecked, true);
            message = "Standard player debug toggled";
        } else if (buttonView.getId() == R.id.location_debug_switch) {
            PreferenceStore.INSTANCE.putBoolean("setting_disable_location", isChecked, true);
            // The key stores "disable location", so a checked switch means the location check is
            // off, and the message says so.
            message = "Location check " + (isChecked ? "disabled" : "enabled");
        } else if (buttonView.getId() == R.id.screen_mirroring_debug_switch) {
            PreferenceStore.INSTANCE.putBoolean("ENABLE_SCREEN_MIRROR", isChecked, true);
            message = "Screen Mirroring " + (isChecked ? "disabled" : "enabled");
        }

        DebugLog.log("DebugFrag", message + ": " + isChecked);
    };

    /**
     * GONE takes the row out of layout entirely rather than leaving blank space as INVISIBLE
     * would.
     */
    static void setRowVisible(final boolean shouldShow, final DebugRow row) {
        if (shouldShow) {
            row.setVisibility(View.VISIBLE);
            return;
        }
        row.setVisibility(View.GONE);
    }

    // Decodes a method name used for reflective lookup from NAME_TABLE.
    private static void decodeName(byte length, int seed, byte offset, Object[] out) {
        int value = seed * 3 + 73;
        int index = 3 - offset * 3;
        int doubledLength = length * 2;
        byte[] table = NAME_TABLE;
        byte[] chars = new byte[doubledLength + 20];
        int lastPosition = doubledLength + 19;
        int position;
        if (table == null) {
            value += -lastPosition;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            chars[position] = (byte) value;
            index++;
            int nextPosition = position + 1;
            if (position == lastPosition) {
                out[0] = new String(chars, 0);
                return;
            }
            value += -table[index];
            position = nextPosition;
        }
    }

    // Decodes a method name used for reflective lookup from ALT_NAME_TABLE.
    private static void decodeAltName(byte offset, short length, int seed, Object[] out) {
        int doubledLength = length * 2;
        int value = 73 - seed * 3;
        byte[] table = ALT_NAME_TABLE;
        int index = offset + 4;
        byte[] chars = new byte[doubledLength + 20];
        int lastPosition = doubledLength + 19;
        int position;
        if (table == null) {
            position = 0;
            value = -index + value;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            chars[position] = (byte) value;
            if (position == lastPosition) {
                out[0] = new String(chars, 0);
                return;
            }
            position++;
            value = -table[index] + value;
        }
    }

    /**
     * The unchecked cast to the type variable is erased at run time, so any Throwable, checked
     * ones included, is thrown without a throws clause. The declared RuntimeException return only
     * lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
