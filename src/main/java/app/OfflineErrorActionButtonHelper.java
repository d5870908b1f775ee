/*
 * Turns an array of offline-error actions into buttons and carries out the action behind each
 * press. refreshButtons filters the actions array down to valid button types. It then either puts
 * ActionButtons in the container or, when a work-offline or downloads action is present, hands the
 * list to a dialog. addButtons and createButton fill either the container or an ErrorDialog
 * builder's three button slots, sharing buttonIndex as the slot counter. Presses from either path
 * reach handleAction, which lets overrideHandler act first and otherwise runs a built-in response
 * such as restarting, opening settings or launching a main-app screen.
 */
package app;

import com.bt.tve.otg.PlayerActivity;

import com.bt.tve.otg.BaseActivity;

import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;
import com.bt.tve.otg.MainActivity;
import com.bt.tve.otg.OfflineActivity;

import androidx.core.content.ContextCompat;

import o.ActionButtonClickListener;
import o.ConnectivityHandler;
import o.DialogActionListener;
import o.ConnectivityProvider;
import o.OfflineError;
import o.ErrorDialog;
import o.ProcessLaunchProvider;
import o.DialogActionClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Configures a set of action buttons and handles the supported actions such as RETRY,
 * deferring to an override handler if one is set.
 */
public final class OfflineErrorActionButtonHelper implements ConnectivityHandler, DialogActionListener {
    private static final String TAG = "OfflineErrorActionButtonHelper";

    private ActionListener listener;
    /**
     * Used to theme inline buttons and to start the system settings screens.
     */
    private final Context context;
    /**
     * Only passed on, to overrideHandler and to ProcessLaunchProvider.onBack.
     */
    private final ConnectivityProvider provider;

    /**
     * Must be set before refreshButtons builds inline buttons, since createButton adds to it
     * without a null check; it also supplies the DialogHost and context for the dialog path.
     */
    public ViewGroup container;
    /**
     * Raw actions to show; null entries, and entries whose uppercased name is empty, unknown or
     * not a button type, are skipped.
     */
    public OfflineError.Action[] actions;
    /**
     * When set, gets first chance at every action in handleAction; when null, the built-in
     * handling runs alone.
     */
    public ProcessLaunchProvider overrideHandler;

    static {
        ((Integer) MainApplication.dispatch(new Object[]{Integer.valueOf(2131165419)}, -1689409841, 1689409842, 2131165419)).intValue();
    }

    /**
     * Height given to each inline button's layout params.
     */
    private static final int buttonHeight = ((Integer) MainApplication.dispatch(new Object[]{Integer.valueOf(2131165418)}, -1689409841, 1689409842, 2131165418)).intValue();
    /**
     * Applied to all four margins of each inline button.
     */
    private static final int buttonMargin = ((Integer) MainApplication.dispatch(new Object[]{Integer.valueOf(2131166182)}, -1689409841, 1689409842, 2131166182)).intValue();
    /**
     * Zero-based position of the button being created, reset by addButtons; createButton reads it
     * to pick the first, second or third dialog slot.
     */
    private int buttonIndex;

    public OfflineErrorActionButtonHelper(Context context, ConnectivityProvider provider) {
        this.context = context;
        this.provider = provider;
    }

