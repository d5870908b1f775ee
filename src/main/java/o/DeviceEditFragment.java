/*
 * Shows a rename screen for one device. Factory.show packs the device, icon, names and callback
 * into the arguments and attaches the fragment, and onCreateView fills the text field, hint, title
 * and icon from those arguments. DeviceEditWatcher limits the trimmed text to 60 bytes, strips
 * leading spaces and forwards each edit to Callback.onNameChanged. Confirm, cancel and any editor
 * action all go through finish, which on save stores the trimmed name in the device's customName,
 * reports the device, clears the pending name, hides the keyboard and pops the fragment. The
 * fragment and the watcher share the callback field, and only Factory.show sets it.
 */
package o;

import app.BundleUtils;
import app.Encodings;
import app.NavigationManager;
import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.widgets.BTIconView;

import app.BaseFragment;
import com.bt.tve.otg.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bt.tv.common.reporting.Log;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

/**
 * Screen for renaming a device. Edits go to the Callback, and the fragment pops itself from
 * the navigation on confirm or cancel.
 */
public final class DeviceEditFragment extends BaseFragment implements View.OnClickListener,
        TextView.OnEditorActionListener {
    /**
     * Built through the byte constructor. Factory.show is static, so this instance carries no
     * state.
     */
    public static final Factory FACTORY = new Factory((byte) 0);
    private static final String TAG = "DeviceEditFragment";
    private TextView titleView;
    private BTIconView iconView;
    private EditText editText;
    /**
     * Kept outside the arguments Bundle and assigned only by Factory.show, so every use checks it
     * for null first.
     */
    Callback callback;
    /**
     * Read from the "param_device" argument in onCreateView. On save, finish writes customName
     * into this same object and passes it to onDeviceChanged.
     */
    private DeviceConfig.Device device;

    public static final String getLogTag() {
        return TAG;
    }

    /**
     * Static accessor that lets DeviceEditWatcher reach the owning fragment's callback.
     */
    public static final Callback getCallback(DeviceEditFragment fragment) {
        return fragment.callback;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater,
            ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "");
        super.onCreateView(layoutInflater, container, savedInstanceState);
        // With no arguments, device stays null and every "param_" string below reads as null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            device = BundleUtils.getParcelableCompat(arguments, "param_device",
                    DeviceConfig.Device.class);
        } else {
            device = null;
        }
        rootView = layoutInflater.inflate(R.layout.device_edit_fragment, container, false);
        EditText et = rootView.findViewById(R.id.editTextName);
        editText = et;
        if (et != null) {
            // Name precedence is param_name_edited, then the device's customName, then mName. For
            // example, edited name null, customName null and mName "Lounge" gives "Lounge".
            String nameEdited = arguments != null ? arguments.getString("param_name_edited") : null;
            if (nameEdited == null) {
                DeviceConfig.Device dev = device;
                if (dev != null) {
                    nameEdited = dev.customName;
                    if (nameEdited == null) {
                        nameEdited = dev.mName;
                    }
                }
            }
            et.setText(nameEdited);
            // The watcher is attached only after setText, so it misses this initial text. The
            // callback is therefore told about the starting name directly.
            Callback cb = callback;
            if (cb != null) {
                cb.onNameChanged(String.valueOf(editText != null ? editText.getText() : null));
            }
            Context ctx = rootView.getContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "");
            // The constructor registers the watcher as both the focus listener and the text
            // listener of et, so no reference needs to be kept.
            new DeviceEditWatcher(et, ctx);
            et.setOnEditorActionListener(this);
            // The focus listener is already installed, so gaining focus here posts the watcher's
            // showKeyboard runnable.
            et.requestFocus();
        }
        TextView tv = rootView.findViewById(R.id.textViewHint);
        getResources();
        // The hint is formatted with 60, the same byte limit that DeviceEditWatcher.onTextChanged
        // enforces.
        Object[] args = new Object[]{60};
        String hint = getString(R.string.device_edit_hint, args);
        Intrinsics.checkNotNullExpressionValue(hint, "");
        tv.setText(hint);
        titleView = rootView.findViewById(R.id.textViewTitle);
        iconView = rootView.findViewById(R.id.imageViewIcon);
        View confirmBtn = rootView.findViewById(R.id.buttonConfirm);
        confirmBtn.setOnClickListener(this);
        View cancelBtn = rootView.findViewById(R.id.buttonCancel);
        cancelBtn.setOnClickListener(this);

        BTIconView iconV = iconView;
        if (iconV != null) {
            // A missing param_icon passes null to fromUnicodeString.
            iconV.setIcon(BTIconView.Icon.fromUnicodeString(arguments != null ? arguments.getString("param_icon") : null));
        }
        TextView title = titleView;
        if (title != null) {
            // The title shows the original param_name, not the edited text.
            title.setText(arguments != null ? arguments.getString("param_name") : null);
        }
        Activity act = getActivity();
        if (act != null) {
            Window win = act.getWindow();
            if (win != null) {
                // Skipped when the fragment has no activity or the activity has no window.
                win.setSoftInputMode(32);
            }
        }
        return rootView;
    }

    @Override
    public final void onDetach() {
        // Sending null tells the callback that no edit is pending any longer.
        super.onDetach();
        Callback cb = callback;
        if (cb != null) {
            cb.onNameChanged(null);
        }
    }

    @Override
    public final void onClick(View v) {
        // Only the confirm and cancel buttons are handled. Clicks from any other view id are
        // ignored.
        ViewInstrumentation.onClick(v);
        Intrinsics.checkNotNullParameter(v, "");
        int id = v.getId();
        if (id == R.id.buttonConfirm) {
            finish(true);
        } else if (id == R.id.buttonCancel) {
            finish(false);
        }
    }

    /**
     * Shared by confirm, cancel and the editor action. A save needs both device and callback.
     * Every path then clears the pending name, hides the keyboard when a view has focus and pops
     * this fragment. Any Throwable, including checked ones from the reflective lookup, is rethrown
     * unchanged.
     */
    private final void finish(boolean saved) {
        try {
            if (saved) {
                DeviceConfig.Device dev = device;
                if (dev != null && callback != null) {
                    EditText et = editText;
                    String text = String.valueOf(et != null ? et.getText() : null);
                    // Empty text leaves customName as it was, but onDeviceChanged still fires.
                    // trim removes trailing spaces, since afterTextChanged has already removed
                    // leading ones, so " Den  " is stored as "Den".
                    if (text.length() > 0) {
                        dev.customName = text.trim();
                    }
                    Callback cb = callback;
                    if (cb != null) {
                        cb.onDeviceChanged(dev);
                    }
                }
            }
            Callback cb2 = callback;
            if (cb2 != null) {
                cb2.onNameChanged(null);
            }
            // Hide the keyboard if a view of the current activity still has focus
            BaseActivity act = (BaseActivity) TVEApplication.dispatch(new Object[]{TVEApplication.getInstance()},
                    -1991544025, 1991544027,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815);
            // When dispatch yields no activity, hiding the keyboard is skipped and only the pop
            // runs.
            if (act != null) {
                View cf = act.getCurrentFocus();
                if (cf != null) {
                    Context svc = TVEApplication.getInstance();
                    Object obj = svc.getSystemService("input_method");
                    Intrinsics.checkNotNullExpressionValue(obj, "");
                    InputMethodManager imm = (InputMethodManager) obj;
                    imm.hideSoftInputFromWindow(cf.getWindowToken(), 2);
                    View et = editText;
                    if (et != null) {
                        // Losing focus also runs the watcher's onFocusChange, which cancels any
                        // showKeyboard post still pending.
                        et.clearFocus();
                    }
                }
            }
            // Uses the same class-name tag that Factory.show attached the fragment under.
            FragmentNavigator.popTo(DeviceEditFragment.class.getName());
        } catch (Throwable thrown) {
            // Declared to return RuntimeException so this can be written as a throw statement.
            // sneakyThrow never actually returns.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        Intrinsics.checkNotNullParameter(view, "");
        finish(true);
        return false;
    }

    @Override
    public final String getTitle() {
        String title = getString(R.string.device_edit_title);
        Intrinsics.checkNotNullExpressionValue(title, "");
        return title;
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown as it is, without being wrapped
     * or declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Enforces the name rules on the fragment's edit text and keeps the keyboard in step with
     * focus. beforeTextChanged snapshots the old text, onTextChanged reverts over-long input to
     * that snapshot, and afterTextChanged strips leading spaces and reports the result.
     */
    final class DeviceEditWatcher implements TextWatcher, View.OnFocusChangeListener {
        final Context context;
        final EditText editText;
        /**
         * Set by beforeTextChanged, read by onTextChanged for a revert, then set back to null.
         */
        private String lastText;
        private DeviceEditFragment owner;

        /**
         * Posted when the field gains focus and removed when it loses focus.
         */
        private final Runnable showKeyboard;

        public DeviceEditWatcher(EditText editText, Context context) {
            Intrinsics.checkNotNullParameter(editText, "");
            Intrinsics.checkNotNullParameter(context, "");
            owner = DeviceEditFragment.this;
            this.editText = editText;
            this.context = context;
            this.showKeyboard = new SetFocusRunnable(this);
            editText.setOnFocusChangeListener(this);
            editText.addTextChangedListener(this);
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Intrinsics.checkNotNullParameter(s, "");
            Log.e(getLogTag(), "beforeTextChanged -- ".concat(String.valueOf(s)));
            // Snapshot of the text before the edit, restored if the new text turns out too long.
            lastText = s.toString();
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            Intrinsics.checkNotNullParameter(s, "");
            String tag = getLogTag();
            String label = "onTextChanged -- ";
            String message = label + s;
            Log.e(tag, message);
            CharSequence text = s.toString();
            // Trim characters up to ' ' from both ends before measuring the byte length
            int endIndex = text.length() - 1;
            int startIndex = 0;
            boolean startFound = false;
            // Moves startIndex forward past leading characters up to ' ', then moves endIndex back
            // past trailing ones. For "  ab " that gives startIndex 2 and endIndex 3, so the
            // measured text is "ab".
            while (startIndex <= endIndex) {
                boolean whitespace = Intrinsics.compare(text.charAt(startFound ? endIndex : startIndex), 32) <= 0;
                if (!startFound) {
                    if (!whitespace) {
                        startFound = true;
                    } else {
                        startIndex++;
                    }
                } else {
                    if (!whitespace) {
                        break;
                    }
                    endIndex--;
                }
            }
            // Length is counted in Encodings.CHARSET bytes, not characters.
            byte[] bytes = text.subSequence(startIndex, endIndex + 1).toString()
                    .getBytes(Encodings.CHARSET);
            Intrinsics.checkNotNullExpressionValue(bytes, "");
            int length = bytes.length;
            owner.getResources();
            // Text longer than 60 bytes is reverted to the previous value
            if (length > 60) {
                // Reverts the whole edit rather than cutting the new text down to the limit.
                editText.setText(lastText);
            }
            lastText = null;
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            Intrinsics.checkNotNullParameter(editable, "");
            String tag = getLogTag();
            String label = "afterTextChanged -- ";
            Editable editable2 = editable;
            String message = label + editable2.toString();
            Log.e(tag, message);
            // Only the ' ' character is stripped here, one at a time from the front, so a name
            // never starts with a space. Trailing spaces stay until finish trims them.
            while (editable2.length() > 0 && editable2.charAt(0) == ' ') {
                    editable2.delete(0, 1);
            }

            Callback callback = getCallback(owner);
            if (callback == null) {
                return;
            }
            // The callback receives the text after leading spaces have been stripped.
            callback.onNameChanged(editable.toString());
        }

        @Override
        public final void onFocusChange(View view, boolean focused) {
            Intrinsics.checkNotNullParameter(view, "");
            if (focused) {
                // Posting defers showKeyboard until the current focus event has finished.
                editText.post(showKeyboard);
                return;
            }
            // A showKeyboard still queued from an earlier focus gain is dropped before the
            // keyboard is hidden using this field's window token.
            editText.removeCallbacks(showKeyboard);
            Object svc = context.getSystemService("input_method");
            Intrinsics.checkNotNullExpressionValue(svc, "");
            InputMethodManager imm = (InputMethodManager) svc;
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            editText.clearFocus();
        }
    }

    public interface Callback {
        void onNameChanged(String name);

        void onDeviceChanged(DeviceConfig.Device device);
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * device, icon, name and callback must be non-null. editedName may be null, in which case
         * the device's custom or default name is shown.
         */
        public static void show(DeviceConfig.Device device, String icon, String name, String editedName, Callback callback) {
            Intrinsics.checkNotNullParameter(device, "");
            Intrinsics.checkNotNullParameter((Object) icon, "");
            Intrinsics.checkNotNullParameter((Object) name, "");
            Intrinsics.checkNotNullParameter(callback, "");
            DeviceEditFragment deviceEditFragment = new DeviceEditFragment();
            Bundle args = new Bundle();
            args.putParcelable("param_device", (Parcelable) device);
            args.putString("param_icon", icon);
            args.putString("param_name", name);
            args.putString("param_name_edited", editedName);
            deviceEditFragment.setArguments(args);
            deviceEditFragment.callback = callback;
            NavigationManager.attachFragment((BaseFragment) deviceEditFragment, false, DeviceEditFragment.class.getName());
        }

        public Factory(byte b) {
            this();
        }
    }
}
