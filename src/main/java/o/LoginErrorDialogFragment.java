/*
 * Shows a bottom-sheet dialog that reports a login failure and offers up to two action buttons
 * and, for user-triggered failures, a refresh link. Callers go through the static show method. The
 * companion looks up the current activity; only when it is a MainActivity does it build the
 * fragment, put the error and the user-triggered flag into its arguments, and pass it to the
 * dialog manager. Otherwise it retries later on the main looper. onCreateDialog copies the
 * arguments into fields. The inner dialog's onCreate then runs a reflective runtime check, sizes
 * the window, binds title, message and actions from the error details, and tells the view model
 * the error was shown. Button taps turn each button's tag into an action type that logs in again,
 * dismisses the dialog, or falls back to a default handler.
 */
package o;

import app.BundleUtils;

import com.bt.tve.otg.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.AndroidCharacter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.DialogManager;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.MainActivity;
import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.login.LoginRepository;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * The error and flag are read in onCreateDialog and held as fields. The static accessors below
 * take the instance explicitly so the inner dialog and other classes can read this private state.
 */
public final class LoginErrorDialogFragment extends BaseDialogFragment {
    public static final Companion Companion = new Companion((byte) 0);
    private static final String TAG = "LoginBottomSheetDialogFragment";
    /**
     * Copied from the arguments in onCreateDialog. It decides whether the dialog sets up the
     * refresh link.
     */
    private boolean userTriggered;
    /**
     * Null until onCreateDialog runs. It stays null when the arguments are missing, and the dialog
     * then logs "Missing error parameter" and dismisses itself.
     */
    private LoginRepository.LoginError error;
    /**
     * Created once per fragment. The view model is fetched only on the first getValue, so the
     * fragment must already be able to act as a ViewModelStoreOwner at that point.
     */
    private final Lazy viewModelLazy;

    public LoginErrorDialogFragment() {
        // The producer passed to the lazy. It asks a ViewModelProvider on this fragment for a
        // LoginViewModel, so the instance is scoped to this fragment's view model store.
        final class ViewModelProducer extends Lambda implements Function0 {
            private LoginErrorDialogFragment fragment;

            ViewModelProducer(LoginErrorDialogFragment fragment) {
                super(0);
                this.fragment = fragment;
            }

            @Override
            public final Object invoke() {
                return new ViewModelProvider((ViewModelStoreOwner) fragment).get(LoginViewModel.class);
            }
        }
        Function0 viewModelProducer = new ViewModelProducer(this);
        Intrinsics.checkNotNullParameter(viewModelProducer, "");
        // Kotlin's default lazy is synchronized, so concurrent first reads still build the view
        // model only once.
        this.viewModelLazy = LazyKt.lazy(viewModelProducer);
    }

    public static final LoginRepository.LoginError getError(LoginErrorDialogFragment $this) {
        return $this.error;
    }

    public static final String getTAG() {
        return TAG;
    }

    /**
     * The first call creates the view model through the lazy, and later calls return the same
     * instance.
     */
    public static final LoginViewModel getViewModel(LoginErrorDialogFragment $this) {
        return (LoginViewModel) $this.viewModelLazy.getValue();
    }

