/*
 * Builds the settings screen and keeps its controls in step with stored preferences and two view
 * models. The activity-scoped PlaybackSettingsViewModel drives the bitrate spinner. A
 * fragment-scoped PairingViewModel supplies the pairing status that the status rows, the
 * set-top-box row and the region row observe. Controls are looked up lazily from the base class's
 * root view, so they are read only from onViewsCreated onward. The hardware-acceleration switch's
 * checked state feeds both the bitrate options and the HD spinner, and static bridges let the
 * separate listener and handler classes reach this fragment's private steps and lazies.
 */
package o;

import com.bt.tve.otg.R;
import kotlin.Unit;
import com.bt.tve.otg.BaseActivity;
import com.bt.tve.otg.FeatureFlags;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.download.TVEDownloaderService;

import com.bt.tve.otg.reporting.Analytics;

import com.bt.tve.otg.yvpairing.YVActivity;

import app.BaseFragment;
import app.EnumList;
import app.NavigationManager;
import app.Navigator;

import app.RuntimeChecks;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import app.DeviceManagementFragment;
import app.GuardedSpinner;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import app.MobileDownloadingToggleListener;

public final class SettingsFragment extends BaseSettingsFragment implements View.OnClickListener {
    /**
     * Holds no state, since handleDeepLink is static.
     */
    public static final DeepLinkHandler deepLinkHandler = new DeepLinkHandler((byte) 0);
    private static final String TAG = "SettingsFragment";
    private TrackerEvent trackerEvent;
    /**
     * Activity-scoped playback settings view model, created on first access; that first access
     * needs the fragment to be attached to an activity.
     */
    private final Lazy viewStoreLazy;
    /**
     * Pairing view model kept in this fragment's own ViewModelStore and created through the
     * factory producer passed to ViewModelLazy.
     */
    private final Lazy subscriptionLazy;
    /**
     * Resolves the hd_spinner view. This lazy and the next two look up their control in rootView
     * on first read and keep that instance afterwards, so rootView must already be set when each
     * is first used.
     */
    private final Lazy mobileDataLazy;
    private final Lazy bitrateSpinnerLazy;
    private final Lazy hwAccelToggleLazy;

