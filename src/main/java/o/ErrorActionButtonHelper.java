/*
 * Turns a list of error actions into buttons and runs the action the user picks. addButtons
 * filters the actions through collectButtons. For each action that remains, it either adds a
 * styled button to buttonContainer or fills one of an AlertDialog.Builder's three slots, and wires
 * a click listener that receives this helper and the action. handleAction dismisses the owning
 * dialog and gives overrideHandler the first chance to act. Otherwise it falls back to the static
 * performAction, which maps each ActionType to an exit, restart, login, URL, settings screen or
 * activity switch. Settings screens inside the app go through launchSettingsScreen, which may
 * defer itself until the current activity has finished.
 */
package o;

import com.bt.tve.otg.PlayerActivity;

import com.bt.tve.otg.BaseActivity;

import com.bt.tve.otg.R;
import o.ConnectivityProvider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bt.tv.common.reporting.Log;

import java.util.ArrayList;
import java.util.List;
import androidx.appcompat.app.AlertDialog;

/**
 * Helper class to handle action buttons for error displays.
 */
public final class ErrorActionButtonHelper {

    public static final String TAG = "ErrorActionButtonHelper";
    /**
     * Size and margin of each inline button, fetched once when the class loads through
     * TvApplication.dispatch; only the path without an AlertDialog.Builder uses them.
     */
    private static final int BUTTON_WIDTH =
            ((Integer) TvApplication.dispatch(new Object[]{Integer.valueOf(2131165419)}, -1689409841, 1689409842, 2131165419)).intValue();
    private static final int BUTTON_HEIGHT =
            ((Integer) TvApplication.dispatch(new Object[]{Integer.valueOf(2131165418)}, -1689409841, 1689409842, 2131165418)).intValue();
    private static final int BUTTON_MARGIN =
            ((Integer) TvApplication.dispatch(new Object[]{Integer.valueOf(2131166182)}, -1689409841, 1689409842, 2131166182)).intValue();
    private final Context context;
    /**
     * Set only by the first constructor; when null, collectButtons adds no fallback button and
     * handleAction dismisses nothing.
     */
    public ErrorDialogFragment dialog;
    /**
     * When set, handleAction routes BACK and RETRY to it without asking and offers every other
     * action to its handle method before the default behaviour runs.
     */
    public ActionHandler overrideHandler;
    /**
     * Raw actions supplied by the caller; they must be assigned before addButtons, which returns
     * early when this is null or empty.
     */
    public ConnectivityProvider.Action[] buttons;
    /**
     * Target for inline buttons; addButtons clears it on every call, and it must be non-null
     * whenever addButtons is given a null builder.
     */
    ViewGroup buttonContainer;
    /**
     * Position of the button being added, reset to 0 by addButtons and read by addButton to pick
     * the dialog slot.
     */
    public int buttonIndex = 0;
    private final ConnectivityProvider provider;

    public ErrorActionButtonHelper(ErrorDialogFragment dialog, ConnectivityProvider provider) {
        this.dialog = dialog;
        context = dialog.getContext();
        this.provider = provider;
    }

    public ErrorActionButtonHelper(Context context, ConnectivityProvider provider) {
        this.context = context;
        this.provider = provider;
    }

    /**
     * Renders the displayable actions: the first gets the primary style and the rest the normal
     * style. With a builder, only the first three reach the dialog. Clearing the container first
     * means a repeated call replaces the inline buttons instead of appending to them.
     */
    public final void addButtons(AlertDialog.Builder adb) {
        if (buttonContainer != null) {
            buttonContainer.removeAllViews();
        }

        if (buttons == null || buttons.length == 0) {
            return;
        }

        List<ConnectivityProvider.Action> buttonsToDisplay = collectButtons();

        if (buttonsToDisplay.size() == 0) {
            return;
        }

        // Reset so that a second call starts again at the positive slot.
        buttonIndex = 0;
        boolean primary = true;
        for (ConnectivityProvider.Action button : buttonsToDisplay) {
            addButton(button, buttonContainer, primary, adb);
            primary = false;
            buttonIndex++;
        }
    }

