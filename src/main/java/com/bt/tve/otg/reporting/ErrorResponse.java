package com.bt.tve.otg.reporting;

import android.os.Parcel;
import android.os.Parcelable;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * An error as the native library describes it (bt_get_error): code, texts and the buttons the user
 * may press.
 */
public class ErrorResponse implements Parcelable {
    private static final String TAG = "ErrorResponse";
    /** Prefix of the codes for errors raised by the app itself rather than the backend. */
    public static final String CLIENT_ERROR = "O";

    @SerializedName("errorCode")
    private String mErrorCode;
    @SerializedName("internalDescription")
    private String mInternalDescription;
    @SerializedName("debugInfo")
    private String mDebugInfo;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("helpUrl")
    private String mHelpUrl;
    @SerializedName("isNetworkRelated")
    private boolean mIsNetworkRelated;
    @SerializedName("actions")
    private ErrorButton[] mButtons;
    /** Arguments filled into the description, such as the device and London time zones. */
    public transient String[] args;

    /** Carries the error in an intent, as its JSON. */
    public static final Creator<ErrorResponse> CREATOR = new Creator<ErrorResponse>() {
        @Override
        public ErrorResponse createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), ErrorResponse.class);
        }

        @Override
        public ErrorResponse[] newArray(int size) {
            return new ErrorResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    /**
     * Builds the error through the native library, which logs it and gives its display texts.
     *
     * @return the error; a copy of the arguments if the native answer can't be read
     */
    public static ErrorResponse create(String code, String internal, String debug, String errorData) {
        StringBuilder sb = new StringBuilder();
        Jni.bt_get_error(code, internal, debug, errorData, sb);
        Log.v(TAG, "Created error:" + sb);
        ErrorResponse response = null;
        try {
            response = new Gson().fromJson(sb.toString(), ErrorResponse.class);
        } catch (JsonParseException e) {
            Log.e(TAG, "Failed to parse error JSON", e);
        }
        if (response == null) {
            response = new ErrorResponse();
            response.mErrorCode = code;
            response.mInternalDescription = internal;
            response.mDebugInfo = debug;
        }
        return response;
    }

    public static ErrorResponse create(String code, String internal) {
        return create(code, internal, null, null);
    }

    /** Creates the error for its logging alone. */
    public static void report(String code, String internal, String debug, String errorData) {
        create(code, internal, debug, errorData);
    }

    public final String getCode() {
        return mErrorCode;
    }

    public final String getTitle() {
        return mTitle;
    }

    public final String getDescription() {
        if (mDescription == null || args == null) {
            return mDescription;
        }
        return String.format(mDescription, (Object[]) args);
    }

    public final String getHelpUrl() {
        return mHelpUrl;
    }

    public final boolean isLoginError() {
        return hasAction(ErrorAction.LOGIN) || hasAction(ErrorAction.RE_LOGIN) || hasAction(ErrorAction.FORCE_LOGIN);
    }

    public final boolean isUpsellError() {
        return hasAction(ErrorAction.UPSELL_EXTRA) || hasAction(ErrorAction.UPSELL_EXTRA_CAST);
    }

    private boolean hasAction(ErrorAction action) {
        if (mButtons != null) {
            for (ErrorButton button : mButtons) {
                if (button != null && action.name().equalsIgnoreCase(button.mAction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Sets the device's and London's time zones, which the time zone error's text shows. */
    public final void setTimezones(String current, String london) {
        args = new String[]{current, london};
    }

    /**
     * @return the buttons to show; RETRY only when the caller can retry, and OK when none is left
     */
    public final ErrorButton[] getButtons(ErrorActions actions) {
        List<ErrorButton> list = new ArrayList<>();
        if (mButtons != null) {
            for (ErrorButton button : mButtons) {
                if (button == null) {
                    continue;
                }
                boolean retry = ErrorAction.RETRY.name().equalsIgnoreCase(button.mAction);
                if (!retry || (actions != null && actions.isRetryable())) {
                    list.add(button);
                }
            }
        }
        if (list.isEmpty()) {
            list.add(ErrorButton.createDefault());
        }
        return list.toArray(new ErrorButton[0]);
    }

    /** @return the buttons shown inside a screen, where closing the app is not offered */
    public final ErrorButton[] getInlineButtons(ErrorActions actions) {
        List<ErrorButton> list = new ArrayList<>();
        for (ErrorButton button : getButtons(actions)) {
            if (!ErrorAction.CLOSE.name().equalsIgnoreCase(button.mAction)) {
                list.add(button);
            }
        }
        return list.toArray(new ErrorButton[0]);
    }

    @Override
    public String toString() {
        return TAG + "[" + mErrorCode + "," + mInternalDescription + "," + mDebugInfo + "]";
    }

    /** A button of the error: its label and the action it runs. */
    public static class ErrorButton {
        @SerializedName("label")
        public String mLabel;
        @SerializedName("action")
        public String mAction;
        @SerializedName("url")
        public String mUrl;

        /** @return an OK button that does nothing more */
        public static ErrorButton createDefault() {
            ErrorButton button = new ErrorButton();
            button.mLabel = "OK";
            button.mAction = ErrorAction.NONE.name();
            return button;
        }

        @Override
        public String toString() {
            return "ErrorButton[" + mLabel + "," + mAction + "," + mUrl + "]";
        }
    }

    /** The actions a button may run; displayable ones are shown as buttons. */
    public enum ErrorAction {
        APP_SETTINGS(true),
        APP_STORE(true),
        BACK(true),
        CLOSE(true),
        CONTINUE(true),
        DEVICE_MGMT(true),
        DEVICE_SETTINGS(true),
        FORCE_LOGIN(true),
        FORCED_LOGOUT(false),
        HELP(true),
        LOCATION_SETTINGS(true),
        LOGIN(true),
        NONE(true),
        PLAYER_SETTINGS(true),
        RE_LOGIN(true),
        RE_PAIR(true),
        RESET_ENVIRONMENT(true),
        RESTART(true),
        RETRY(true),
        SEND_LOGS(true),
        SWITCH_ENVIRONMENT(true),
        UPSELL_EXTRA(true),
        UPSELL_EXTRA_CAST(true),
        WORK_OFFLINE(true);

        public final boolean displayable;

        ErrorAction(boolean displayable) {
            this.displayable = displayable;
        }

        /** @return true if name is one of the actions */
        public static boolean isValid(String name) {
            for (ErrorAction action : values()) {
                if (action.name().equals(name)) {
                    return true;
                }
            }
            return false;
        }
    }
}