    /**
     * Only builds the lazies; no view model or view is resolved until its first getValue.
     */
    public SettingsFragment() {
        final class ViewStoreSupplier extends Lambda implements Function0 {
            private SettingsFragment owner;

            @Override // app.NoArgFunction
            public final Object invoke() {
                FragmentActivity activity = this.owner.getActivity();
                RuntimeChecks.checkNotNull(activity, "");
                // Keyed by the activity, so every fragment of that activity gets the same
                // instance.
                PlaybackSettingsViewModel viewStore = new ViewModelProvider(activity).get(PlaybackSettingsViewModel.class);
                RuntimeChecks.checkResultNotNull(viewStore, "");
                return viewStore;
            }

            ViewStoreSupplier(SettingsFragment fragment) {
                super(0);
                this.owner = fragment;
            }
        }
        Function0 viewStoreSupplier = (Function0) new ViewStoreSupplier(this);
        RuntimeChecks.checkParameterNotNull(viewStoreSupplier, "");
        this.viewStoreLazy = LazyKt.lazy(viewStoreSupplier);
        Fragment fragment = (Fragment) this;
        Function0<Fragment> fragmentProvider = new FragmentProvider(fragment);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(PairingViewModel.class);
        Function0 viewModelStoreProvider = (Function0) new ViewModelStoreProvider(fragmentProvider);
        RuntimeChecks.checkParameterNotNull(fragment, "");
        RuntimeChecks.checkParameterNotNull(viewModelClass, "");
        RuntimeChecks.checkParameterNotNull(viewModelStoreProvider, "");
        Function0 fragmentOwner = (Function0) new DefaultFactoryProvider(fragment);
        // ViewModelLazy takes the store and factory producers and creates the PairingViewModel on
        // its first getValue.
        this.subscriptionLazy = (Lazy) new ViewModelLazy(viewModelClass, viewModelStoreProvider, fragmentOwner);
        final class HdSpinnerSupplier extends Lambda implements Function0 {
            private SettingsFragment owner;

            @Override // app.NoArgFunction
            public final Object invoke() {
                return (GuardedSpinner) SettingsFragment.getRootView(this.owner).findViewById(R.id.hd_spinner);
            }

            HdSpinnerSupplier(SettingsFragment fragment) {
                super(0);
                this.owner = fragment;
            }
        }
        Function0 hdSpinnerSupplier = (Function0) new HdSpinnerSupplier(this);
        RuntimeChecks.checkParameterNotNull(hdSpinnerSupplier, "");
        this.mobileDataLazy = LazyKt.lazy(hdSpinnerSupplier);
        final class BitrateSpinnerSupplier extends Lambda implements Function0 {
            private SettingsFragment owner;

            @Override // app.NoArgFunction
            public final Object invoke() {
                return (GuardedSpinner) SettingsFragment.getRootView(this.owner).findViewById(R.id.bitrate_spinner);
            }

            BitrateSpinnerSupplier(SettingsFragment fragment) {
                super(0);
                this.owner = fragment;
            }
        }
        Function0 bitrateSpinnerSupplier = (Function0) new BitrateSpinnerSupplier(this);
        RuntimeChecks.checkParameterNotNull(bitrateSpinnerSupplier, "");
        this.bitrateSpinnerLazy = LazyKt.lazy(bitrateSpinnerSupplier);
        final class HwToggleSupplier extends Lambda implements Function0 {
            private SettingsFragment owner;

            @Override // app.NoArgFunction
            public final Object invoke() {
                return (ToggleSwitch) SettingsFragment.getRootView(this.owner).findViewById(R.id.accelerate_hw_switch);
            }

            HwToggleSupplier(SettingsFragment fragment) {
                super(0);
                this.owner = fragment;
            }
        }
        Function0 hwToggleSupplier = (Function0) new HwToggleSupplier(this);
        RuntimeChecks.checkParameterNotNull(hwToggleSupplier, "");
        this.hwAccelToggleLazy = LazyKt.lazy(hwToggleSupplier);
    }

    /**
     * Static bridges that let helper classes such as PairingStatusHandler and
     * SpinnerDismissHandler run this fragment's private steps.
     */
    public static final void unpair(SettingsFragment fragment) {
        fragment.showUnpairDialog();
    }

    public static final void refreshStatus(SettingsFragment fragment) {
        fragment.updateStatusViews();
    }

    public static final String getLogTag() {
        return TAG;
    }

    /**
     * A missing status label is taken to mean the fragment was left behind, so nothing is
     * observed. Otherwise a new PairingStatusViewUpdater observes the pairing status with this
     * fragment as lifecycle owner. It renders the current status at once if one is set and stops
     * when the fragment is destroyed.
     */
    private final void updateStatusViews() {
        TextView statusText = (TextView) getRootView(this).findViewById(com.bt.tve.otg.R.id.nav_set_top_box_status);
        TextView regionText = (TextView) getRootView(this).findViewById(com.bt.tve.otg.R.id.nav_television_region_val);
        IconTextView statusIcon = (IconTextView) getRootView(this).findViewById(com.bt.tve.otg.R.id.nav_television_region_icon);
        if (statusText == null) {
            com.bt.tv.common.reporting.Log.w(TAG, "Settings fragment probably abandoned. Not updating state.");
        } else {
            ((PairingViewModel) this.subscriptionLazy.getValue()).getPairingStatus().observe((LifecycleOwner) this, (Observer) new ResultCallbackWrapper((Function1) new PairingStatusViewUpdater(statusText, statusIcon, regionText)));
        }
    }