    /**
     * Keeps each non-null action whose upper-cased name is a recognised ActionType flagged
     * enabled, in input order. For example, actions 'retry', null and 'bogus' yield just the
     * 'retry' action if RETRY is enabled, and 'bogus' is logged as unrecognised.
     */
    private List<ConnectivityProvider.Action> collectButtons() {

        List<ConnectivityProvider.Action> buttonsToDisplay = new ArrayList<>();
        for (ConnectivityProvider.Action button : buttons) {
            if (button == null) {
                continue;
            }
            // Case is ignored because names are compared after toUpperCase, so 'help' and 'HELP'
            // match the same type.
            if (TextUtils.isEmpty(button.mAction != null ? button.mAction.toUpperCase() : null)) {
                continue;
            }
            if (ConnectivityProvider.ActionType.isValid(button.mAction != null ? button.mAction.toUpperCase() : null)) {
                if (ConnectivityProvider.ActionType.valueOf(button.mAction != null ? button.mAction.toUpperCase() : null).enabled) {
                    buttonsToDisplay.add(button);
                }
            } else {
                Log.w(TAG, "Ignoring unrecognised button action:" + (button.mAction != null ? button.mAction.toUpperCase() : null));
            }
        }
        // A dialog must show at least one button, so when nothing survives the filter the action
        // from createNone is offered instead; a helper built from a plain context shows no buttons
        // at all.
        if (buttonsToDisplay.size() == 0 && dialog != null) {
            buttonsToDisplay.add(ConnectivityProvider.Action.createNone());
        }

        return buttonsToDisplay;
    }

    /**
     * Without a builder, creates a themed button view sized from the constants above and appends
     * it to the container; with a builder, registers the action on a dialog slot. Either way the
     * label 'Ok' is shown as 'OK' and any other label as given.
     */
    private void addButton(final ConnectivityProvider.Action button, ViewGroup buttonContainer, boolean primary, final AlertDialog.Builder adb) {
        if (adb == null) {
            int styleRes = R.style.ErrorActionButton;
            if (primary) {
                styleRes = R.style.ErrorActionButton_Primary;
            }
            handleOnBackStarted buttonView = new handleOnBackStarted(new ContextThemeWrapper(context, styleRes), null, 0);
            LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(BUTTON_WIDTH, BUTTON_HEIGHT);
            buttonLayoutParams.setMargins(BUTTON_MARGIN, BUTTON_MARGIN, BUTTON_MARGIN, BUTTON_MARGIN);
            buttonView.setLayoutParams(buttonLayoutParams);
            buttonView.setText(!"Ok".equals(button.mLabel) ? button.mLabel : "OK");
            buttonView.setOnClickListener(new ErrorButtonClickListener(this, button));
            buttonContainer.addView(buttonView);
        } else {
            ErrorDialogButtonListener adPlayerInfo = new ErrorDialogButtonListener(this, button);
            // The first three buttons fill the dialog's three button slots
            switch (buttonIndex) {
                case 0:
                    adb.setPositiveButton(!"Ok".equals(button.mLabel) ? button.mLabel : "OK", adPlayerInfo);
                    break;
                case 1:
                    adb.setNegativeButton(!"Ok".equals(button.mLabel) ? button.mLabel : "OK", adPlayerInfo);
                    break;
                case 2:
                    adb.setNeutralButton(!"Ok".equals(button.mLabel) ? button.mLabel : "OK", adPlayerInfo);
                    break;
                // Buttons from the fourth onwards have no slot and are dropped.
                default:
                    break;
            }
        }
    }

    /**
     * Called from the button click listeners. An action name that is null or unrecognised becomes
     * NONE, which performAction treats as a no-op. The dialog is dismissed allowing state loss, so
     * a dismissal after the host has saved its state does not throw.
     */
    public final void handleAction(ConnectivityProvider.Action button)
    {
        Log.v(TAG, "Processing action:" + button);
        ConnectivityProvider.ActionType action = ConnectivityProvider.ActionType.isValid(button.mAction != null ? button.mAction.toUpperCase() : null)
                ? ConnectivityProvider.ActionType.valueOf(button.mAction != null ? button.mAction.toUpperCase() : null)
                : ConnectivityProvider.ActionType.NONE;

        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
        // BACK and RETRY are claimed by the override without asking it; for any other action, a
        // false return from handle falls through to performAction.
        if (overrideHandler != null) {

            if (action.equals(ConnectivityProvider.ActionType.BACK)) {
                Log.v(TAG, "BACK handling implemented by " + overrideHandler);
                overrideHandler.handleBack(provider);
                return;
            }
            if (action.equals(ConnectivityProvider.ActionType.RETRY)) {
                Log.v(TAG, "RETRY handling implemented by " + overrideHandler);
                overrideHandler.handleRetry(provider);
                return;
            }
            if (overrideHandler.handle(provider, action)) {
                Log.v(TAG, "Action handled by override in " + overrideHandler);
                return;
            } else {
                Log.v(TAG, "Action not handled by override");
            }
        } else {
            Log.v(TAG, "No override handler specified");
        }

        // Reached with no override, or with an override that declined; a RETRY that arrives here
        // throws, so RETRY buttons need an override handler.
        performAction(provider, context, action);
    }

