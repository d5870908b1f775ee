/*
 * Shows details for a programme, channel or packshot item in a bottom sheet; subclasses supply the
 * layout and the channel or packshot binding. The fragment's fields are written to the
 * instance-state bundle and read back in onCreateDialog, which then builds an inner InfoDialog
 * hosted by this fragment. InfoDialog.onCreate first runs a reflective runtime check keyed on its
 * identity hash. It then inflates the layout, chooses a bind method from the fragment's fields,
 * sizes the window and sets the sheet state when shown. Closing dismisses this fragment's own
 * dialog, or, when there is none, sweeps every bottom-sheet fragment in the current activity.
 */
package o;

import com.bt.tve.otg.util.AppState;

import model.ContentItem;

import com.bt.tve.otg.BaseActivity;
import com.bt.tve.otg.TVEApplication;
import com.conviva.instrumentation.tracker.InstrumentedHttpsURLConnection;

import app.Programme;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.bt.tv.common.reporting.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public abstract class AssetInformationDialog extends BaseBottomSheetFragment
        implements InfoDialogs.Dismissible {
    /**
     * Bundle keys used by both onSaveInstanceState and onCreateDialog; the two must match or
     * restored state is lost.
     */
    private final String epgEntryKey = "epgEntry";
    private final String pageContextKey = "pageContext";
    private final String channelKey = "channel";
    private final String itemPositionKey = "itemPosition";
    private final String basePackshotKey = "basePackshot";
    private String tag = "AssetInformationDialog";
    protected Programme epgEntry = null;
    protected Runnable packshotAction = null;
    protected Channel channel = null;
    protected ContentItem basePackshot = null;
    /**
     * Starts at -1, but on recreation it is read with Bundle.getInt, which yields 0 when the key
     * is absent.
     */
    protected int itemPosition = -1;
    protected String pageContext = null;
    protected AssetActions.Listener actionListener;
    private InstrumentedHttpsURLConnection connection = null;
    /**
     * Not written to the bundle, so after recreation it is null unless set again; InfoDialog
     * checks it for a Channel.
     */
    protected ContentItem contentItem = null;

    /**
     * Package-private, so only subclasses in package o can extend this class.
     */
    AssetInformationDialog() {
    }

    /**
     * Static so click listeners can use it without a dialog. Only the activity's top-level
     * fragments are scanned, and every BaseBottomSheetFragment among them is dismissed, not just
     * info dialogs; dismissAllowingStateLoss avoids failing when state was already saved.
     */
    static void findAndCloseAllInfoDialogs() {
        try {
            Log.d("AssetInformationDialog", "findAndCloseAllInfoDialogs");
            // Resolves the current activity through the app state
            BaseActivity activity = (BaseActivity) AppState.dispatch(new Object[]{AppState.getInstance()},
                    -1991544025, 1991544027,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815);
            if (activity != null) {
                Log.d("AssetInformationDialog", "Got activity - " + activity.getClass().getSimpleName());
                List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
                for (Fragment androidxFragment : fragments) {
                    Log.d("AssetInformationDialog", "Active fragment: " + androidxFragment.getClass().getSimpleName());
                    if (androidxFragment instanceof BaseBottomSheetFragment) {
                        Log.d("AssetInformationDialog", "Dismissing found BottomSheetDialog");
                        ((BaseBottomSheetFragment) androidxFragment).dismissAllowingStateLoss();
                    }
                }
            }
        } catch (Throwable throwable) {
            // Any throwable, checked or not, reaches the caller unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void closeDialog() {
        // The global sweep is the fallback for when this fragment holds no dialog to dismiss.
        if (getDialog() != null) {
            dismiss();
        } else {
            findAndCloseAllInfoDialogs();
        }
    }

    /**
     * Passed to setContentView in InfoDialog.onCreate.
     */
    protected abstract int getLayoutId();

    /**
     * Receives the view with the fixed id looked up in InfoDialog.onCreate; called when no channel
     * applies and basePackshot is set.
     */
    protected abstract void bindPackshot(View view);

    protected abstract void bindChannel(View view);

    /**
     * Only these five fields are kept; contentItem, packshotAction and actionListener are not
     * restored after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        bundle.putString(pageContextKey, this.pageContext);
        bundle.putParcelable(basePackshotKey, this.basePackshot);
        bundle.putInt(itemPositionKey, this.itemPosition);
        bundle.putParcelable(channelKey, this.channel);
        bundle.putParcelable(epgEntryKey, this.epgEntry);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // On first creation the bundle is null and the fields keep their assigned values. Null
        // entries leave a field unchanged, while itemPosition is always overwritten.
        if (bundle != null) {
            this.itemPosition = bundle.getInt(itemPositionKey);
            String savedPageContext = bundle.getString(pageContextKey);
            if (savedPageContext != null) {
                this.pageContext = savedPageContext;
            }
            ContentItem packshot = bundle.getParcelable(basePackshotKey);
            if (packshot != null) {
                this.basePackshot = packshot;
            }
            Channel savedChannel = bundle.getParcelable(channelKey);
            if (savedChannel != null) {
                this.channel = savedChannel;
            }
            Programme savedEpgEntry = bundle.getParcelable(epgEntryKey);
            if (savedEpgEntry != null) {
                this.epgEntry = savedEpgEntry;
            }
        }
        // Passes this fragment as the host, so InfoDialog's owner and hostFragment are the same
        // object.
        return new InfoDialog(getContext(), this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Non-static inner class: owner is the enclosing fragment, whose fields drive what gets bound.
     */
    public final class InfoDialog extends BaseBottomSheetDialog {
        /**
         * Tables and seeds read by decodeMethodName and decodeAltMethodName to build method names
         * for reflective lookup.
         */
        private static final byte[] ALT_METHOD_NAME_BYTES = {};
        private static final int ALT_METHOD_NAME_SEED;
        private static final byte[] METHOD_NAME_BYTES;
        private static final int METHOD_NAME_SEED;
        private final BaseBottomSheetFragment hostFragment;
        private AssetInformationDialog owner = AssetInformationDialog.this;

        static {
            ALT_METHOD_NAME_SEED = 9;
            METHOD_NAME_BYTES = new byte[]{};
            METHOD_NAME_SEED = 68;
        }

        public InfoDialog(Context context, BaseBottomSheetFragment androidxFragment) {
            super(context);
            this.hostFragment = androidxFragment;
        }

        @Override
        public final void onCreate(Bundle bundle) {
            try {
                Class<?> systemClass = Class.forName("java.lang.System");
                // The identity hash is the single argument handed to the check method below.
                int identityHash = ((Integer) systemClass.getMethod("identityHashCode", Object.class).invoke(null, this))
                        .intValue();
                Throwable failure;
                // Runtime self-check; a mismatch is reported before the dialog is built.
                verify: {
                    Object[] results;
                    try {
                        Object[] hashArgs = {identityHash};
                        // Resolved Method objects are cached in the shared onMediaButtonEvent map
                        // under fixed keys, so class and method lookup runs only on the first
                        // dialog.
                        Object checkMethod = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(1476894496);
                        if (checkMethod == null) {
                            int nameLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 16;
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class checkClass = (Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(nameLength,
                                    (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 3141,
                                    (char) (android.os.Process.getGidForName("") + 1));
                            byte seed = (byte) (METHOD_NAME_BYTES[6] - 1);
                            byte seedCopy = seed;
                            Object[] nameHolder = new Object[1];
                            decodeMethodName(seed, seedCopy, seedCopy, nameHolder);
                            checkMethod = checkClass.getMethod((String) nameHolder[0], int.class);
                            InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(1476894496, checkMethod);
                        }
                        // The check returns an array whose elements 0 and 1 are int arrays; their
                        // first entries are compared below.
                        results = (Object[]) ((Method) checkMethod).invoke(null, hashArgs);
                    } catch (Throwable throwable) {
                        failure = throwable;
                        break verify;
                    }
                    int expected = ((int[]) results[1])[0];
                    int actual = ((int[]) results[0])[0];
                    if (actual != expected) {
                        long report;
                        Object reporter;
                        try {
                            // The low 32 bits hold the XOR of the two values and 0xa00000000 sets
                            // bits above them; for actual 5 and expected 3 the result is
                            // 0xa00000006.
                            report = (actual ^ expected) & 0xffffffffL | 0xa00000000L;
                            Object reporterGetter = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-77575167);
                            if (reporterGetter == null) {
                                reporterGetter = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer((ViewConfiguration.getFadingEdgeLength()
                                        >> 16) + 18, 3688 - android.os.Process.getGidForName(""),
                                        (char) ((android.os.Process.myTid() >> 22) + 38501)))
                                        .getMethod("RemoteActionCompatParcelizer", null);
                                InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-77575167, reporterGetter);
                            }
                            reporter = ((Method) reporterGetter).invoke(null, null);
                        } catch (Throwable throwable) {
                            failure = throwable;
                            break verify;
                        }
                        // An empty list is sent as the report's List argument.
                        ArrayList list = new ArrayList<>();
                        try {
                            Object nameGetter = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(643205330);
                            if (nameGetter == null) {
                                Class nameClass = (Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(View.MeasureSpec.makeMeasureSpec(0,
                                        0) + 8, 1476 - TextUtils.indexOf("", '0', 0, 0),
                                        (char) View.getDefaultSize(0, 0));
                                byte seed = (byte) (ALT_METHOD_NAME_BYTES[3] - 1);
                                byte seedCopy = seed;
                                Object[] nameHolder = new Object[1];
                                decodeAltMethodName(seed, seedCopy, seedCopy, nameHolder);
                                nameGetter = nameClass.getMethod((String) nameHolder[0], null);
                                InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(643205330, nameGetter);
                            }
                            Object name = ((Method) nameGetter).invoke(null, null);
                            // Order int, long, List, String matches the parameter types used to
                            // look up read.
                            Object[] reportArgs = new Object[4];
                            reportArgs[3] = name;
                            reportArgs[2] = list;
                            reportArgs[1] = report;
                            reportArgs[0] = 1514778182;
                            Object reportMethod = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-1250057175);
                            if (reportMethod == null) {
                                reportMethod = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(20
                                        - TextUtils.getTrimmedLength(""), Color.red(0) + 3669,
                                        (char) KeyEvent.getDeadChar(0, 0)))
                                        .getMethod("read", int.class, long.class, List.class, String.class);
                                InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-1250057175, reportMethod);
                            }
                            ((Method) reportMethod).invoke(reporter, reportArgs);
                        } catch (Throwable throwable) {
                            failure = throwable;
                            break verify;
                        }
                    }
                    // Reached when the values match or the report succeeded; any failure in the
                    // lookups or calls jumps past this to the rethrow, and the dialog is never
                    // built.
                    super.onCreate(bundle);
                    setContentView(getLayoutId());
                    // The view with this fixed resource id is what the bind methods receive.
                    View findViewById = findViewById(2131363015);
                    // Both channel and epgEntry present goes straight to bindChannel. Otherwise a
                    // channel, or a contentItem that is a Channel, also uses bindChannel, then
                    // basePackshot uses bindPackshot. With none of these the host fragment is
                    // dismissed.
                    if (this.owner.channel == null || this.owner.epgEntry == null) {
                        if (this.owner.channel != null) {
                            AssetInformationDialog assetDialog = this.owner;
                            assetDialog.bindChannel(findViewById);
                        } else if (this.owner.contentItem instanceof Channel) {
                            AssetInformationDialog assetDialog = this.owner;
                            assetDialog.bindChannel(findViewById);
                        } else if (this.owner.basePackshot != null) {
                            if (this.owner.packshotAction != null) {
                                ContentItem packshot = this.owner.basePackshot;
                                Runnable runnable = this.owner.packshotAction;
                                // The action runs only after the packshot views are bound.
                                this.owner.bindPackshot(findViewById);
                                runnable.run();
                            } else {
                                AssetInformationDialog assetDialog = this.owner;
                                assetDialog.bindPackshot(findViewById);
                            }
                        } else {
                            Log.d("AssetInformationDialog", "Unable to create Asset Info Dialog - no data");
                            // The content view is already set; dismissing the host closes the
                            // empty sheet.
                            this.hostFragment.dismiss();
                        }
                    } else {
                        Channel channel = this.owner.channel;
                        Programme epgEntry = this.owner.epgEntry;
                        this.owner.bindChannel(findViewById);
                    }
                    // Phones use min(screenWidth, maxDialogWidth). Other devices use half the
                    // width unless the activity is in multi-window mode on API 24+, which keeps
                    // the full width. A 1600-pixel tablet outside multi-window gets 800, and the
                    // height -1 fills the parent.
                    if (getWindow() != null) {
                        TVEApplication appState = TVEApplication.getInstance();
                        int min = appState.screenWidth;
                        // Compact screens cap the width; others use half the screen unless in multi-window mode.
                        if (appState.isPhone()) {
                            min = Math.min(appState.screenWidth, appState.maxDialogWidth);
                        } else if (!appState.isPhone() && (Build.VERSION.SDK_INT < 24 || this.owner.getActivity() == null || !this.owner.getActivity().isInMultiWindowMode())) {
                            min = appState.screenWidth / 2;
                        }
                        getWindow().setLayout(min, -1);
                    }
                    // Runs on every show, setting the sheet's behavior to state 3.
                    setOnShowListener(dialogInterface -> ((BaseBottomSheetDialog) dialogInterface).getBehavior()
                            .setState(3));
                    return;
                }
                // The cause is preferred so an exception wrapped by a reflective call surfaces as
                // its original type.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        @Override
        public final void onStop() {
            super.onStop();
        }

        /**
         * Builds 20 - 3*lengthSeed bytes; the first is 73 - 2*valueSeed and each next one
         * subtracts the next table byte, starting at index 4 - 2*offsetSeed. With lengthSeed 2 the
         * name is 14 characters. new String(bytes, 0) maps each byte to a char with high byte
         * zero.
         */
        private static void decodeMethodName(byte offsetSeed, short valueSeed, short lengthSeed, Object[] out) {
            int value = 73 - valueSeed * 2;
            byte[] data = METHOD_NAME_BYTES;
            int index = 4 - offsetSeed * 2;
            int lengthFactor = lengthSeed * 3;
            byte[] chars = new byte[20 - lengthFactor];
            int last = 19 - lengthFactor;
            int position;
            if (data == null) {
                position = 0;
                int next = index;
                next++;
                value = index + -value;
                index = next;
            } else {
                position = 0;
            }
            while (true) {
                chars[position] = (byte) value;
                if (position == last) {
                    out[0] = new String(chars, 0);
                    return;
                }
                position++;
                byte delta = data[index];
                index++;
                value += -delta;
            }
        }

        /**
         * Same scheme with factor 4: length 20 - 4*lengthSeed, first value 73 + 4*valueSeed, table
         * read from index 4 - 4*offsetSeed, subtracting one byte per further character.
         */
        private static void decodeAltMethodName(int offsetSeed, short valueSeed, short lengthSeed, Object[] out) {
            int value = valueSeed * 4 + 73;
            byte[] data = ALT_METHOD_NAME_BYTES;
            int length = 20 - lengthSeed * 4;
            int index = 4 - offsetSeed * 4;
            byte[] chars = new byte[length];
            int position;
            if (data == null) {
                value = -value + length;
                index++;
                position = 0;
            } else {
                position = 0;
            }
            while (true) {
                int next = position + 1;
                chars[position] = (byte) value;
                if (next == length) {
                    out[0] = new String(chars, 0);
                    return;
                }
                value = -data[index] + value;
                index++;
                position = next;
            }
        }
    }
}