    /**
     * Restores each control from stored preferences, wires listeners and click handlers, builds
     * the HD spinner's adapter, and finally acts on a settings action passed in the arguments.
     */
    @Override // o.BaseSettingsFragment
    protected final void onViewsCreated() {
        super.onViewsCreated();
        // Without mobile data both mobile rows are hidden; with it, each switch is checked when
        // its stored "disabled" preference is set.
        if (hasMobileData()) {
            ((ToggleSwitch) getRootView(this).findViewById(com.bt.tve.otg.R.id.mobile_streaming)).setChecked(PreferenceStore.isMobileStreamingDisabled());
            ((ToggleSwitch) getRootView(this).findViewById(com.bt.tve.otg.R.id.mobile_streaming)).setOnCheckedChangeListener(new MobileStreamingToggleListener());
            final ToggleSwitch downloadToggle = (ToggleSwitch) getRootView(this).findViewById(com.bt.tve.otg.R.id.mobile_downloading);
            downloadToggle.setChecked(PreferenceStore.isMobileDownloadDisabled());
            downloadToggle.setOnCheckedChangeListener(new MobileDownloadingToggleListener(downloadToggle));
        } else {
            getRootView(this).findViewById(R.id.mobile_streaming_row).setVisibility(View.GONE);
            getRootView(this).findViewById(R.id.mobile_downloading_row).setVisibility(View.GONE);
        }
        final ToggleSwitch hwToggle = (ToggleSwitch) this.hwAccelToggleLazy.getValue();
        // Checked means hardware acceleration is disabled, mirroring the "hwAccelerationDisabled"
        // preference, which defaults to false (enabled).
        hwToggle.setChecked(PreferenceStore.getBoolean("hwAccelerationDisabled", false));
        // Must follow setChecked because the bitrate option list is filtered by this switch's
        // state. The post below defers the HD spinner update until after this method returns, by
        // which point that spinner's adapter is set further down.
        updateBitrateOptions();
        ((GuardedSpinner) this.mobileDataLazy.getValue()).post(() -> {
            // HD output is forced off while hardware acceleration is disabled
            if (((ToggleSwitch) this.hwAccelToggleLazy.getValue()).isChecked()) {
                ((GuardedSpinner) this.mobileDataLazy.getValue()).setSelectionProgrammatically(VideoQuality.HdMode.OFF.ordinal());
                ((GuardedSpinner) this.mobileDataLazy.getValue()).setEnabled(false);
                ((GuardedSpinner) this.mobileDataLazy.getValue()).setAlpha(0.5F);
                return;
            }
            ((GuardedSpinner) this.mobileDataLazy.getValue()).setSelectionProgrammatically(VideoQuality.Companion.currentHdMode().ordinal());
            ((GuardedSpinner) this.mobileDataLazy.getValue()).setEnabled(true);
            ((GuardedSpinner) this.mobileDataLazy.getValue()).setAlpha(1.0F);
        });
        // Attached after setChecked, so restoring the stored state is not passed to this listener.
        hwToggle.setOnCheckedChangeListener(new HwAccelerationToggleListener(this, hwToggle));
        getRootView(this).findViewById(R.id.device_management_button).setOnClickListener(this);
        getRootView(this).findViewById(R.id.settings_stb_row).setOnClickListener(this);
        getRootView(this).findViewById(R.id.tv_region_row).setOnClickListener(this);
        getRootView(this).findViewById(R.id.more_settings_button).setOnClickListener(this);
        // privacy_settings_button has no branch of its own in onClick and falls through to the
        // base class's handler.
        getRootView(this).findViewById(R.id.privacy_settings_button).setOnClickListener(this);
        TextView versionView = (TextView) getRootView(this).findViewById(R.id.settings_version);
        FragmentManager childFragmentManager = getChildFragmentManager();
        // The label shows the app version from TVEApplication.appVersionName. Tap and long-tap listeners
        // share the child fragment manager.
        versionView.setText(versionView.getResources().getString(R.string.app_version_format, TVEApplication.appVersionName));
        versionView.setOnClickListener(new DebugTapListener(childFragmentManager));
        versionView.setOnLongClickListener(new DebugLongTapListener(childFragmentManager));
        Context context = ((GuardedSpinner) this.mobileDataLazy.getValue()).getContext();
        // The adapter lists HdMode values in declaration order, so a spinner position equals the
        // mode's ordinal; this lets ordinal() select below and lets HdSettingSelectedListener map
        // positions back.
        Object[] array = ((Collection) Values.modeItems).toArray(new VideoQuality.HdMode[0]);
        SpinnerTextAdapter adapter = new SpinnerTextAdapter(context, R.layout.settings_spinner_item, array);
        adapter.setDropDownViewResource(R.layout.settings_spinner_item);
        ((GuardedSpinner) this.mobileDataLazy.getValue()).setAdapter((SpinnerAdapter) adapter);
        ((GuardedSpinner) this.mobileDataLazy.getValue()).setSelectionProgrammatically(VideoQuality.Companion.currentHdMode().ordinal());
        ((GuardedSpinner) this.mobileDataLazy.getValue()).setOnItemSelectedListener(new HdSettingSelectedListener());
        // The download bitrate row is made visible only while feature flag 64 is off; it is never
        // hidden here.
        if (!FeatureFlags.isEnabled(64)) {
            getRootView(this).findViewById(R.id.download_bitrate_row).setVisibility(View.VISIBLE);
        }
        ((GuardedSpinner) this.bitrateSpinnerLazy.getValue()).setOnItemSelectedListener(new BitrateSelectedListener(this));
        updateBitrateOptions();
        Bundle arguments = getArguments();
        // Missing arguments or a missing action yield null, which matches neither action and only
        // logs.
        String action = arguments != null ? arguments.getString("com.bt.tve.otg.param.settings_action") : null;
        if (RuntimeChecks.areEqual((Object) action, (Object) "com.bt.tve.otg.action.youview_unpair")) {
            // The action is removed from the arguments before acting, so it is handled once and
            // not again when the view is created anew from the same arguments.
            Bundle args = getArguments();
            if (args != null) {
                args.remove("com.bt.tve.otg.param.settings_action");
            }
            showUnpairDialog();
        } else if (RuntimeChecks.areEqual((Object) action, (Object) "com.bt.tve.otg.action.youview_repair")) {
            Bundle args = getArguments();
            if (args != null) {
                args.remove("com.bt.tve.otg.param.settings_action");
            }
            // Re-pairing starts directly, without the confirmation that the unpair action gets.
            YVActivity.startPairing("Re-pair action from  pairing broken notification");
        } else {
            com.bt.tv.common.reporting.Log.d(TAG, "invalid settings  from notification");
        }
    }