    /**
     * Rebuilds the buttons from actions; the container is cleared first so a repeat call does not
     * stack buttons, and it stays empty when actions is null or empty.
     */
    public final void refreshButtons() {
        String upperAction;
        ViewGroup viewGroup = this.container;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        OfflineError.Action[] actions = this.actions;
        if (actions == null || actions.length == 0) {
            return;
        }
        List<OfflineError.Action> buttonActions = new ArrayList<>();
        int length = actions.length;
        int i = 0;
        while (i < length) {
            OfflineError.Action action = actions[i];
            if (action != null) {
                String actionName = action.mAction;
                // Names are compared in upper case, so a name like "retry" matches RETRY; a null
                // name becomes null and counts as empty.
                if (!TextUtils.isEmpty(actionName != null ? actionName.toUpperCase() : null)) {
                    String checkedName = action.mAction;
                    // Only names isValid accepts reach valueOf in the else branch; unknown ones
                    // are logged and dropped.
                    if (!OfflineError.ActionType.isValid(checkedName != null ? checkedName.toUpperCase() : null)) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("Ignoring unrecognised button action:");
                        String ignoredName = action.mAction;
                        if (ignoredName != null) {
                            upperAction = ignoredName.toUpperCase();
                        } else {
                            upperAction = null;
                        }
                        sb.append(upperAction);
                        Log.w(TAG, sb.toString());
                    } else {
                        String validName = action.mAction;
                        if (validName != null) {
                            upperAction = validName.toUpperCase();
                        } else {
                            upperAction = null;
                        }
                        // Valid types whose isButton flag is false are dropped without a log.
                        if (OfflineError.ActionType.valueOf(upperAction).isButton) {
                            buttonActions.add(action);
                        }
                    }
                }
            }
            i++;
        }
        buttonActions.isEmpty();
        // If nothing survives the filter, the container is left empty.
        if (buttonActions.isEmpty()) {
            return;
        }
        // Scans for WATCH_MY_DOWNLOADS or WORK_OFFLINE: the first one found sends the whole
        // filtered list to a dialog and returns, and only when neither appears does the loop end
        // and build inline buttons. For [RETRY, WORK_OFFLINE], the first pass continues past RETRY
        // and the second shows the dialog.
        Iterator<OfflineError.Action> it = buttonActions.iterator();
        while (true) {
            if (!it.hasNext()) {
                addButtons(null, buttonActions);
                return;
            }
            OfflineError.Action action = it.next();
            String downloadsName = OfflineError.ActionType.WATCH_MY_DOWNLOADS.name();
            String actionName = action.mAction;
            if (!downloadsName.equals(actionName != null ? actionName.toUpperCase() : null)) {
                String offlineName = OfflineError.ActionType.WORK_OFFLINE.name();
                String otherName = action.mAction;
                if (!offlineName.equals(otherName != null ? otherName.toUpperCase() : null)) {
                    continue;
                }
            }
            DialogHost.Companion companion = DialogHost.Companion;
            DialogHost host = DialogHost.Companion.from(this.container);
            Context context = this.container.getContext();
            // With no DialogHost, or a context that is not a BaseActivity, nothing is shown and
            // the container stays empty.
            if (host != null && (context instanceof BaseActivity)) {
                // ShowDialogButtons gets this helper and the full filtered list, not only the
                // offline action.
                host.getDialogs().show((BaseActivity) context, new ShowDialogButtons(this, buttonActions, null));
            }
            return;
        }
    }

    /**
     * A null builder makes inline buttons in the container; a builder gets its button slots filled
     * instead. The first action is always highlighted, as is any HEAD_TO_SETTING action: for
     * [RETRY, HEAD_TO_SETTING, BACK] highlight runs true, true, false.
     */
    public final void addButtons(ErrorDialog.Builder with, List<OfflineError.Action> actions) {
        this.buttonIndex = 0;
        boolean highlight = true;
        Iterator<OfflineError.Action> it = actions.iterator();
        while (it.hasNext()) {
            OfflineError.Action next = it.next();
            String name = OfflineError.ActionType.HEAD_TO_SETTING.name();
            String actionName = next.mAction;
            if (name.equals(actionName != null ? actionName.toUpperCase() : null)) {
                highlight = true;
            }
            createButton(next, this.container, highlight, with);
            // Incremented after each button, so createButton sees 0, 1, 2 and so on for successive
            // actions.
            this.buttonIndex++;
            highlight = false;
        }
    }

    /**
     * With a null builder it builds a themed ActionButton and adds it to the container. Otherwise
     * it writes the label and listener into the builder slot chosen by buttonIndex, so it relies
     * on addButtons having set that counter.
     */
    private void createButton(OfflineError.Action action, ViewGroup container, boolean highlight, ErrorDialog.Builder with) {
        if (with == null) {
            // Highlighted buttons get the primary button style through the wrapped theme.
            Context contextThemeWrapper = new ContextThemeWrapper(this.context, highlight ? R.style.ErrorActionButton_Primary : R.style.ErrorActionButton);
            ActionButton button = new ActionButton(contextThemeWrapper, null, 0);
            // Full parent width and the shared button height.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, buttonHeight);
            int margin = buttonMargin;
            layoutParams.setMargins(margin, margin, margin, margin);
            button.setLayoutParams(layoutParams);
            // A label of exactly "Ok" is shown as "OK"; any other label is used unchanged.
            button.setText(!"Ok".equals(action.mLabel) ? action.mLabel : "OK");
            String name = OfflineError.ActionType.TRY_AGAIN.name();
            String actionName = action.mAction;
            // TRY_AGAIN buttons lose their background and take the guide label text color, so they
            // show as coloured text only.
            if (name.equals(actionName != null ? actionName.toUpperCase() : null)) {
                button.setBackground(null);
                button.setTextColor(ThemeColors.getColor(button.getContext(), R.color.guide_label_text));
            }
            // The listener is given this helper and the action it belongs to.
            button.setOnClickListener(new ActionButtonClickListener(this, action));
            container.addView(button);
            return;
        }
        DialogActionClickListener clickListener = new DialogActionClickListener(this, action);
        int index = this.buttonIndex;
        // Slots are filled by position: 0 first, 1 second, 2 third; a fourth or later action is
        // dropped, so the builder gets at most three buttons.
        if (index != 0) {
            if (index == 1) {
                with.params.secondButtonText = !"Ok".equals(action.mLabel) ? action.mLabel : "OK";
                with.params.secondButtonListener = clickListener;
                return;
            } else if (index == 2) {
                with.params.thirdButtonText = !"Ok".equals(action.mLabel) ? action.mLabel : "OK";
                with.params.thirdButtonListener = clickListener;
                return;
            } else {
                return;
            }
        }
        with.params.firstButtonText = !"Ok".equals(action.mLabel) ? action.mLabel : "OK";
        with.params.firstButtonListener = clickListener;
    }

    /** A button's tap (ActionButtonClickListener): its action is handled */
    @Override
    public final void onConnectivityAction(ConnectivityProvider.ConnectionState state) {
        handleAction((ConnectivityProvider.Action) state);
    }

    /** A dialog button's press (DialogActionClickListener): its action is handled */
    @Override
    public final void onItemSelected(ConnectivityProvider.Item item) {
        handleAction((ConnectivityProvider.Action) item);
    }

    /**
     * Resolves act's uppercased name to an ActionType, falling back to NONE when it is null or
     * unknown, then lets overrideHandler claim it before the built-in switch runs; act itself must
     * not be null.
     */
    public final void handleAction(OfflineError.Action act) {
        try {
            Log.v(TAG, "Processing action:" + act);
            String actionName = act.mAction;
            Intent intent = null;
            OfflineError.ActionType type = OfflineError.ActionType.isValid(actionName != null ? actionName.toUpperCase() : null) ? OfflineError.ActionType.valueOf(actionName != null ? actionName.toUpperCase() : null) : OfflineError.ActionType.NONE;
            // BACK, RETRY and TRY_AGAIN always stop at the override when one is set; any other
            // type stops there only if handle returns true, and otherwise falls through to the
            // switch.
            if (this.overrideHandler != null) {
                if (type.equals(OfflineError.ActionType.BACK)) {
                    Log.v(TAG, "BACK handling implemented by " + this.overrideHandler);
                    this.overrideHandler.onBack(this.provider);
                    return;
                } else if (type.equals(OfflineError.ActionType.RETRY)) {
                    Log.v(TAG, "RETRY handling implemented by " + this.overrideHandler);
                    this.overrideHandler.onRetry(this.provider);
                    return;
                } else if (type.equals(OfflineError.ActionType.TRY_AGAIN)) {
                    // TRY_AGAIN is handled exactly like RETRY.
                    Log.v(TAG, "RETRY handling implemented by " + this.overrideHandler);
                    this.overrideHandler.onRetry(this.provider);
                    return;
                } else {
                    if (this.overrideHandler.handle(this.provider, type)) {
                        Log.v(TAG, "Action handled by override in " + this.overrideHandler);
                        return;
                    }
                    Log.v(TAG, "Action not handled by override");
                }
            } else {
                Log.v(TAG, "No override handler specified");
            }
            // Reached with no override handler, or when the override's handle returned false.
            switch (type) {
                case CLOSE:
                    MainApplication.getInstance().close();
                    return;
                // Restarts with the error reason, reusing the intent of the activity dispatch
                // returns; with no activity, the intent passed is null.
                case RESTART: {
                    TVEApplication app = TVEApplication.getInstance();
                    MainApplication.RestartReason reason = MainApplication.RestartReason.RESTART_ERROR;
                    BaseActivity activity = (BaseActivity) MainApplication.dispatch(new Object[]{app}, -1991544025, 1991544027, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815);
                    app.restart(reason, activity != null ? activity.getIntent() : intent);
                    return;
                }
                case BACK:
                    // With no override, a new ProcessLaunchProvider performs BACK.
                    new ProcessLaunchProvider().onBack(this.provider);
                    return;
                case APP_SETTINGS:
                    launchActivity("com.bt.tve.otg.SETTINGS");
                    return;
                case DEVICE_SETTINGS:
                case HEAD_TO_SETTING:
                    // Unless the activity from dispatch is a MainActivity, it is finished before
                    // the system settings screen opens; dispatch is called once to test and again
                    // to finish.
                    if (!(((BaseActivity) MainApplication.dispatch(new Object[]{MainApplication.getInstance()}, -1991544025, 1991544027, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815)) instanceof MainActivity)) {
                        ((BaseActivity) MainApplication.dispatch(new Object[]{MainApplication.getInstance()}, -1991544025, 1991544027, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815)).finish();
                    }
                    this.context.startActivity(new Intent("android.settings.SETTINGS"));
                    return;
                case DEVICE_MGMT:
                    launchActivity("com.bt.tve.otg.DEVICEMANAGEMENT");
                    return;
                case LOCATION_SETTINGS:
                    this.context.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                    return;
                case PERMISSION_SETTINGS: {
                    // Opens this app's details page in system settings through a package: URI
                    // built from the package name.
                    Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    StringBuilder sb = new StringBuilder("package:");
                    sb.append(MainApplication.getInstance().getPackageName());
                    settingsIntent.setData(Uri.parse(sb.toString()));
                    this.context.startActivity(settingsIntent);
                    return;
                }
                case HELP: {
                    TVEApplication app = TVEApplication.getInstance();
                    String url = act.mUrl;
                    // Without an action URL, the native layer writes the default help URL into the
                    // builder.
                    if (url == null) {
                        StringBuilder sb = new StringBuilder();
                        Jni.bt_get_default_help_url(sb);
                        url = sb.toString();
                    }
                    app.openUrl(url);
                    return;
                }
                // With an override set, these types already returned above, so this throw happens
                // only when overrideHandler is null.
                case RETRY:
                case TRY_AGAIN:
                    throw new UnsupportedOperationException("Unreachable code - RETRY should be suppressed or handled");
                case RE_PAIR:
                    PairingHelper.rePair("Re-pair action from offline error handler");
                    return;
                case APP_STORE:
                    // Opens the store listing built from this app's package name.
                    MainApplication.getInstance().openUrl("https://play.google.com/store/apps/details?id=" + MainApplication.getInstance().getPackageName());
                    return;
                case WORK_OFFLINE:
                case WATCH_MY_DOWNLOADS: {
                    Log.d(TAG, "Attempting offline init");
                    new OfflineSupport();
                    // Success is only logged; the offline screen is launched whatever the init
                    // returns.
                    if (Jni.bttv_offline_init("") == 0) {
                        Log.v(TAG, "offline init done.");
                    }
                    BaseActivity activity = (BaseActivity) MainApplication.dispatch(new Object[]{MainApplication.getInstance()}, -1991544025, 1991544027, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815);
                    Intent offlineIntent = new Intent();
                    offlineIntent.setClass(MainApplication.getInstance(), OfflineActivity.class);
                    offlineIntent.addFlags(67108864);
                    offlineIntent.addFlags(536870912);
                    // The activity from dispatch is finished before OfflineActivity is started
                    // from the application's current context.
                    activity.finish();
                    TVEApplication.getInstance().getCurrentContext().startActivity(offlineIntent);
                    return;
                }
                case RESET_ENVIRONMENT: {
                    // The stored environment is removed first, so the restart with the
                    // config-invalid reason runs without it.
                    Preferences.instance.remove("ENVIRONMENT");
                    TVEApplication app = TVEApplication.getInstance();
                    MainApplication.RestartReason reason = MainApplication.RestartReason.RESTART_CONFIG_INVALID;
                    BaseActivity activity = (BaseActivity) MainApplication.dispatch(new Object[]{app}, -1991544025, 1991544027, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815);
                    app.restart(reason, activity != null ? activity.getIntent() : intent);
                    return;
                }
                // NONE and any other unlisted type do nothing.
                default:
                    return;
            }
        } catch (Throwable thrown) {
            // Every throwable, including checked ones from the reflective calls, is rethrown
            // unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Opens MainActivity with the given intent action after clearing away the current activity: a
     * player exits its player fragment, and any other non-main activity is finished. While the
     * activity is still finishing, a retry is posted, repeating until the activity dispatch
     * returns is no longer finishing.
     */
    final void launchActivity(String action) {
        try {
            Activity activity = (Activity) ((BaseActivity) MainApplication.dispatch(new Object[]{MainApplication.getInstance()}, -1991544025, 1991544027, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815));
            if (activity instanceof PlayerActivity) {
                ((PlayerFragment) ((PlayerActivity) activity).getSupportFragmentManager().findFragmentByTag("player_tag")).exit(false, "Offline error action - switch to " + action);
            } else if (!activity.isFinishing() && !(activity instanceof MainActivity)) {
                Log.w(TAG, "Activity being forcefully finished - should be handled with an ActionHandler");
                activity.finish();
            }
            // Also covers a MainActivity or player that is already finishing, so the launch never
            // starts from a finishing activity.
            if (activity.isFinishing()) {
                Log.w(TAG, "Waiting for the current activity to finish before launching app screen");
                // new Handler() binds to the calling thread's looper, so this must run on a looper
                // thread such as the main thread.
                new Handler().post(() -> launchActivity(action));
                return;
            }
            // The action string travels as the intent action, e.g. the settings or
            // device-management action from handleAction.
            Intent intent = new Intent(activity, MainActivity.class);
            intent.setAction(action);
            intent.addFlags(67108864);
            intent.addFlags(536870912);
            activity.startActivity(intent);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails; the RuntimeException return
        // type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
