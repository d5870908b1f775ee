/*
 * Shows one device's details in an inflated layout and lets the user rename or remove it. Taps go
 * through onClick: the confirm button passes the editor text to DeviceRenamer with this view as
 * its callback, whose methods onNameChanged and onRenameResponse handle the outcome. The remove
 * button opens a confirmation dialog, first observing the downloads summary when the device is the
 * current one. Rename and removal each queue an async request, showing the progress view until its
 * callback runs, then report to the Listener set through setCallback. The device field is set from
 * outside and checked with checkNotNull where a path needs it.
 */
package o;

import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.reporting.Analytics;
import com.bt.tve.otg.widgets.BTIconView;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bt.tv.common.reporting.Log;
import com.conviva.instrumentation.tracker.ViewInstrumentation;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.appcompat.app.AlertDialog;

public final class DeviceDetailsView extends FrameLayout implements View.OnClickListener, DeviceRenamer.Callback {
    private static final String TAG;
    final TextView actionText;
    public final RelativeLayout container;
    final ViewGroup defaultContainer;
    /**
     * Set by the owner; onClick accepts null, but submitName, onRenameResponse, two of the four
     * dialog messages and the confirm handler stop at checkNotNull, which throws a
     * NullPointerException when it is null.
     */
    public DeviceConfig.Device device;
    /**
     * Only read by the remove dialog, where any value above zero picks the messages that include
     * the count and its label.
     */
    int downloadCount;
    public final BTIconView editor;
    private final BTIconView confirmButton;
    final View messageContainer;
    final TextView hintText;
    /**
     * Used without a null check when rename or removal results arrive, so setCallback must have
     * run by then.
     */
    private Listener listener;
    public final TextView nameText;
    /**
     * Name shown before the latest rename, kept so a failed rename request can put it back.
     */
    private CharSequence previousName;
    final TextView renameText;
    private final View progressView;
    TextView removeText;
    final TextView stateDetailText;
    private final TextView stateText;
    public final TextView titleText;
    // The rest of a slot that DeviceManagementFragment fills: the days until a device may be
    // swapped, the current device's mark, the dates and the tagline.
    public int remainingDays;
    public final View currentDeviceIndicator;
    public final TextView addedDateText;
    public final TextView lastUsedDateText;
    public final View lastUsedLabel;
    public final View lastUsedRow;
    public final TextView taglineText;

    static {
        // Builds a Marker and discards it, then sets TAG to the class's fully qualified name,
        // which every Log.d call here uses.
        new Marker((byte) 0);
        TAG = DeviceDetailsView.class.getName();
    }

    /**
     * Only the byte constructor is public, and its byte is ignored.
     */
    public static final class Marker {
        private Marker() {}

        public Marker(byte b) {
            this();
        }
    }

    /**
     * Static entry point that lets DeviceDetailsView$OnResult reach the private dialog method.
     */
    public static final void showRemoveDialog(DeviceDetailsView view, boolean hasDownloads) {
        view.showRemoveDialog(hasDownloads);
    }

    /**
     * Gets rename responses keyed by device GUID, and the device after a rename (removed false) or
     * a removal (removed true).
     */
    public interface Listener {
        void onRenameResponse(String deviceGuid, String message);

        void onDeviceUpdated(DeviceConfig.Device device, boolean removed);
    }