    /**
     * Refreshes the pairing status and bitrate options each time the screen returns to the
     * foreground.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        updateStatusViews();
        updateBitrateOptions();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDetach() {
        this.trackerEvent = null;
        super.onDetach();
    }

    @Override // app.BaseFragment
    public final String getTitle() {
        // Fragment.getResources requires the fragment to be attached and throws otherwise; the
        // title itself is the fixed text "Settings".
        getResources();
        return "Settings";
    }

    /**
     * Routes clicks by view id: device management and more settings open a screen, the two pairing
     * rows act on the current pairing status, and any other id goes to the base class.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(view);
        RuntimeChecks.checkParameterNotNull(view, "");
        int id = view.getId();
        NavigableFragment screen = null;
        if (id == R.id.device_management_button) {
            // Device management opens only when no login is needed.
            if (!com.bt.tve.otg.login.LoginRepository.promptLoginIfNeeded((Activity) getActivity())) {
                Analytics.trackScreen(AnalyticsEvent.DEVICE_MGMT);
                screen = new DeviceManagementFragment();
            }
        } else if (id == R.id.settings_stb_row) {
            ((PairingViewModel) this.subscriptionLazy.getValue()).getPairingStatus().observe((LifecycleOwner) this, (Observer) new ResultCallbackWrapper((Function1) new PairingStatusHandler(this)));
        } else if (id == R.id.tv_region_row) {
            ((PairingViewModel) this.subscriptionLazy.getValue()).getPairingStatus().observe((LifecycleOwner) this, (Observer) new ResultCallbackWrapper((Function1) PairingAlertHandler.INSTANCE));
        } else if (id == R.id.more_settings_button) {
            screen = new AdditionalSettingsFragment();
        } else {
            super.onClick(view);
        }
        // Only device management (when no login prompt was shown) and more settings set a screen.
        // The pairing rows instead observe LiveData with this fragment as owner, so their handler
        // runs on the current status if one is set and again on each later change while the
        // fragment is active.
        if (screen != null) {
            Navigator.show(screen, true, screen.getClass().getName());
        }
    }

    /**
     * Builds the unpair confirmation from string resources, binding the positive button to
     * UnpairConfirmClickListener with this fragment and the negative one to
     * DialogCancelClickListener.
     */
    private final void showUnpairDialog() {
        SimpleAlertDialog.Builder builder = new SimpleAlertDialog.Builder(requireContext());
        builder.params.title = builder.params.context.getText(R.string.stb_unpair_title);
        builder.params.message = builder.params.context.getText(R.string.stb_unpair_message);
        builder.setPositiveButton(R.string.stb_unpair_positive, new UnpairConfirmClickListener(this)).setNegativeButton(R.string.stb_unpair_negative, new DialogCancelClickListener()).create().show();
    }

