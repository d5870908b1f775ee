package app;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bt.tve.otg.R;
import com.bt.tve.otg.widgets.BTIconView;

import o.ConnectivityProvider;
import o.DeviceConfig;
import o.DeviceRemoveAsyncRequest;
import o.DeviceRenameAsyncRequest;

/**
 * One slot of the device table: the registered device in it (name, icon, dates, tagline) or an
 * empty slot. A registered device can be renamed in place or removed from the account; each
 * finished change is reported to the Callback, which reloads the table.
 */
public class DeviceCellView extends FrameLayout implements DeviceRenameAsyncRequest.Callback, DeviceRemoveAsyncRequest.Callback {

    public interface Callback {
        /** reload is true once a rename or removal has been made, false when only the cell's size changed. */
        void onDeviceChanged(DeviceConfig.Device device, boolean reload);

        /** The device being renamed and the name typed so far, kept across recreation. */
        void onEditingChanged(String deviceId, String deviceName);
    }

    DeviceConfig.Device device;
    int remainingDays;
    final TextView nameText;
    final TextView slotNumberText;
    final View currentDeviceIndicator;
    final BTIconView iconView;
    final TextView addedDateText;
    final TextView lastUsedDateText;
    final View lastUsedLabel;
    final View lastUsedRow;
    final TextView taglineText;
    final View detailsContainer;
    private final EditText nameEdit;
    private final View actions;
    private final View editActions;
    private Callback callback;

    public DeviceCellView(Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.device_cell, this, true);
        nameText = root.findViewById(R.id.cell_name);
        slotNumberText = root.findViewById(R.id.cell_slot_number);
        currentDeviceIndicator = root.findViewById(R.id.cell_current_device);
        iconView = root.findViewById(R.id.cell_icon);
        addedDateText = root.findViewById(R.id.cell_added_date);
        lastUsedDateText = root.findViewById(R.id.cell_last_used_date);
        lastUsedLabel = root.findViewById(R.id.cell_last_used_label);
        lastUsedRow = root.findViewById(R.id.cell_last_used_row);
        taglineText = root.findViewById(R.id.cell_tagline);
        detailsContainer = root.findViewById(R.id.cell_details);
        nameEdit = root.findViewById(R.id.cell_name_edit);
        actions = root.findViewById(R.id.cell_actions);
        editActions = root.findViewById(R.id.cell_edit_actions);
        root.findViewById(R.id.cell_rename).setOnClickListener(v -> resumeEditing(null));
        root.findViewById(R.id.cell_save).setOnClickListener(v -> saveName());
        root.findViewById(R.id.cell_cancel).setOnClickListener(v -> stopEditing());
        root.findViewById(R.id.cell_remove).setOnClickListener(v -> confirmRemove());
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (callback != null && device != null && nameEdit.getVisibility() == VISIBLE) {
                    callback.onEditingChanged(device.mGuid, s.toString());
                }
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Opens the name editor, holding name when given (an edit restored after recreation) or the current name. */
    void resumeEditing(String name) {
        if (device == null) {
            return;
        }
        nameEdit.setText(name != null ? name : nameText.getText());
        nameEdit.setVisibility(VISIBLE);
        nameText.setVisibility(GONE);
        actions.setVisibility(GONE);
        editActions.setVisibility(VISIBLE);
        nameEdit.requestFocus();
        if (callback != null) {
            callback.onEditingChanged(device.mGuid, nameEdit.getText().toString());
            callback.onDeviceChanged(device, false);
        }
    }

    private void stopEditing() {
        nameEdit.setVisibility(GONE);
        nameText.setVisibility(VISIBLE);
        actions.setVisibility(VISIBLE);
        editActions.setVisibility(GONE);
        if (callback != null) {
            callback.onDeviceChanged(device, false);
        }
    }

    private void saveName() {
        String name = nameEdit.getText().toString().trim();
        stopEditing();
        if (name.isEmpty() || name.equals(nameText.getText().toString())) {
            return;
        }
        device.newName = name;
        nameText.setText(name);
        DeviceManagementFragment.incrementPendingUpdates();
        new DeviceRenameAsyncRequest(device, this).execute();
    }

    private void confirmRemove() {
        new AlertDialog.Builder(getContext())
                .setMessage(getContext().getString(R.string.connection_remove_confirm, nameText.getText()))
                .setPositiveButton(R.string.connection_remove, (dialog, which) -> {
                    DeviceManagementFragment.incrementPendingUpdates();
                    new DeviceRemoveAsyncRequest(device, this).execute();
                })
                .setNegativeButton(R.string.connection_cancel, null)
                .show();
    }

    /** Shows the slot as free: no device details and no actions. */
    void showEmpty() {
        device = null;
        nameText.setText(R.string.connection_slot_empty);
        detailsContainer.setVisibility(GONE);
        actions.setVisibility(GONE);
        currentDeviceIndicator.setVisibility(GONE);
    }

    /** A rename or removal has finished, made or refused: either way the table is loaded again. */
    @Override
    public void onResult(DeviceConfig.Device changed, ConnectivityProvider error) {
        if (callback != null) {
            callback.onDeviceChanged(changed, true);
        }
    }

    static SpannableString createStyledText(String text, Typeface typeface) {
        SpannableString styled = new SpannableString(text);
        styled.setSpan(new TypefaceSpan(typeface), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styled;
    }
}