    public static final boolean isUserTriggered(LoginErrorDialogFragment $this) {
        return $this.userTriggered;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = this.getArguments();
        // With null arguments the error stays null. The compat helper reads the parcel typed as
        // LoginError.
        this.error = arguments != null
                ? BundleUtils.getParcelableCompat(arguments, "param_error", LoginRepository.LoginError.class) : null;
        // requireArguments throws when no arguments were set, so the fragment has to be created
        // through showError. A missing key reads as false.
        this.userTriggered = this.requireArguments().getBoolean("param_user_triggered");
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "");
        // The inner dialog is built as a member of this fragment, so it reaches the error and flag
        // through the outer instance.
        return (Dialog) (new LoginErrorDialog(context));
    }

    public static final void show(LoginRepository.LoginError error, boolean userTriggered) {
        Intrinsics.checkNotNullParameter(error, "");
        // Every public request starts with a retry count of zero.
        Companion.showError(error, userTriggered, 0);
    }

    public static final class Companion {
        private Companion() {
        }

        // Shows the dialog only over MainActivity, retrying every 500 ms up to 10 times.
        static void showError(LoginRepository.LoginError error, boolean userTriggered, int retries) {
            try {
                // The current activity comes from the application's dispatch call, with an
                // argument that includes the target SDK version of the running application.
                BaseActivity act = (BaseActivity) TVEApplication.dispatch(new Object[]{TVEApplication.getInstance()},
                        -1991544025, 1991544027,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815);
                // instanceof is false for null, so a missing activity follows the same retry path
                // as any activity that is not a MainActivity.
                if (act instanceof MainActivity) {
                    Fragment dialog = new LoginErrorDialogFragment();
                    Bundle args = new Bundle();
                    args.putParcelable("param_error", (Parcelable) error);
                    args.putBoolean("param_user_triggered", userTriggered);
                    dialog.setArguments(args);
                    DialogManager.showDialog((DialogFragment) dialog);
                    return;
                }
                // Counts 0 to 9 post a LoginErrorRetryTask that carries the current count and runs
                // 500 ms later on the main thread.
                if (retries < 10) {
                    Log.w(LoginErrorDialogFragment.getTAG(), "Not showing login error over activity " + act);
                    (new Handler(Looper.getMainLooper())).postDelayed(new LoginErrorRetryTask(error, userTriggered, retries), 500L);
                    return;
                }
                // From 10 on, nothing is posted and the error is never shown.
                Log.e(LoginErrorDialogFragment.getTAG(), "Abandoning attempt to show");
            } catch (Throwable thrown) {
                // Reflection or dispatch failures, checked or not, leave this method unwrapped
                // through sneakyThrow.
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Used only by the static Companion field; the byte argument just picks this overload.
         */
        public Companion(byte marker) {
            this();
        }

        /**
         * The cast to T is erased at runtime, so any throwable passes out without a checked
         * declaration. The return type lets callers write "throw sneakyThrow(...)" to satisfy flow
         * analysis.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    final class LoginErrorDialog extends BaseBottomSheetDialog implements View.OnClickListener {
        /**
         * Byte tables read by decodeAscending and decodeDescending to build the names of methods
         * that are looked up reflectively.
         */
        private static final byte[] descendingDeltas = {};
        private static final int descendingKey;
        private static final byte[] ascendingDeltas;
        private static final int ascendingKey;
        /**
         * The owning fragment. Every error, flag and view model lookup in this dialog goes through
         * it.
         */
        private LoginErrorDialogFragment fragment;

        static {
            descendingKey = 6;
            ascendingDeltas = new byte[]{};
            ascendingKey = 182;
        }

        public LoginErrorDialog(Context context) {
            super(context);
            Intrinsics.checkNotNullParameter(context, "");
            this.fragment = LoginErrorDialogFragment.this;
        }

        @Override
        public final void onCreate(Bundle bundle) {
            try {
                // The identity hash of this dialog instance is the only input to the runtime check
                // below.
                Method identityHashCode = Class.forName("java.lang.System").getMethod("identityHashCode", Object.class);
                Object[] hashArgs = {this};
                ConnectivityProvider.Action secondAction = null;
                Object shown = null;
                int hash = ((Integer) identityHashCode.invoke(null, hashArgs)).intValue();
                // Set by whichever reflective step throws; the labeled break then skips building
                // the dialog and goes to the rethrow at the end.
                Throwable failure;
                // Runtime check through reflectively loaded classes; a mismatch is reported before the dialog is built.
                verify: {
                    Object[] checkResult;
                    try {
                        Object[] checkArgs = {hash};
                        // Each reflective method is cached under a fixed key. It is resolved and
                        // stored only when the cache has no entry for that key, so later dialogs
                        // skip the lookup.
                        Object checkMethod = RuntimeClasses.methodCache.get(1476894496);
                        if (checkMethod == null) {
                            int length = TextUtils.indexOf("", "") + 16;
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            float complexValue = TypedValue.complexToFloat(0);
                            Class checkClass = (Class) RuntimeClasses.loadClass(length,
                                    3139 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                    (char) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1));
                            byte[] deltas = ascendingDeltas;
                            byte first = (byte) deltas[6];
                            byte second = (byte) deltas[2];
                            Object[] decoded = new Object[1];
                            decodeAscending(first, second, (byte) second, decoded);
                            checkMethod = checkClass.getMethod((String) decoded[0], int.class);
                            RuntimeClasses.methodCache.put(1476894496, checkMethod);
                        }
                        // The check returns two int arrays. The first element of entry 0 is
                        // compared against the first element of entry 1.
                        checkResult = (Object[]) ((Method) checkMethod).invoke(null, checkArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break verify;
                    }
                    int expected = ((int[]) checkResult[1])[0];
                    int actual = ((int[]) checkResult[0])[0];
                    // A mismatch is reported, but the dialog is still built afterwards because
                    // control falls through to super.onCreate.
                    if (actual != expected) {
                        long reportCode;
                        Object reporter;
                        try {
                            // The low 32 bits hold the XOR of the two values, masked so a negative
                            // result does not sign-extend, and bits 33 and 35 are set. For
                            // example, 5 and 3 give 0xa00000006.
                            reportCode = (actual ^ expected) & 0xffffffffL | 0xa00000000L;
                            Object reporterMethod = RuntimeClasses.methodCache.get(-77575167);
                            if (reporterMethod == null) {
                                reporterMethod = ((Class) RuntimeClasses.loadClass(18
                                        - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                        (byte) KeyEvent.getModifierMetaStateMask() + 3690,
                                        (char) (TextUtils.indexOf("", '0', 0, 0) + 38502)))
                                        .getMethod("RemoteActionCompatParcelizer", null);
                                RuntimeClasses.methodCache.put(-77575167, reporterMethod);
                            }
                            // The reporter instance comes from a static no-argument method on the
                            // loaded class.
                            reporter = ((Method) reporterMethod).invoke(null, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break verify;
                        }
                        // An empty list is passed as the report's list argument.
                        ArrayList list = new ArrayList<>();
                        try {
                            Object detailMethod = RuntimeClasses.methodCache.get(643205330);
                            if (detailMethod == null) {
                                int length = 8 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class detailClass = (Class) RuntimeClasses.loadClass(length,
                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1476,
                                        (char) View.getDefaultSize(0, 0));
                                byte first = descendingDeltas[6];
                                byte second = (byte) (first - 1);
                                Object[] decoded = new Object[1];
                                decodeDescending(second, (byte) second, (byte) -first, decoded);
                                detailMethod = detailClass.getMethod((String) decoded[0], null);
                                RuntimeClasses.methodCache.put(643205330, detailMethod);
                            }
                            Object detail = ((Method) detailMethod).invoke(null, null);
                            // The argument order matches the read(int, long, List, String)
                            // signature resolved below: a fixed code, the report code, the list,
                            // then the detail value.
                            Object[] reportArgs = new Object[4];
                            reportArgs[3] = detail;
                            reportArgs[2] = list;
                            reportArgs[1] = reportCode;
                            reportArgs[0] = -783832953;
                            Object reportMethod = RuntimeClasses.methodCache.get(-1250057175);
                            if (reportMethod == null) {
                                reportMethod = ((Class) RuntimeClasses.loadClass(ImageFormat.getBitsPerPixel(0)
                                        + 21, AndroidCharacter.getMirror('0') + 3621,
                                        (char) (MotionEvent.axisFromString("") + 1)))
                                        .getMethod("read", int.class, long.class, List.class, String.class);
                                RuntimeClasses.methodCache.put(-1250057175, reportMethod);
                            }
                            ((Method) reportMethod).invoke(reporter, reportArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break verify;
                        }
                    }
                    // The base bottom-sheet setup has to run before the layout is inflated and
                    // views are looked up.
                    super.onCreate(bundle);
                    setContentView(R.layout.login_error_dialog);
                    LoginRepository.LoginError error = LoginErrorDialogFragment.getError(fragment);
                    // Without an error nothing is bound and shown stays null, so the block below
                    // dismisses the dialog.
                    if (error != null) {
                        LoginErrorDialogFragment owner = fragment;
                        Window window = getWindow();
                        int unset = -1;
                        if (window != null) {
                            TVEApplication screen = TVEApplication.getInstance();
                            // In portrait the width is capped at maxDialogWidth. In landscape it
                            // is halved unless the activity is in multi-window mode, a check
                            // available only from API 24. For example, 2000 px in landscape gives
                            // 1000.
                            int width = screen.screenWidth;
                            if (screen.isPortrait()) {
                                width = Math.min(width, screen.maxDialogWidth);
                            } else if (!screen.isPortrait()) {
                                if (Build.VERSION.SDK_INT >= 24) {
                                    BaseActivity activity = (BaseActivity) fragment.getActivity();
                                    if (activity == null || !activity.isInMultiWindowMode()) {
                                        width /= 2;
                                    }
                                } else {
                                    width /= 2;
                                }
                            }
                            Window layoutWindow = getWindow();
                            if (layoutWindow != null) {
                                // A height of -1 is MATCH_PARENT, so only the width is
                                // constrained.
                                layoutWindow.setLayout(width, -1);
                            }
                        }
                        Log.d(LoginErrorDialogFragment.getTAG(), "Showing login error " + error.details);
                        LoginRepository.LoginError titleError = LoginErrorDialogFragment.getError(fragment);
                        ConnectivityProvider titleDetails;
                        String title;
                        // With no details the title is null, and setText(null) leaves the view
                        // empty.
                        if (titleError != null && (titleDetails = titleError.details) != null) {
                            title = titleDetails.getTitle();
                        } else {
                            title = null;
                        }
                        CharSequence titleText = (CharSequence) title;
                        TextView titleView = (TextView) findViewById(R.id.login_error_title);
                        if (titleView != null) {
                            titleView.setText(titleText);
                        }
                        if (titleView != null) {
                            // LinkMovementMethod lets link spans in the title receive taps.
                            titleView.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                        LoginRepository.LoginError messageError = LoginErrorDialogFragment.getError(fragment);
                        ConnectivityProvider messageDetails;
                        CharSequence message;
                        if (messageError != null && (messageDetails = messageError.details) != null) {
                            message = messageDetails.getMessage();
                        } else {
                            message = null;
                        }
                        TextView messageView = (TextView) findViewById(R.id.login_error_message);
                        if (messageView != null) {
                            messageView.setText(message);
                        }
                        if (messageView != null) {
                            messageView.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                        // Both buttons share this dialog as their click listener. onClick tells
                        // them apart only by the tag that bindAction sets.
                        TextView primaryButton = (TextView) findViewById(R.id.login_error_primary);
                        TextView secondaryButton = (TextView) findViewById(R.id.login_error_secondary);
                        if (primaryButton != null) {
                            primaryButton.setOnClickListener((View.OnClickListener) this);
                        }
                        if (secondaryButton != null) {
                            secondaryButton.setOnClickListener((View.OnClickListener) this);
                        }
                        LoginRepository.LoginError actionsError = LoginErrorDialogFragment.getError(fragment);
                        ConnectivityProvider actionsDetails;
                        ConnectivityProvider.Action[] actions;
                        if (actionsError != null && (actionsDetails = actionsError.details) != null) {
                            // Only the actions meant for the dialog scope are requested.
                            actions = actionsDetails.getActions(ActionScope.DIALOG);
                        } else {
                            actions = null;
                        }
                        // Both buttons start hidden. bindAction makes visible only the buttons it
                        // binds, so an unbound secondary button stays gone.
                        if (primaryButton != null) {
                            primaryButton.setVisibility(View.GONE);
                        }
                        if (secondaryButton != null) {
                            secondaryButton.setVisibility(View.GONE);
                        }
                        Number actionCount;
                        if (actions != null) {
                            actionCount = actions.length;
                        } else {
                            actionCount = null;
                        }
                        // No actions gives the primary button a "none" action, which just
                        // dismisses. One action fills the primary button, and two fill both. A
                        // longer array binds only its first two entries.
                        if (actionCount != null && actionCount.intValue() == 0) {
                            bindAction(primaryButton, ConnectivityProvider.Action.createNone());
                        } else if (actionCount != null && actionCount.intValue() == 1) {
                            bindAction(primaryButton, actions[0]);
                        } else if (actionCount != null && actionCount.intValue() == 2) {
                            bindAction(primaryButton, actions[0]);
                            bindAction(secondaryButton, actions[1]);
                        } else {
                            bindAction(primaryButton, actions != null ? actions[0] : null);
                            if (actions != null) {
                                secondAction = actions[1];
                                shown = secondAction;
                            }
                            bindAction(secondaryButton, secondAction);
                        }
                        // In landscape the sheet peeks at 60% of the display height, for example
                        // 648 px for 1080. A zero result becomes -1, which the bottom sheet
                        // behaviour treats as an automatic peek height.
                        if (!TVEApplication.getInstance().isPortrait()) {
                            int peekHeight = (int) (fragment.getResources().getDisplayMetrics().heightPixels
                                    * 0.6F);
                            getBehavior().setPeekHeight(peekHeight != 0 ? peekHeight : unset);
                        }
                        // The refresh link is wired only for user-triggered errors; for other
                        // errors the refresh view is left as the layout defines it.
                        if (LoginErrorDialogFragment.isUserTriggered(owner)) {
                            if (LoginErrorDialogFragment.isUserTriggered(fragment)) {
                                initRefreshClickAction();
                            } else {
                                View refreshView = findViewById(R.id.login_error_refresh);
                                if (refreshView != null) {
                                    refreshView.setVisibility(View.GONE);
                                }
                            }
                        }
                        // Reading the view model forces the lazy to create it before the error is
                        // recorded as shown.
                        LoginErrorDialogFragment.getViewModel(owner);
                        LoginViewModel.onErrorShown(error);
                        // A non-null marker that stops the missing-error branch from dismissing a
                        // dialog that was bound.
                        shown = UnitValue.INSTANCE;
                    }
                    if (shown == null) {
                        LoginErrorDialog dialog = this;
                        Log.e(LoginErrorDialogFragment.getTAG(), "Missing error parameter");
                        dismiss();
                    }
                    return;
                }
                // Method.invoke wraps a thrown exception in an InvocationTargetException, so the
                // underlying cause is rethrown when there is one.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Makes the refresh row visible and sets its text to the two strings joined by a space.
         * Bold (StyleSpan 1) starts at the space and underline starts just after it. With a
         * 14-character first string, bold covers 14 to the end and underline 15 to the end. Flag
         * 18 is SPAN_INCLUSIVE_INCLUSIVE.
         */
        private final void initRefreshClickAction() {
            // One action object serves both the label and the icon, so both open the login screen
            // in retry mode and dismiss this dialog.
            Function1 onRefreshClick = new LoginErrorRetryAction(this);
            View refreshView = this.findViewById(R.id.login_error_refresh);
            if (refreshView != null) {
                refreshView.setVisibility(View.VISIBLE);
            }
            String refreshMessagePre = this.fragment.getString(R.string.login_error_refresh_pre);
            Intrinsics.checkNotNullExpressionValue(refreshMessagePre, "");
            String refreshMessagePost = this.fragment.getString(R.string.login_error_refresh_post);
            Intrinsics.checkNotNullExpressionValue(refreshMessagePost, "");
            String refreshMessage = refreshMessagePre + ' ' + refreshMessagePost;
            SpannableStringBuilder refreshSpannable = new SpannableStringBuilder((CharSequence) refreshMessage);
            refreshSpannable.setSpan(new StyleSpan(1), refreshMessagePre.length(), refreshSpannable.length(), 18);
            refreshSpannable.setSpan(new UnderlineSpan(), refreshMessagePre.length() + 1, refreshSpannable.length(), 18);
            TextView refreshTextView = (TextView) this.findViewById(R.id.refresh_label);
            if (refreshTextView != null) {
                refreshTextView.setOnClickListener(clicked -> {
                    ViewInstrumentation.onClick(clicked);
                    Intrinsics.checkNotNullParameter(onRefreshClick, "");
                    onRefreshClick.invoke(clicked);
                });
                refreshTextView.setText((CharSequence) refreshSpannable);
            }

            View refreshIconView = this.findViewById(R.id.refresh_icon);
            if (refreshIconView != null) {
                refreshIconView.setOnClickListener(clicked -> {
                    ViewInstrumentation.onClick(clicked);
                    Intrinsics.checkNotNullParameter(onRefreshClick, "");
                    onRefreshClick.invoke(clicked);
                });
            }
        }

        @Override
        public final void dismiss() {
            // Every dismissal is logged with a new exception, so the log records the stack of the
            // caller.
            Log.e(LoginErrorDialogFragment.getTAG(), "Call to dismiss", (Throwable) new Exception());
            super.dismiss();
        }

        @Override
        public final void onAttachedToWindow() {
            super.onAttachedToWindow();
            Log.d(LoginErrorDialogFragment.getTAG(), "Attached to window");
        }

        @Override
        public final void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            Log.d(LoginErrorDialogFragment.getTAG(), "Detached from window");
        }

        /**
         * An empty label is kept as an empty string. The tag is upper-cased with Locale.ROOT so
         * that ActionType.fromName in onClick matches whatever the device locale is. A non-null
         * view is always made visible.
         */
        private static void bindAction(TextView view, ConnectivityProvider.Action action) {
            String tag = null;
            if (view != null) {
                view.setText((CharSequence) (action != null
                        ? "".equals(action.mLabel) ? "" : action.mLabel : null));
            }
            if (view != null) {
                if (action != null) {
                    String actionName = action.mAction;
                    if (actionName != null) {
                        tag = actionName.toUpperCase(Locale.ROOT);
                    }
                }
                view.setTag(tag);
            }
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public final void onClick(View view) {
            ViewInstrumentation.onClick(view);
            Intrinsics.checkNotNullParameter(view, "");
            Object tag = view.getTag();
            // The tag must be set. A view that bindAction never tagged makes checkNotNull throw
            // here.
            Intrinsics.checkNotNull(tag, "");
            ConnectivityProvider.ActionType actionType = ConnectivityProvider.ActionType.fromName((String) tag);
            Log.d(LoginErrorDialogFragment.getTAG(), "Handling action " + actionType.name());
            if (actionType != null) {
                // FORCE_LOGIN and RETRY each start a new login through the view model with
                // different arguments, then close the dialog. BACK, CLOSE and NONE only close it.
                switch (actionType) {
                    case FORCE_LOGIN:
                        LoginViewModel.login(LoginErrorDialogFragment.getViewModel(fragment), true, 2);
                        dismiss();
                        return;
                    case RETRY:
                        LoginViewModel.login(LoginErrorDialogFragment.getViewModel(fragment), false, 3);
                        dismiss();
                        return;
                    case BACK:
                    case CLOSE:
                    case NONE:
                        dismiss();
                        return;
                    default:
                        break;
                }
            }
            Log.e(LoginErrorDialogFragment.getTAG(), "Don't know what to do for action " + view.getTag()
                    + " - trying default handler");
            // Any other action type goes to ErrorActionHandler with the error details and the
            // dialog's context.
            LoginRepository.LoginError error = LoginErrorDialogFragment.getError(fragment);
            ErrorActionHandler.handle(error != null ? error.details : null, getContext(), actionType);
        }

        // Builds a method name by adding the deltas of ascendingDeltas to a running value.
        private static void decodeAscending(int offset, short seed, short size, Object[] out) {
            // The output holds 2 * size + 20 bytes; size 0, for example, gives 20. The loop fills
            // positions 0 through last inclusive, and each byte becomes a char with a zero high
            // byte.
            byte[] deltas = ascendingDeltas;
            int doubled = size * 2;
            int index = offset + 4;
            int value = seed * 3 + 73;
            byte[] chars = new byte[doubled + 20];
            int last = doubled + 19;
            int position;
            if (deltas == null) {
                position = 0;
                value = index + last;
            } else {
                position = 0;
            }
            while (true) {
                index++;
                chars[position] = (byte) value;
                if (position == last) {
                    out[0] = new String(chars, 0);
                    return;
                }
                position++;
                value += deltas[index];
            }
        }

        // Builds a method name by subtracting the deltas of descendingDeltas from a running value.
        private static void decodeDescending(byte size, short seed, byte offset, Object[] out) {
            // The output holds 4 * size + 20 bytes; size 1, for example, gives 24. As in
            // decodeAscending, every position up to last is written before the string is built.
            int index = offset + 4;
            int scaled = size * 4;
            byte[] deltas = descendingDeltas;
            int value = seed * 4 + 73;
            byte[] chars = new byte[scaled + 20];
            int last = scaled + 19;
            int position;
            if (deltas == null) {
                value += -last;
                position = 0;
            } else {
                position = 0;
            }
            while (true) {
                chars[position] = (byte) value;
                int next = position + 1;
                if (position == last) {
                    out[0] = new String(chars, 0);
                    return;
                }
                index++;
                value += -deltas[index];
                position = next;
            }
        }

        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