    /**
     * Rebuilds the bitrate choices from all Bitrate values. MEDIUM is dropped unless feature flag
     * 512 is on, and HIGH is dropped when the hardware-acceleration switch is checked or flag 1024
     * is off. The method then observes the selected bitrate so that each value rebuilds the
     * spinner with that list. For example, with both flags on and the switch checked, HIGH is
     * removed and a stored HIGH shows as MEDIUM. It uses getViewLifecycleOwner, so the fragment's
     * view must exist, and the observer ends with that view.
     */
    private final void updateBitrateOptions() {
        VideoQuality.Bitrate[] bitrates = (VideoQuality.Bitrate[]) ((Collection) Values.bitrateItems).toArray(new VideoQuality.Bitrate[0]);
        // Copied into a new mutable list so the removals below never touch the shared
        // bitrateItems.
        List options = CollectionsKt.mutableListOf(Arrays.copyOf(bitrates, bitrates.length));
        if (!FeatureFlags.isEnabled(512)) {
            options.remove(VideoQuality.Bitrate.MEDIUM);
        }
        if (((ToggleSwitch) this.hwAccelToggleLazy.getValue()).isChecked() || !FeatureFlags.isEnabled(1024)) {
            options.remove(VideoQuality.Bitrate.HIGH);
        }
        final class BitrateAdapterFunction extends Lambda implements Function1 {
            private SettingsFragment owner;
            /**
             * The filtered list captured when this observer was made; each call of
             * updateBitrateOptions builds a new observer with its own list.
             */
            private List<VideoQuality.Bitrate> options;

            @Override // app.OneArgFunction
            public final Object invoke(Object obj) {
                VideoQuality.Bitrate selected = (VideoQuality.Bitrate) obj;
                GuardedSpinner spinner = SettingsFragment.getBitrateSpinner(this.owner);
                Context context = SettingsFragment.getBitrateSpinner(this.owner).getContext();
                // A new adapter is built on every emission, so the spinner always shows this
                // observer's list. If the selected bitrate was filtered out, indexOf gives -1, for
                // example MEDIUM selected while flag 512 is off.
                spinner.setAdapter((SpinnerAdapter) new SpinnerTextAdapter(context, R.layout.settings_spinner_item, this.options));
                // HIGH is not offered while hardware acceleration is disabled, so MEDIUM is shown instead
                spinner.setSelectionProgrammatically(SettingsFragment.getHwAccelToggle(this.owner).isChecked() && selected == VideoQuality.Bitrate.HIGH
                        ? this.options.indexOf(VideoQuality.Bitrate.MEDIUM) : this.options.indexOf(selected));
                return Unit.INSTANCE;
            }

            BitrateAdapterFunction(SettingsFragment fragment, List<VideoQuality.Bitrate> options) {
                super(1);
                this.owner = fragment;
                this.options = options;
            }
        }
        ((PlaybackSettingsViewModel) this.viewStoreLazy.getValue()).getSelectedBitrate().observe(getViewLifecycleOwner(), (Observer) new ResultCallbackWrapper((Function1) new BitrateAdapterFunction(this, options)));
    }