    /**
     * Runs the default behaviour for one action type. Every failure, including checked reflection
     * exceptions raised while looking up the current activity, is rethrown unchecked through
     * sneakyThrow.
     */
    public static void performAction(ConnectivityProvider provider, Context context, ConnectivityProvider.ActionType action) {
        try {
            switch (action) {
                // RETRY should always be suppressed or handled before reaching here
                case RETRY:
                    throw new UnsupportedOperationException("Unreachable code - RETRY should be suppressed or handled");

                case CLOSE:
                    TvApplication.getInstance().exit();
                    break;

                case BACK:
                    new ActionHandler().handleBack(provider);
                    break;

                case LOGIN:
                    com.bt.tve.otg.login.LoginRepository repository = com.bt.tve.otg.login.LoginRepository.instance;
                    com.bt.tve.otg.login.LoginRepository.startLogin(true, false);
                    break;

                case HELP:
                    TvApplication.getInstance().openUrl(provider.getHelpUrl());
                    break;

                case DEVICE_MGMT:
                    launchSettingsScreen(SettingsScreen.DEVICE_MANAGEMENT);
                    break;

                case SEND_LOGS:
                    new LogSender(provider.getErrorCode()).send(LogReport.Reason.DEFAULT);
                    break;

                case APP_STORE:
                    final String appPackageName = "https://play.google.com/store/apps/details?id=" + TvApplication.getInstance().getPackageName();
                    TvApplication.getInstance().openUrl(appPackageName);
                    break;

                // Removes the stored ENVIRONMENT setting and restarts the app with the
                // config-invalid reason, passing along the current activity's intent when one is
                // available.
                case RESET_ENVIRONMENT: {
                    ConfigStore.instance.remove("ENVIRONMENT");
                    TvApplication app = TvApplication.getInstance();
                    TvApplication.RestartReason reason = TvApplication.RestartReason.RESTART_CONFIG_INVALID;
                    BaseActivity currentActivity = (BaseActivity) TvApplication.dispatch(new Object[]{app}, -1991544025, 1991544027, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815);
                    app.restart(reason, currentActivity != null ? currentActivity.getIntent() : null);
                    break;
                }

                // Same restart sequence as above, but it keeps the configuration and reports an
                // error reason.
                case RESTART: {
                    TvApplication app = TvApplication.getInstance();
                    TvApplication.RestartReason reason = TvApplication.RestartReason.RESTART_ERROR;
                    BaseActivity currentActivity = (BaseActivity) TvApplication.dispatch(new Object[]{app}, -1991544025, 1991544027, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815);
                    app.restart(reason, currentActivity != null ? currentActivity.getIntent() : null);
                    break;
                }

                case RE_PAIR:
                    DevicePairing.repair("Re-pair action from " + provider.getErrorCode());
                    break;

                case NONE:
                    break;

                case WORK_OFFLINE:
                    // Opens the offline screen, clearing any activities above an existing instance
                    // of it, then finishes the current activity.
                    BaseActivity activity = (BaseActivity) TvApplication.dispatch(new Object[]{TvApplication.getInstance()}, -1991544025, 1991544027, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815);
                    Intent intent = new Intent();

                    intent.setClass(TvApplication.getInstance(), OfflineActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                    activity.startActivity(intent);
                    activity.finish();
                    break;

                case APP_SETTINGS:
                    launchSettingsScreen(SettingsScreen.SETTINGS);
                    break;

                case DEVICE_SETTINGS:
                    // Finishes the current activity unless it is the main screen, then opens the
                    // system settings.
                    if (!(TvApplication.dispatch(new Object[]{TvApplication.getInstance()}, -1991544025, 1991544027, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815) instanceof com.bt.tve.otg.MainActivity)) {
                        ((BaseActivity) TvApplication.dispatch(new Object[]{TvApplication.getInstance()}, -1991544025, 1991544027, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815)).finish();
                    }
                    context.startActivity(new Intent(Settings.ACTION_SETTINGS));
                    break;

                case PLAYER_SETTINGS:
                    launchSettingsScreen(SettingsScreen.PLAYER_SETTINGS);
                    break;

                case PERMISSION_SETTINGS:
                    // Opens the system details page for this app's own package, identified by a
                    // package: URI.
                    Intent permissionSettingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    String packageName = "package:" + TvApplication.getInstance().getPackageName();
                    permissionSettingsIntent.setData(Uri.parse(packageName));

                    context.startActivity(permissionSettingsIntent);
                    break;

                case LOCATION_SETTINGS:
                    Intent locationSettingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    context.startActivity(locationSettingsIntent);
                    break;

                case PIP_SETTINGS:
                    // Opens the picture-in-picture settings for this package, passing the action
                    // name as a literal string.
                    Intent pipSettingsIntent = new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS");
                    String pipPackageName = "package:" + TvApplication.getInstance().getPackageName();
                    pipSettingsIntent.setData(Uri.parse(pipPackageName));

                    context.startActivity(pipSettingsIntent);
                    break;

                default:
                    break;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Leaves the current activity and opens a MainActivity screen. Inside the player it asks the
     * player fragment to exit, or finishes the activity if no fragment is found; any other
     * activity except MainActivity is finished. If the activity is still finishing and is not the
     * task root, the whole method is posted to the main looper and retried later. The launch
     * therefore happens only once the old activity no longer blocks it.
     */
    private static void launchSettingsScreen(final SettingsScreen intentActionString) {
        try {
            BaseActivity activity = (BaseActivity) TvApplication.dispatch(new Object[]{TvApplication.getInstance()}, -1991544025, 1991544027, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815);
            if (activity instanceof PlayerActivity) {
                VideoPlayerFragment PlayerFragment = (VideoPlayerFragment) ((PlayerActivity) activity).getSupportFragmentManager().findFragmentByTag("player_tag");
                if (PlayerFragment != null) {
                    PlayerFragment.exitPlayer(false, "Error action - switch to " + intentActionString);
                } else {
                    Log.e(TAG, "PlayerFragment is null whilst trying to exit the player gracefully, Finishing the activity forcefully");
                    activity.finish();
                }
            } else if (!activity.isFinishing() && !(activity instanceof com.bt.tve.otg.MainActivity)) {
                Log.w(TAG, "Activity being forcefully finished - should be handled with an ActionHandler");
                activity.finish();
            }

            if (activity.isFinishing() && !activity.isTaskRoot()) {
                Log.w(TAG, "Waiting for the current activity to finish before launching app screen");
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> launchSettingsScreen(intentActionString));
            } else {
                String intentAction;
                // SETTINGS and PLAYER_SETTINGS both open the same settings action; only
                // DEVICE_MANAGEMENT differs.
                switch (intentActionString) {
                    case SETTINGS:
                    case PLAYER_SETTINGS:
                        intentAction = "com.bt.tve.otg.SETTINGS";
                        break;

                    case DEVICE_MANAGEMENT:
                        intentAction = "com.bt.tve.otg.DEVICEMANAGEMENT";
                        break;

                    default:
                        Log.e(TAG, "Invalid intent action; returning");
                        return;
                }

                // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and removes anything
                // above it instead of stacking a new copy.
                Intent mainIntent = new Intent(activity, com.bt.tve.otg.MainActivity.class);
                mainIntent.setAction(intentAction);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(mainIntent);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler infer T as RuntimeException at call sites, so
        // checked exceptions pass through without a throws clause; the declared return value is
        // never produced.
        throw (T) thrown;
    }

    /**
     * Settings destinations understood by launchSettingsScreen; each maps to an intent action for
     * MainActivity.
     */
    enum SettingsScreen {
        SETTINGS,
        DEVICE_MANAGEMENT,
        PLAYER_SETTINGS
    }

}
