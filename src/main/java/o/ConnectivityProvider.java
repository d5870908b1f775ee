/*
 * Models an error that the app reports and shows. buildError has the native layer
 * (Jni.bt_get_error) write the error's JSON into a StringBuilder, reports the error through
 * ErrorNotifier, and parses the JSON with GsonParser. The PostProcessable hook onDeserialized then
 * trims the parsed actions to enabled, labelled ones. Views ask for buttons through buildActions
 * or filterActions, which drop or add actions according to connectivity, login state, whether a
 * handler supports retry, and the error code. getMessage and getHtmlMessage format the description
 * with formatArgs and append the code; Action and ActionType describe one button and the known
 * action names.
 */
package o;

import com.bt.tve.otg.model.ImageSource;

import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;
import com.bt.tve.otg.login.LoginRepository;
import com.bt.tve.otg.util.ConnectivityState;
import com.bt.tve.otg.util.ConnectivityUtils;
import com.bt.tve.otg.util.GsonParser;
import com.bt.tve.otg.util.OfflineState;
import com.google.gson.JsonParseException;

import com.google.gson.annotations.SerializedName;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;

public class ConnectivityProvider implements Parcelable, GsonParser.PostProcessable, ErrorReporter {
    /**
     * Rebuilds instances through the Parcel constructor; newArray allocates an array of the
     * requested size, as the Parcelable contract needs.
     */
    public static final Creator<ConnectivityProvider> CREATOR = new Creator<ConnectivityProvider>() {
        @Override
        public final ConnectivityProvider[] newArray(int size) {
            return new ConnectivityProvider[size];
        }

        @Override
        public final ConnectivityProvider createFromParcel(Parcel in) {
            return new ConnectivityProvider(in);
        }
    };
    /**
     * Log tag for every log call in this class.
     */
    private static final String TAG = "ErrorResponse";
    public static String FALLBACK_CODE = "O054";
    /** Prefix of the codes for errors raised by the app itself rather than the backend. */
    public static final String CLIENT_ERROR = "O";
    /**
     * After onDeserialized this holds at least one action, a NONE "OK" button when nothing else
     * qualifies; setActions can still replace it with any array.
     */
    @SerializedName("actions")
    protected Action[] mActions;
    @SerializedName("cid")
    protected String mCorrelationId;
    @SerializedName("debugInfo")
    protected String mDebugInfo;
    @SerializedName("description")
    protected String mDescription;
    @SerializedName("errorCode")
    protected String mErrorCode;
    @SerializedName("internalDescription")
    protected String mInternalDescription;
    /**
     * Switches buildActions to its fixed network button set and makes isCritical true.
     */
    @SerializedName("isNetworkRelated")
    protected boolean mIsNetworkRelated;
    @SerializedName("reportOnly")
    protected boolean mReportOnly;
    @SerializedName("title")
    protected String mTitle;
    /**
     * Read by needsContentImage; writeToParcel does not write it, so a copy rebuilt from a Parcel
     * reads false.
     */
    @SerializedName("showContentImage")
    protected boolean mShowContentImage;
    /** The image of the content that the error is about, shown with it when the error asks for one */
    public transient ImageSource contentImage;
    /**
     * Set by createWithFlag and carried through parceling as the last byte.
     */
    public boolean flag;
    /**
     * Transient, so Gson skips it, but it is parceled; getMessage and getHtmlMessage pass it as
     * the varargs of String.format, and null passes no arguments.
     */
    public transient String[] formatArgs = null;
    public transient boolean failed = false;
    /** False for a location refusal that a check reuses (app.LocationManagerBase) */
    public transient boolean isFresh = true;
    public ErrorContext resetStream;

    static {
        new ConnectivityProvider("DUMMY", "Placeholder only - not reported", "", "", "");
    }