    /**
     * Stores the new hardware-acceleration setting and reports it to analytics only when it
     * differs from the stored value. In both cases it rebuilds the bitrate options and queues the
     * HD spinner update. That update reads the switch rather than the argument, forcing HD off and
     * greying the spinner while the switch is checked.
     */
    private final void setHwAcceleration(boolean disabled) {
        if (PreferenceStore.getBoolean("hwAccelerationDisabled", false) != disabled) {
            Analytics.trackSetting(AnalyticsEvent.SETTING_HW_ACCELERATION, disabled ? "disabled" : "enabled");
            PreferenceStore preferences = PreferenceStore.INSTANCE;
            RuntimeChecks.checkParameterNotNull((Object) "hwAccelerationDisabled", "");
            preferences.putBoolean("hwAccelerationDisabled", disabled, true);
        } else {
            com.bt.tv.common.reporting.Log.d(TAG, "Ignoring no change to HW acceleration");
        }
        updateBitrateOptions();
        ((GuardedSpinner) this.mobileDataLazy.getValue()).post(() -> {
            // HD output is forced off while hardware acceleration is disabled
            if (((ToggleSwitch) this.hwAccelToggleLazy.getValue()).isChecked()) {
                ((GuardedSpinner) this.mobileDataLazy.getValue()).setSelectionProgrammatically(VideoQuality.HdMode.OFF.ordinal());
                ((GuardedSpinner) this.mobileDataLazy.getValue()).setEnabled(false);
                ((GuardedSpinner) this.mobileDataLazy.getValue()).setAlpha(0.5F);
                return;
            }
            ((GuardedSpinner) this.mobileDataLazy.getValue()).setSelectionProgrammatically(VideoQuality.Companion.currentHdMode().ordinal());
            ((GuardedSpinner) this.mobileDataLazy.getValue()).setEnabled(true);
            ((GuardedSpinner) this.mobileDataLazy.getValue()).setAlpha(1.0F);
        });
    }

    /**
     * Stored as the inverse of the switch, so a checked switch saves false, and the downloader
     * service is told of the change right after.
     */
    public static void setMobileDownloadingEnabled(ToggleSwitch toggle, boolean checked) {
        PreferenceStore preferences = PreferenceStore.INSTANCE;
        RuntimeChecks.checkParameterNotNull((Object) "mobileDownloadingEnabled", "");
        // The stored value is the inverse of the switch state
        preferences.putBoolean("mobileDownloadingEnabled", !checked, true);
        TVEDownloaderService.onMobileDataSettingChanged();
    }

    /**
     * Only dismisses the dialog; no setting changes.
     */
    public static void onDialogCancel(DialogInterface dialogInterface) {
        RuntimeChecks.checkParameterNotNull(dialogInterface, "");
        dialogInterface.dismiss();
    }