    // Default-arguments constructor: bit 2 of the mask drops the attribute set.
    private DeviceDetailsView(Context context, AttributeSet attributeSet, int mask, byte marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, 0);
    }

    /**
     * Inflates the layout into this frame and caches the child views it uses; the remove button,
     * the confirm button and the frame itself all send clicks to onClick.
     */
    public DeviceDetailsView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        View root = LayoutInflater.from(context).inflate(R.layout.device_details_view, (ViewGroup) this, true);
        View findViewById = root.findViewById(R.id.device_details_title);
        this.titleText = (TextView) findViewById;
        View findViewById2 = root.findViewById(R.id.device_details_icon);
        this.editor = (BTIconView) findViewById2;
        View findViewById3 = root.findViewById(R.id.device_details_name);
        this.nameText = (TextView) findViewById3;
        View findViewById4 = root.findViewById(R.id.device_details_rename_label);
        this.renameText = (TextView) findViewById4;
        View findViewById5 = root.findViewById(R.id.device_details_rename);
        this.confirmButton = (BTIconView) findViewById5;
        View findViewById6 = root.findViewById(R.id.device_details_state);
        this.stateText = (TextView) findViewById6;
        View findViewById7 = root.findViewById(R.id.device_details_state_detail);
        this.stateDetailText = (TextView) findViewById7;
        View findViewById8 = root.findViewById(R.id.device_details_message);
        this.messageContainer = findViewById8;
        View findViewById9 = root.findViewById(R.id.device_details_hint);
        this.hintText = (TextView) findViewById9;
        View findViewById10 = root.findViewById(R.id.device_details_action);
        this.actionText = (TextView) findViewById10;
        View findViewById11 = root.findViewById(R.id.device_details_container);
        this.container = (RelativeLayout) findViewById11;
        View findViewById12 = root.findViewById(R.id.device_details_default);
        this.defaultContainer = (ViewGroup) findViewById12;
        View findViewById13 = root.findViewById(R.id.device_details_progress);
        this.progressView = findViewById13;
        View findViewById14 = root.findViewById(R.id.device_details_remove_label);
        this.removeText = (TextView) findViewById14;
        this.currentDeviceIndicator = root.findViewById(R.id.cell_current_device);
        this.addedDateText = root.findViewById(R.id.cell_added_date);
        this.lastUsedDateText = root.findViewById(R.id.cell_last_used_date);
        this.lastUsedLabel = root.findViewById(R.id.cell_last_used_label);
        this.lastUsedRow = root.findViewById(R.id.cell_last_used_row);
        this.taglineText = root.findViewById(R.id.cell_tagline);
        View removeButton = root.findViewById(R.id.device_details_remove);
        View.OnClickListener clickListener = this;
        removeButton.setOnClickListener(clickListener);
        this.confirmButton.setOnClickListener(clickListener);
        setOnClickListener(clickListener);
    }

    public DeviceDetailsView(Context context) {
        // Mask 6 has bit 2 set (6 & 2 = 2), so the attribute set becomes null; defStyleAttr ends
        // up 0.
        this(context, null, 6, (byte) 0);
    }

    public DeviceDetailsView(Context context, AttributeSet attributeSet) {
        // Mask 4 leaves bit 2 clear (4 & 2 = 0), so attributeSet is kept; defStyleAttr is again 0.
        this(context, attributeSet, 4, (byte) 0);
    }

    public final void setCallback(Listener listener2) {
        this.listener = listener2;
    }

    @Override
    public final void onClick(View view) {
        ViewInstrumentation.onClick(view);
        int id = view.getId();
        if (id == R.id.device_details_rename) {
            // The confirm button submits with no message.
            submitName((String) null);
        } else if (id != R.id.device_details_remove) {
            Log.d(TAG, "OnClick Listener issued event");
        } else {
            DeviceConfig.Device current = this.device;
            // A missing or non-current device opens the dialog straight away with hasDownloads
            // false.
            if (current == null || !current.mIsCurrentDevice) {
                showRemoveDialog(false);
                return;
            }
            DownloadsViewModel.Companion companion = DownloadsViewModel.Companion;
            // For the current device the dialog waits for the downloads summary; with no view
            // model found, the tap does nothing.
            DownloadsViewModel viewModel = DownloadsViewModel.Companion.from(this);
            if (viewModel != null) {
                LiveData<Downloads.Summary> summary = viewModel.getDownloadSummary();
                Context context = getContext();
                // The context is cast to LifecycleOwner, so a context of any other type throws
                // ClassCastException; each tap registers a new observer, and every summary it
                // receives opens the dialog with hasDownloads set to total > 0.
                summary.observe((LifecycleOwner) context,
                        (Observer) new DeviceDetailsView$FunctionWrapper((Function1) new DeviceDetailsView$OnResult(this)));
            }
        }
    }

    /**
     * Hands the editor's text, the rename label's text and the optional message to DeviceRenamer
     * with this view as callback; device must be non-null.
     */
    public final void submitName(String message) {
        DeviceRenamer.Companion companion = DeviceRenamer.Companion;
        DeviceConfig.Device current = this.device;
        Intrinsics.checkNotNull(current);
        String value = this.editor.getText().toString();
        DeviceRenamer.Companion.rename(current, value, this.renameText.getText().toString(), message, (DeviceRenamer.Callback) this);
    }

    /**
     * Hides every status, message and action view, the title and the progress view, leaving only
     * defaultContainer and the editor, which then takes the title's text.
     */
    public final void showEditor() {
        this.progressView.setVisibility(View.GONE);
        this.removeText.setVisibility(View.GONE);
        this.nameText.setVisibility(View.GONE);
        this.renameText.setVisibility(View.GONE);
        this.stateText.setVisibility(View.GONE);
        this.stateDetailText.setVisibility(View.GONE);
        this.messageContainer.setVisibility(View.GONE);
        this.hintText.setVisibility(View.GONE);
        this.actionText.setVisibility(View.GONE);
        this.confirmButton.setVisibility(View.GONE);
        this.container.setVisibility(View.GONE);
        this.defaultContainer.setVisibility(View.VISIBLE);
        this.titleText.setVisibility(View.GONE);
        this.editor.setVisibility(View.VISIBLE);
        TextStyles.applyEditStyle((TextView) this.editor);
        this.editor.setText(this.titleText.getText());
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension is applied as raw pixels.
        this.editor.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.device_details_icon_text_size));
    }

    public static SpannableString createStyledText(String text, Typeface typeface) {
        SpannableString spannableString = new SpannableString(text);
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE: the span covers exactly the current text
        // and does not grow when text is inserted at either end.
        spannableString.setSpan(new FontSpan("", typeface), 0, spannableString.length(), 33);
        return spannableString;
    }

    /**
     * Sets up the editor as showEditor does but leaves the other views as they are, then shows the
     * imageBg view and the message in the allocation view.
     */
    public final void setUpsellExtraMessage(String message) {
        this.titleText.setVisibility(View.GONE);
        this.editor.setVisibility(View.VISIBLE);
        TextStyles.applyEditStyle((TextView) this.editor);
        this.editor.setText(this.titleText.getText());
        this.editor.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.device_details_icon_text_size));
        findViewById(R.id.imageBg).setVisibility(View.VISIBLE);
        TextView textView = (TextView) findViewById(R.id.allocation);
        textView.setText(message);
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        textView.setTextColor(-1);
        textView.setTextSize(0, getResources().getDimension(R.dimen.device_details_message_text_size));
    }

    @Override
    public final void onNameChanged(DeviceConfig.Device renamed) {
        String customName = renamed.customName;
        CharSequence shownName = customName == null ? renamed.mName : customName;
        // A null or empty name leaves the view and the device untouched.
        if (!(shownName == null || shownName.length() == 0)) {
            this.previousName = this.nameText.getText();
            TextView textView = this.nameText;
            String newCustomName = renamed.customName;
            // The name is shown as given and only the stored custom name is trimmed, so "  Den "
            // keeps its spaces on screen while customName becomes "Den".
            textView.setText(newCustomName == null ? renamed.mName : newCustomName);
            String newName = renamed.customName;
            if (newName == null) {
                newName = renamed.mName;
            }
            renamed.customName = newName.trim();
            DeviceConfig.Device device = this.device;
            // With no device set, the new name is shown and trimmed but no request is queued.
            if (device != null) {
                // Analytics gets the name shown before this rename.
                Analytics.track(AnalyticsEvent.DEVICE_MGMT_RENAME, String.valueOf(this.previousName));
                this.progressView.setVisibility(View.VISIBLE);
                DeviceRenameRequest.Callback callback = (result, error) -> {
                    Log.d(TAG, "BTDeviceDetailsView - onDeviceRename");
                    this.progressView.setVisibility(View.GONE);
                    if (error == null) {
                        // Success passes the returned device to the listener with removed false.
                        this.listener.onDeviceUpdated(result, false);
                        return;
                    }
                    // Renaming failed: restore the previous name.
                    this.nameText.setText(this.previousName);
                    device.customName = String.valueOf(this.previousName).trim();
                    ErrorHandler.handle(error, new DeviceUpdateErrorEvent(), false);
                };
                AsyncRequest renameRequest = new DeviceRenameRequest(device, callback);
                Log.d(TAG, "BTDeviceDetailsView - DeviceRenameAsyncRequest Queued");
                renameRequest.enqueue(AsyncRequest.Priority.DEFAULT);
            }
        }
    }

    @Override
    public final void onRenameResponse(String name) {
        // A null name is reported as (null, null); otherwise the device's GUID is paired with the
        // name, which requires device to be set.
        if (name == null) {
            this.listener.onRenameResponse((String) null, (String) null);
            return;
        }
        Listener listener2 = this.listener;
        DeviceConfig.Device current = this.device;
        Intrinsics.checkNotNull(current);
        listener2.onRenameResponse(current.mGuid, name);
    }

    /**
     * Builds and shows the removal confirmation; both buttons share one listener and are told
     * apart by which.
     */
    private final void showRemoveDialog(boolean hasDownloads) {
        DialogInterface.OnClickListener onClickListener = (dialogInterface, which) -> {
            // -1 is DialogInterface.BUTTON_POSITIVE; any other button just cancels the dialog.
            if (-1 == which) {
                AnalyticsEvent event = AnalyticsEvent.DEVICE_MGMT_DELETE;
                DeviceConfig.Device removed = this.device;
                Intrinsics.checkNotNull(removed);
                String customName = removed.customName;
                Analytics.track(event, customName == null ? removed.mName : customName);
                this.progressView.setVisibility(View.VISIBLE);
                // The request takes the device held when the confirm button is pressed.
                DeviceConfig.Device device = this.device;
                DeviceRemoveRequest.Callback callback = (result, error) -> {
                    Log.d(TAG, "BTDeviceDetailsView - onDeviceRemoved");
                    this.progressView.setVisibility(View.GONE);
                    if (error == null) {
                        Listener listener2 = this.listener;
                        // On success the view switches to the editor layout before the listener
                        // hears of the removal.
                        this.showEditor();
                        listener2.onDeviceUpdated(result, true);
                        return;
                    }
                    ErrorHandler.handle(error, new DeviceUpdateErrorEvent(), false);
                };
                AsyncRequest deviceEvent = new DeviceRemoveRequest(device, callback);
                DeviceRemoval.prepare();
                Log.d(TAG, "BTDeviceDetailsView - DeviceRemoveAsyncRequest Queued");
                deviceEvent.enqueue(AsyncRequest.Priority.DEFAULT);
                return;
            }
            dialogInterface.cancel();
        };
        DialogKeyListener keyListener = new DialogKeyListener();
        // The builder takes the application's current context, not this view's own context.
        AlertDialog.Builder builder = new AlertDialog.Builder(TVEApplication.getInstance().getCurrentContext());
        String message;
        // Four messages: count above zero with hasDownloads uses device_remove_downloads(count,
        // label); count above zero without it also names the device; zero with hasDownloads uses a
        // fixed sentence; otherwise only the name. E.g. downloadCount 3, hasDownloads false, no
        // custom name and mName "Tablet" give device_remove_named_downloads("Tablet", 3,
        // downloadsLabel(3)).
        if (this.downloadCount > 0) {
            if (hasDownloads) {
                Context context = getContext();
                int count = this.downloadCount;
                String label = DeviceConfig.downloadsLabel(count);
                message = context.getString(R.string.device_remove_downloads, Integer.valueOf(count), label);
            } else {
                Context context = getContext();
                DeviceConfig.Device current = this.device;
                Intrinsics.checkNotNull(current);
                String customName = current.customName;
                String name = customName == null ? current.mName : customName;
                int count = this.downloadCount;
                String label = DeviceConfig.downloadsLabel(count);
                message = context.getString(R.string.device_remove_named_downloads, name, Integer.valueOf(count), label);
            }
        } else if (hasDownloads) {
            getContext();
            message = "If you remove this device your downloads will be deleted. Are you sure you want to continue?";
        } else {
            Context context = getContext();
            DeviceConfig.Device current = this.device;
            Intrinsics.checkNotNull(current);
            String customName = current.customName;
            message = context.getString(R.string.device_remove_named, customName == null ? current.mName : customName);
        }
        Intrinsics.checkNotNull(message);
        builder.setMessage(message);
        builder.setTitle(builder.getContext().getText(R.string.device_remove_title));
        builder.setOnKeyListener(keyListener);
        builder.setPositiveButton(R.string.device_remove_confirm, onClickListener).setNegativeButton(R.string.button_cancel_hw_accel, onClickListener).create().show();
    }

    public static void empty() {
    }
}