    /**
     * Builds an error directly, with no native lookup and no report; title and flags keep their
     * defaults and the only action is NONE.
     */
    private ConnectivityProvider(String errorCode, String internalDescription, String debugInfo, String description, String correlationId) {
        this.mErrorCode = errorCode;
        this.mInternalDescription = internalDescription;
        this.mDebugInfo = debugInfo;
        this.mDescription = description;
        this.mCorrelationId = correlationId;
        this.mActions = new Action[]{Action.createNone()};
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a change to one method must
     * be made in the other, or every later field is misread.
     */
    protected ConnectivityProvider(Parcel in) {
        this.mErrorCode = in.readString();
        this.mInternalDescription = in.readString();
        this.mDebugInfo = in.readString();
        this.mTitle = in.readString();
        this.mDescription = in.readString();
        this.mCorrelationId = in.readString();
        // Starts true and is cleared unless the byte is 1, so the result equals comparing the byte
        // with 1.
        boolean reportOnly = true;
        this.mIsNetworkRelated = in.readByte() == (byte) 1;
        if (in.readByte() != (byte) 1) {
            reportOnly = false;
        }
        this.mReportOnly = reportOnly;
        // Mirrors writeTypedArray; a null array written there comes back as null here.
        this.mActions = in.createTypedArray(Action.CREATOR);
        this.formatArgs = in.createStringArray();
        this.flag = in.readByte() == (byte) 1;
    }

    /**
     * Every factory goes through buildError, so each created error is also reported, not only
     * returned.
     */
    public static ConnectivityProvider create(String errorCode, String internalDescription, String debugInfo, String formatArgs) {
        return buildError(errorCode, internalDescription, debugInfo, formatArgs);
    }

    public static ConnectivityProvider create(String errorCode, String internalDescription) {
        return buildError(errorCode, internalDescription, null, null);
    }

    /**
     * The flag is set on the instance after parsing, so it overrides whatever the JSON gave.
     */
    public static ConnectivityProvider createWithFlag(String errorCode, String internalDescription, String debugInfo, boolean flag) {
        ConnectivityProvider ret = buildError(errorCode, internalDescription, debugInfo, null);
        ret.flag = flag;
        return ret;
    }

    /**
     * The error is reported before its JSON is parsed, so the report goes out even if parsing then
     * fails.
     */
    private static ConnectivityProvider buildError(String errorCode, String internalDescription, String debugInfo, String formatArgs) {
        StringBuilder sb = new StringBuilder();
        new Jni();
        com.bt.tve.otg.Jni.bt_get_error(errorCode, internalDescription, debugInfo, formatArgs, sb);
        Log.v(TAG, "Created error:" + sb);
        ErrorNotifier.notifyError(errorCode, internalDescription, debugInfo, formatArgs);
        return GsonParser.fromJson(sb.toString(), ConnectivityProvider.class);
    }

    /**
     * Passes "displayOnly" as the internal description and empty debug info and format arguments;
     * the error is still reported like any other.
     */
    public static ConnectivityProvider createDisplayOnly(String errorCode) {
        return buildError(errorCode, "displayOnly", "", "");
    }

    public final void setActions(Action[] actions) {
        this.mActions = actions;
    }

    public final boolean needsContentImage() {
        return this.mShowContentImage;
    }

    public final boolean isNetworkRelated() {
        return this.mIsNetworkRelated;
    }

    /** A network error speaks for the whole page, not for one feed alone */
    @Override
    public final boolean isCritical() {
        return isNetworkRelated();
    }

    @Override
    public final String getReportedErrors() {
        return getErrorDetails();
    }

    /**
     * Compares exact names without upper-casing, so a lower-case "login" does not count here,
     * unlike in filterActions; mActions must not be null.
     */
    public final boolean hasLoginAction() {
        for (Action action : this.mActions) {
            if (ActionType.LOGIN.name().equals(action.mAction) || ActionType.FORCE_LOGIN.name().equals(action.mAction) || ActionType.RE_LOGIN.name().equals(action.mAction)) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasUpsellAction() {
        if (this.mActions == null) {
            return false;
        }
        for (Action action : this.mActions) {
            if (action.isUpsell()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the type of the first upsell action, or null when there is none; mActions must not
     * be null.
     */
    public final ActionType getUpsellAction() {
        for (Action action : this.mActions) {
            if (action.isUpsell()) {
                String actionName = action.mAction;
                // isUpsell only matches exact upper-case enum names, so actionName is non-null
                // here and valueOf cannot fail.
                return ActionType.valueOf(actionName != null ? actionName.toUpperCase() : null);
            }
        }
        return null;
    }

    public final String getErrorCode() {
        return this.mErrorCode;
    }

    /** The error's code, under the name that the recordings list's check reads. */
    public final String getError() {
        return this.mErrorCode;
    }

    public final String getErrorCodeSuffix() {
        // Drops the first character, so "O054" gives "054"; a null code stays null.
        return this.mErrorCode == null ? null : this.mErrorCode.substring(1);
    }

    public final String getInternalDescription() {
        return this.mInternalDescription;
    }

    /** The error's description as an error view shows it (BTErrorView, OfflineErrorView): getMessage's */
    public final String getDescription() {
        return getMessage();
    }

    /** The line under the error's message in an error view: its detail, the internal description */
    public final String getDetail() {
        return this.mInternalDescription;
    }

    public final String getDebugInfo() {
        return this.mDebugInfo;
    }

    /** Where the error arose: its debug info, the "source" that Jni.bt_get_error is given */
    public final String getSource() {
        return this.mDebugInfo;
    }

    public final String getTitle() {
        return this.mTitle;
    }

    /**
     * Formats the description with formatArgs, then appends the code: a description "Cannot play
     * %s", arguments {"Film"} and code "P001" give "Cannot play Film (P001)".
     */
    public final String getMessage() {
        if (this.mDescription != null) {
            return new StringBuilder().append(String.format(this.mDescription, (Object[]) this.formatArgs)).append(" (").append(this.mErrorCode).append(")").toString();
        }
        Log.e(TAG, "Have an error with no description!");
        // The fallback text when there is no description; hasMessage tells callers when this
        // applies.
        return "Unknown error (AN999)";
    }

    /** False when the error has no description of its own, and getMessage gives the fallback. */
    public final boolean hasMessage() {
        return this.mDescription != null;
    }

    public final CharSequence getHtmlMessage() {
        if (this.mDescription == null) {
            Log.e(TAG, "Have an error with no description!");
            return "Unknown error (AN999)";
        }
        // The same string getMessage builds, which is then parsed as HTML.
        String msg = new StringBuilder().append(String.format(this.mDescription, (Object[]) this.formatArgs)).append(" (").append(this.mErrorCode).append(")").toString();
        // The two-argument fromHtml exists from API 24, and flag 0 is the legacy mode; older
        // devices use the single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(msg, 0);
        }
        return Html.fromHtml(msg);
    }

    public final Action[] filterActions(ProcessLaunchProvider handler) {
        // Retry is allowed only when a handler is given and it supports retry for this error.
        return filterActions(handler != null && handler.supportsRetry(this));
    }

    /**
     * Network errors get a fixed button set in place of the stored actions. Other errors keep
     * their stored actions, except BACK for GY144. Unlike filterActions, it does no WORK_OFFLINE
     * or LOGIN filtering and adds no share-logs button.
     */
    public final Action[] buildActions(ProcessLaunchProvider handler) {
        try {
            boolean canRetry;
            int i = 0;
            if (handler == null || !handler.supportsRetry(this)) {
                canRetry = false;
            } else {
                canRetry = true;
            }
            AbstractCollection actions = new ArrayList();
            // Traced: online with retry support gives WATCH_MY_DOWNLOADS, HEAD_TO_SETTING,
            // TRY_AGAIN; offline without retry support gives only HEAD_TO_SETTING.
            if (this.mIsNetworkRelated) {
                // Downloads are only offered while the device is not already offline
                if (!(((ConnectivityState) ConnectivityUtils.dispatch(new Object[]{ConnectivityUtils.getInstance()}, -1991544025, 1991544027, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, new Object[0])).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815)) instanceof OfflineState)) {
                    ConnectivityUtils.getInstance();
                    actions.add(Action.create(ActionType.WATCH_MY_DOWNLOADS, "Watch my downloads"));
                }
                ConnectivityUtils.getInstance();
                actions.add(Action.create(ActionType.HEAD_TO_SETTING, "Head to settings"));
                if (canRetry) {
                    ConnectivityUtils.getInstance();
                    actions.add(Action.create(ActionType.TRY_AGAIN, "Try again"));
                }
            } else {
                // Stored actions are copied in their original order.
                Action[] actionArr = this.mActions;
                int length = actionArr.length;
                while (i < length) {
                    Action a = actionArr[i];
                    String name = ActionType.BACK.name();
                    String str = a.mAction;
                    // BACK is matched case-insensitively, and it is dropped only for error GY144.
                    if (name.equals(str != null ? str.toUpperCase() : null) && "GY144".equals(this.mErrorCode)) {
                        Log.v(TAG, "Removing BACK action to force user to re-pair");
                    } else {
                        actions.add(a);
                    }
                    i++;
                }
            }
            return (Action[]) actions.toArray(new Action[actions.size()]);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** The error's buttons as a handler's error view or dialog shows them: buildActions' */
    public final Action[] getActions(ProcessLaunchProvider handler) {
        return buildActions(handler);
    }

    /** The start screen's buttons (ui.ErrorView): its listener takes no retry, so none is offered */
    public final Action[] getActions(core.ErrorActionListener listener) {
        // The listener is ignored; the result is getVisibleActions', with RETRY removed.
        return getVisibleActions();
    }

    /** The buttons of an error shown with the info icon (o.ErrorView): filterActions' */
    public final Action[] getInfoActions(ProcessLaunchProvider handler) {
        return filterActions(handler);
    }

    /** The buttons of an error view (BTErrorView.showError): buildActions' */
    public final Action[] getButtons(ProcessLaunchProvider handler) {
        return buildActions(handler);
    }

    /** The buttons of an error view shown with the info icon (BTErrorView): filterActions' */
    public final Action[] getInlineButtons(ProcessLaunchProvider handler) {
        return filterActions(handler);
    }

    /**
     * The actions as a screen of the scope shows them; a dialog handles a retry itself
     * (LoginErrorDialogFragment tries the login again), so its RETRY stays.
     */
    public final Action[] getActions(ActionScope scope) {
        return filterActions(scope == ActionScope.DIALOG);
    }

    public final Action[] getVisibleActions() {
        // Retry is disallowed, so every RETRY action is removed.
        return filterActions(false);
    }

    /** True when the error has actions to offer (the status views then show its buttons) */
    public final boolean canRetry() {
        // Also true for GD, GP and GY codes in logging builds, because filterActions appends a
        // share-logs button to them.
        return getVisibleActions().length != 0;
    }

    /** What is known of the error, as the error log reads it */
    public final String getErrorDetails() {
        // The same text as toString.
        return toString();
    }

    public final String getCorrelationId() {
        return this.mCorrelationId;
    }

    public final String getHelpUrl() {
        // The first HELP action, matched case-insensitively, decides the result: its own URL, or
        // the native default written into a StringBuilder; with no HELP action the result is "".
        // mActions must not be null.
        for (Action action : this.mActions) {
            String name = ActionType.HELP.name();
            String actionName = action.mAction;
            if (name.equals(actionName != null ? actionName.toUpperCase() : null)) {
                if (action.mUrl != null) {
                    return action.mUrl;
                }
                StringBuilder sb = new StringBuilder();
                Jni.bt_get_default_help_url(sb);
                return sb.toString();
            }
        }
        return "";
    }

    @Override
    public String toString() {
        // Joins the code, the internal description, the description and the debug info, as in "X,
        // debug:a, message:b, debug:c".
        return new StringBuilder().append(this.mErrorCode).append(", debug:").append(this.mInternalDescription).append(", message:").append(this.mDescription).append(", debug:").append(this.mDebugInfo).toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mErrorCode);
        dest.writeString(this.mInternalDescription);
        dest.writeString(this.mDebugInfo);
        dest.writeString(this.mTitle);
        dest.writeString(this.mDescription);
        dest.writeString(this.mCorrelationId);
        // Booleans travel as one byte each, 1 for true and 0 for false.
        dest.writeByte((byte) (this.mIsNetworkRelated ? 1 : 0));
        dest.writeByte((byte) (this.mReportOnly ? 1 : 0));
        dest.writeTypedArray(this.mActions, flags);
        dest.writeStringArray(this.formatArgs);
        dest.writeByte((byte) (this.flag ? 1 : 0));
    }

    /**
     * Removes NONE and BACK by exact name, then appends RETRY "Retry" and CLOSE "Close app" unless
     * the array already had them. Traced: [NONE] becomes [RETRY, CLOSE]; [HELP, RETRY] becomes
     * [HELP, RETRY, CLOSE].
     */
    public final void addInitFailureActions() {
        Log.d(TAG, "Adding init failure actions");
        ArrayList<Action> buttons = new ArrayList<>();
        for (Action a : this.mActions) {
            if (ActionType.NONE.name().equals(a.mAction) || ActionType.BACK.name().equals(a.mAction)) {
                Log.d(TAG, "Removing button " + a.mAction);
            } else {
                buttons.add(a);
            }
        }
        addAction(buttons, ActionType.RETRY, "Retry");
        addAction(buttons, ActionType.CLOSE, "Close app");
        // mActions is replaced only after both addAction calls, because they check the old array.
        this.mActions = buttons.toArray(new Action[0]);
        this.mErrorCode.equals("N009");
    }

    @Override
    public final void onDeserialized() {
        List buttons = new ArrayList();
        if (this.mActions != null) {
            for (Action a : this.mActions) {
                if (ActionType.FORCED_LOGOUT.name().equals(a.mAction)) {
                    LoginRepository loginRepository = LoginRepository.instance;
                    LoginRepository.handleForcedLogout();
                } else if (ActionType.fromName(a.mAction).enabled && !TextUtils.isEmpty(a.mAction) && !TextUtils.isEmpty(a.mLabel)) {
                    buttons.add(a);
                }
            }
        }
        // Guarantees a button, so views never get an empty action list from parsing.
        if (buttons.isEmpty()) {
            buttons.add(Action.createNone());
        }
        // The array is sized to the list, so toArray fills it in place.
        Action[] actions = new Action[buttons.size()];
        this.mActions = actions;
        this.mActions = (Action[]) buttons.toArray(actions);
    }

    /**
     * Applies, in this order: WORK_OFFLINE is dropped while offline, RETRY unless canRetry, LOGIN
     * while logged in, and any action with an empty name or label. Names are matched
     * case-insensitively. Some error codes in logging builds then get a share-logs button.
     */
    private Action[] filterActions(boolean canRetry) {
        try {
            AbstractCollection filteredActions = new ArrayList();
            if (this.mActions != null) {
                for (Action action : this.mActions) {
                    String name = ActionType.WORK_OFFLINE.name();
                    String str = action.mAction;
                    if (name.equals(str != null ? str.toUpperCase() : null) && ((ConnectivityState) ConnectivityUtils.dispatch(new Object[]{ConnectivityUtils.getInstance()}, -1991544025, 1991544027, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, new Object[0])).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815)) instanceof OfflineState) {
                        Log.v(TAG, "Removing WORK_OFFLINE action when already offline");
                    } else {
                        name = ActionType.RETRY.name();
                        str = action.mAction;
                        if (name.equals(str != null ? str.toUpperCase() : null) && !canRetry) {
                            Log.v(TAG, "Removing RETRY action which isn't supported by this handler");
                        } else {
                            name = ActionType.LOGIN.name();
                            str = action.mAction;
                            if (name.equals(str != null ? str.toUpperCase() : null)) {
                                LoginRepository loginRepository = LoginRepository.instance;
                                if (LoginRepository.isLoggedIn()) {
                                    Log.v(TAG, "Removing LOGIN action when already logged in");
                                    // Skips straight to the next action, so a LOGIN that was
                                    // dropped never reaches the emptiness checks.
                                    continue;
                                }
                            }
                            str = action.mAction;
                            if (!TextUtils.isEmpty(str != null ? str.toUpperCase() : null)) {
                                // Only whether the label is empty counts here; the action is added
                                // with its label as stored.
                                if (!TextUtils.isEmpty("Ok".equals(action.mLabel) ? "OK" : action.mLabel)) {
                                    filteredActions.add(action);
                                }
                            }
                        }
                    }
                }
            }
            // For example, code "GY144" in a logging build gets "Share Logs" appended, even when
            // every other action was filtered out.
            if (Log.isLoggingBuild() && this.mErrorCode != null && (this.mErrorCode.startsWith("GD") || this.mErrorCode.startsWith("GP") || this.mErrorCode.startsWith("GY"))) {
                filteredActions.add(Action.createShareLogs());
            }
            Action[] actionArr = new Action[filteredActions.size()];
            actionArr = (Action[]) filteredActions.toArray(actionArr);
            return actionArr;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void addAction(ArrayList<Action> actions, ActionType actionType, String actionLabel) {
        // Checks the array as it was before addInitFailureActions rebuilt it, by exact name,
        // skipping null entries; a match means the action is already among the kept buttons.
        for (Action a : this.mActions) {
            if (a != null && actionType.name().equals(a.mAction)) {
                Log.d(TAG, "No need to add action " + actionType.name());
                return;
            }
        }
        Log.d(TAG, "Adding action " + actionType.name());
        Action action = new Action();
        action.mAction = actionType.name();
        action.mLabel = actionLabel;
        actions.add(action);
    }

    /**
     * Logs a new Exception for its stack trace, then creates and reports M001 in place of the
     * unknown code, with that code in the internal description and formatArgs in the debug info.
     */
    public static ConnectivityProvider createError(String errorCode, String formatArgs) {
        Log.e(TAG, "Error code " + errorCode + " not recognised", new Exception());
        return create("M001", "Unable to find error code " + errorCode, "description " + formatArgs, null);
    }

    public static void report(String errorCode, String internalDescription, String debugInfo, String formatArgs) {
        // The created error is discarded; creating it is what reports it.
        create(errorCode, internalDescription, debugInfo, formatArgs);
    }

    /** Reports this error through MisHelper, as creating one does; it is not shown. */
    public final void report() {
        MisHelper.sendProvider(this);
    }

    /**
     * A null parse result becomes O035, and a JsonParseException becomes O036 with the raw JSON as
     * debug info; both are reported. An error parsed successfully is returned without a report
     * here.
     */
    public static ConnectivityProvider fromJson(String json) {
        try {
            ConnectivityProvider r = GsonParser.fromJson(json, ConnectivityProvider.class);
            if (r != null) {
                return r;
            }
            return create("O035", "Request to report error with empty JSON", null, null);
        } catch (JsonParseException e) {
            return create("O036", "Failed to parse error JSON", json, null);
        }
    }

    // Rethrows checked exceptions from the reflective lookups without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
        // RuntimeException return type lets callers write throw sneakyThrow(...), and the method
        // never returns.
        throw (T) thrown;
    }

    /**
     * What buildError notifies of each error it creates: MisHelper.sendError reports it. (o/ErrorNotifier, a copy of
     * Media3's player error event, only shares the name and stays out of the build.)
     */
    static final class ErrorNotifier {
        static void notifyError(String errorCode, String internalDescription, String debugInfo, String formatArgs) {
            MisHelper.sendError(errorCode, internalDescription, debugInfo, formatArgs);
        }
    }

    /** The state that an error's retry is checked in (ProcessLaunchProvider.canRetry) */
    public interface State {
    }

    /** An error's action as a button's click listener holds it (o.ActionButtonClickListener): every Action */
    public interface ConnectionState {
    }

    /** An error's action as a dialog button's click listener holds it (o.DialogActionClickListener): every Action */
    public interface Item {
    }

    /**
     * One button: an action name, a label and an optional URL, read from JSON through the
     * SerializedName fields and passed between components as a Parcelable.
     */
    public static class Action implements Parcelable, ConnectionState, Item {
        public static final Creator<Action> CREATOR = new Creator<Action>() {
            @Override
            public final Action[] newArray(int size) {
                return new Action[size];
            }

            @Override
            public final Action createFromParcel(Parcel in) {
                return new Action(in);
            }
        };
        @SerializedName("action")
        public String mAction;
        @SerializedName("label")
        public String mLabel;
        @SerializedName("url")
        public String mUrl;

        private Action() {
        }

        /**
         * Reads the label, the action and the URL in the same order writeToParcel writes them.
         */
        protected Action(Parcel in) {
            this.mLabel = in.readString();
            this.mAction = in.readString();
            this.mUrl = in.readString();
        }

        /**
         * ActionType does not override toString, so mAction holds the enum name "NONE".
         */
        public static Action createNone() {
            Action a = new Action();
            ConnectivityUtils.getInstance();
            a.mLabel = "OK";
            a.mAction = ActionType.NONE.toString();
            return a;
        }

        /**
         * The button that filterActions appends for some error codes in logging builds.
         */
        public static Action createShareLogs() {
            Action a = new Action();
            a.mLabel = "Share Logs";
            a.mAction = ActionType.SEND_LOGS.toString();
            return a;
        }

        public static Action create(ActionType action, String label) {
            Action a = new Action();
            a.mLabel = label;
            a.mAction = action.toString();
            return a;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mLabel);
            dest.writeString(this.mAction);
            dest.writeString(this.mUrl);
        }

        @Override
        public String toString() {
            // Gives, for example, "Action@12345[Retry,RETRY,null]".
            return new StringBuilder().append(Action.class.getSimpleName()).append("@").append(hashCode()).append("[").append(this.mLabel).append(",").append(this.mAction).append(",").append(this.mUrl).append("]").toString();
        }

        public final boolean isUpsell() {
            // Exact, case-sensitive match against the three upsell types.
            return ActionType.UPSELL_EXTRA.name().equals(this.mAction) || ActionType.UPSELL_EXTRA_CAST.name().equals(this.mAction) || ActionType.HTW_STB_OB_WEB.name().equals(this.mAction);
        }
    }

    /** What the user did about an error: one of its actions */
    public interface Change {
    }

    /**
     * Only FORCED_LOGOUT is disabled; onDeserialized handles it as a command instead of keeping it
     * as a button.
     */
    public enum ActionType implements Change {
        APP_SETTINGS(true),
        APP_STORE(true),
        BACK(true),
        CLOSE(true),
        CONTINUE(true),
        DEVICE_MGMT(true),
        DEVICE_SETTINGS(true),
        DISABLE_SAF(true),
        DOWNLOAD_SD(true),
        FEEDBACK(true),
        FORCE_LOGIN(true),
        FORCE_LOGOUT(true),
        FORCED_LOGOUT(false),
        HEAD_TO_SETTING(true),
        HELP(true),
        HTW_STB_OB_WEB(true),
        LOCATION_SETTINGS(true),
        LOGIN(true),
        NONE(true),
        PERMISSION_SETTINGS(true),
        PIP_SETTINGS(true),
        PLAYER_SETTINGS(true),
        RE_LOGIN(true),
        RE_PAIR(true),
        RESET_ENVIRONMENT(true),
        RESTART(true),
        RETRY(true),
        SEND_LOGS(true),
        SWITCH_ENVIRONMENT(true),
        TRY_AGAIN(true),
        UNPAIR(true),
        UPSELL_EXTRA(true),
        UPSELL_EXTRA_CAST(true),
        WATCH_MY_DOWNLOADS(true),
        WORK_OFFLINE(true);
        
        public final boolean enabled;
        /** Whether the action shows as a button (OfflineErrorActionButtonHelper's name for enabled) */
        public final boolean isButton;

        private ActionType(boolean enabled) {
            this.enabled = enabled;
            // isButton always equals enabled.
            this.isButton = enabled;
        }

        /**
         * Exact, case-sensitive name match; null and unknown names give false.
         */
        public static boolean isValid(String actionName) {
            ActionType[] types = values();
            int length = types.length;
            for (int i = 0; i < length; i++) {
                if (types[i].name().equals(actionName)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Unknown or null names give NONE, just like the real NONE; callers that must tell them
         * apart use isValid.
         */
        public static ActionType fromName(String actionName) {
            for (ActionType a : values()) {
                if (a.name().equals(actionName)) {
                    return a;
                }
            }
            return NONE;
        }
    }
}