    /**
     * Dismisses the dialog and shows a non-cancelable loading dialog unless one is already held in
     * LoadingSpinner.current. It then observes the unpair request, so SpinnerDismissHandler takes
     * that dialog down and reports the result.
     */
    public static void onDialogConfirm(SettingsFragment fragment, DialogInterface dialogInterface) {
        RuntimeChecks.checkParameterNotNull(fragment, "");
        RuntimeChecks.checkParameterNotNull(dialogInterface, "");
        dialogInterface.dismiss();
        if (LoadingSpinner.current == null) {
            try {
                LoadingSpinner.current = new LoadingDialog();
                LoadingSpinner.current.title = null;
                LoadingSpinner.current.message = null;
                LoadingSpinner.current.setCancelable(false);
                NavigationManager.showDialog(LoadingSpinner.current);
            } catch (Exception e) {
                com.bt.tv.common.reporting.Log.e(LoadingSpinner.TAG, "Failed to show spinner", e);
            }
        }
        ((PairingViewModel) fragment.subscriptionLazy.getValue()).unpair().observe((LifecycleOwner) fragment, (Observer) new ResultCallbackWrapper((Function1) new SpinnerDismissHandler(fragment)));
    }

    /**
     * Saves acceleration as disabled through setHwAcceleration, with the same analytics, bitrate
     * and HD spinner refresh.
     */
    public static void disableHwAcceleration(SettingsFragment fragment) {
        RuntimeChecks.checkParameterNotNull(fragment, "");
        fragment.setHwAcceleration(true);
    }

    /**
     * Checking the switch asks for confirmation instead of saving at once, while unchecking it
     * re-enables acceleration straight away.
     */
    public static void onHwAccelerationToggled(SettingsFragment fragment, ToggleSwitch toggle, boolean checked) {
        RuntimeChecks.checkParameterNotNull(fragment, "");
        RuntimeChecks.checkParameterNotNull(toggle, "");
        if (checked) {
            // Disabling hardware acceleration is confirmed by the user first
            Activity activity = (Activity) fragment.getActivity();
            // Without an activity no prompt can be shown, so the switch stays checked and nothing
            // is saved.
            if (activity == null) {
                com.bt.tv.common.reporting.Log.d(TAG, "Not showing prompt as no current activity");
                return;
            }
            SimpleAlertDialog.Builder builder = new SimpleAlertDialog.Builder((Context) activity);
            builder.params.title = builder.params.context.getText(R.string.settings_hw_accel_title);
            builder.params.message = builder.params.context.getText(R.string.disable_hw_accel_message);
            builder.setPositiveButton(R.string.hw_accel_disable, new HwAccelerationConfirmListener(fragment));
            builder.setNegativeButton(R.string.button_cancel_hw_accel, new HwAccelerationCancelListener(toggle));
            builder.create().show();
            return;
        }
        fragment.setHwAcceleration(false);
    }

    /**
     * The analytics value follows the switch ("on" when checked), while the stored value is its
     * inverse; the NetworkTracking dispatch runs only when the switch is turned off.
     */
    public static void setMobileStreaming(boolean z) {
        Analytics.trackSetting(AnalyticsEvent.SETTING_MOBILE_DATA, z ? "on" : "off");
        PreferenceStore preferences = PreferenceStore.INSTANCE;
        RuntimeChecks.checkParameterNotNull((Object) "mobileStreamingEnabled", "");
        // The stored value is the inverse of the switch state
        preferences.putBoolean("mobileStreamingEnabled", !z, true);
        if (!z) {
            NetworkTracking.dispatch(new Object[0], -1535028946, 1535028950, (int) System.currentTimeMillis());
        }
    }

    /** The theme the user picked applies to the whole app at once. */
    public static void onThemeSelected(ThemeOption theme) {
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(theme.nightMode);
    }

    public static void uncheck(ToggleSwitch toggle) {
        RuntimeChecks.checkParameterNotNull(toggle, "");
        toggle.setChecked(false);
    }

    /**
     * Accessors for helper classes; the first read of each lazy performs its lookup and caches the
     * result.
     */
    public static final ToggleSwitch getHwAccelToggle(SettingsFragment fragment) {
        Object toggle = fragment.hwAccelToggleLazy.getValue();
        RuntimeChecks.checkResultNotNull(toggle, "");
        return (ToggleSwitch) toggle;
    }

    public static final GuardedSpinner getBitrateSpinner(SettingsFragment fragment) {
        Object spinner = fragment.bitrateSpinnerLazy.getValue();
        RuntimeChecks.checkResultNotNull(spinner, "");
        return (GuardedSpinner) spinner;
    }

    public static final PlaybackSettingsViewModel getViewStore(SettingsFragment fragment) {
        return (PlaybackSettingsViewModel) fragment.viewStoreLazy.getValue();
    }

    /**
     * rootView comes from BaseSettingsFragment, and every view lookup in this class goes through
     * it.
     */
    public static final View getRootView(SettingsFragment fragment) {
        return fragment.rootView;
    }

    /**
     * Both constructors build an empty handler; the byte one only forwards to the private
     * constructor.
     */
    public static final class DeepLinkHandler {
        private DeepLinkHandler() {
        }

        public DeepLinkHandler(byte marker) {
            this();
        }

        /**
         * Opens the screen named by a deep-link section. Device management is shown unless the
         * current activity is MainActivity with a pending login request, which is handled instead.
         * Player settings only logs, and the opened screen gets null arguments.
         */
        public static void handleDeepLink(BaseSettingsFragment.SettingsScreen section, Bundle bundle) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            NavigableFragment screen = null;
            RuntimeChecks.checkParameterNotNull(section, "");
            switch (section) {
                case DEVICE_MANAGEMENT:
                    // Indirect call; the last argument is derived from the app's target SDK version
                    BaseActivity current = (BaseActivity) TVEApplication.dispatch(new Object[]{TVEApplication.getInstance()},
                            -1991544025, 1991544027,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion
                            + 602960815);
                    if (current instanceof com.bt.tve.otg.MainActivity) {
                        com.bt.tve.otg.MainActivity mainActivity = (com.bt.tve.otg.MainActivity) current;
                        com.bt.tve.otg.login.LoginRepository.LoginRequest request = mainActivity.loginCoordinator.pendingRequest.get();
                        // A pending login takes precedence, and device management is not opened on
                        // this path.
                        if (request != null) {
                            mainActivity.handleLoginRequest(request, true);
                            return;
                        }
                    }
                    Analytics.trackSetting(AnalyticsEvent.DEVICE_MGMT, "show from deeplink");
                    screen = new DeviceManagementFragment();
                    break;
                case PLAYER_SETTINGS:
                    com.bt.tv.common.reporting.Log.d(SettingsFragment.getLogTag(), "No player settings fragment yet");
                    break;
                default:
                    break;
            }
            if (screen != null) {
                screen.setArguments(null);
                Navigator.show(screen, true, screen.getClass().getName());
            }
        }
    }

    /**
     * Both lists follow enum declaration order, so list positions equal ordinals; the HD spinner
     * and updateBitrateOptions rely on this.
     */
    public static final class Values {
        public static final EnumList<VideoQuality.HdMode> modeItems;
        public static final EnumList<VideoQuality.Bitrate> bitrateItems;

        static {
            Enum[] modeValues = (Enum[]) VideoQuality.HdMode.values();
            RuntimeChecks.checkParameterNotNull(modeValues, "");
            modeItems = (EnumList) new EnumListImpl<>(modeValues);
            Enum[] bitrateValues = (Enum[]) VideoQuality.Bitrate.values();
            RuntimeChecks.checkParameterNotNull(bitrateValues, "");
            bitrateItems = (EnumList) new EnumListImpl<>(bitrateValues);
        }
    }
}
