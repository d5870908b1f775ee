/*
 * Shows the account's device slots as a table of DeviceDetailsView cells that is rebuilt from a
 * DeviceConfig each time the screen resumes. onResume starts a DeviceConfigTask, whose callbacks
 * either rebuild the table (onDeviceConfigLoaded) or swap in the error view (onDeviceConfigError).
 * Each purchased slot gets one cell: a filled cell for a registered device, or an empty cell that
 * may carry allocation text. Cell heights are shared through the static cellHeight, and measuring
 * and resizing work is posted onto each cell. A pending rename survives recreation through the
 * saved state and is resubmitted once its device reappears in a load.
 */
package app;

import o.ConnectivityProvider;

import com.bt.tve.otg.TVEApplication;

import o.DateUtil;

import com.bt.tve.otg.widgets.BTIconView;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.R;

import o.DeviceConfig;
import o.DeviceDetailsView;
import o.ErrorView;

import java.util.List;

public class DeviceManagementFragment extends BaseFragment implements DeviceConfigTask.Listener, DeviceDetailsView.Listener {
    private static final String TAG = "DeviceManagementFragment";
    /**
     * Slots per table row: 1 by default, and 2 only on a device that is neither a tablet nor a
     * large screen.
     */
    private int columns = 1;
    TableLayout deviceTable;
    private TextView countText;
    /**
     * Rename waiting to be reapplied, saved in onSaveInstanceState; it is consumed and cleared
     * when a slot for the device with the matching GUID is built.
     */
    private String currentDeviceId;
    private String currentDeviceName;
    DeviceConfig deviceConfig;
    private ErrorView errorView;
    private View statusContainer;
    private TextView statusText;
    private LoadingView loadingView;
    private View contentView;
    private DeviceConfigTask loadTask;
    /**
     * Static, so it is shared by every instance of the fragment. incrementPendingUpdates raises
     * it, and each onDeviceUpdated call with clearCellHeight lowers it; a reload starts only when
     * it reaches exactly zero.
     */
    private static int pendingUpdates;
    /**
     * Static values reset by every load: slotIndex to 0 and cellHeight to -1.
     */
    static int slotIndex;
    static int cellHeight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Restores a rename that was still pending when the fragment was destroyed, so a later
        // load can resubmit it.
        if (savedInstanceState != null) {
            currentDeviceId = savedInstanceState.getString("PARAM_DEVICE_ID");
            currentDeviceName = savedInstanceState.getString("PARAM_DEVICE_NAME");
        }
        rootView = inflater.inflate(R.layout.connection_fragment, container, false);
        loadingView = rootView.findViewById(R.id.loading);
        deviceTable = rootView.findViewById(R.id.connection_device_table);
        statusContainer = rootView.findViewById(R.id.connection_status_container);
        statusText = rootView.findViewById(R.id.statusText);
        statusContainer.setVisibility(View.GONE);
        statusText.setVisibility(View.GONE);
        countText = rootView.findViewById(R.id.countText);
        contentView = rootView.findViewById(R.id.contentWrapper);
        errorView = rootView.findViewById(R.id.error_view);
        if (!TVEApplication.getInstance().getApplicationContext().getResources().getBoolean(R.bool.IS_TABLET) && !TVEApplication.getInstance().isLargeScreen()) {
            columns = 2;
        }
        // Empty placeholder until the first onDeviceConfigLoaded replaces it.
        deviceConfig = new DeviceConfig();
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PARAM_DEVICE_ID", currentDeviceId);
        outState.putString("PARAM_DEVICE_NAME", currentDeviceName);
    }

    @Override
    public final String getTitle() {
        return getString(R.string.link_bb);
    }

    /**
     * Applies the shared cellHeight to every cell, so every row child must be a DeviceDetailsView or
     * the cast throws.
     */
    final void updateCellHeights() {
        for (int i = 0; i < deviceTable.getChildCount(); i++) {
            TableRow row = (TableRow) deviceTable.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                DeviceDetailsView cellView = (DeviceDetailsView) row.getChildAt(j);
                if (cellView != null) {
                    Log.d(TAG, "Setting cellview height = " + cellHeight);
                    ViewGroup.LayoutParams layoutParams = cellView.getLayoutParams();
                    // Right after a load cellHeight is -1, which as a layout height is the
                    // MATCH_PARENT value.
                    layoutParams.height = cellHeight;
                    cellView.setLayoutParams(layoutParams);
                } else
                    Log.d(TAG, "cellview is null");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        contentView.setVisibility(View.VISIBLE);
        // A new task on every resume means each return to the screen reloads the configuration and
        // rebuilds the table.
        loadTask = new DeviceConfigTask(this);
        loadTask.load(RequestOptions.Mode.DEFAULT);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Cancels the load started in onResume and empties the table; the next onResume builds it
        // again.
        if (loadTask != null)
            loadTask.cancel(false);
        deviceTable.removeAllViews();
    }

    @Override
    public final void onDeviceUpdated(DeviceConfig.Device device, boolean clearCellHeight) {
        Log.d(TAG, "Device Name after the update : -- " + (device.customName != null ? device.customName : device.mName));
        if (clearCellHeight) {
            if (--pendingUpdates == 0) {
                loadTask = new DeviceConfigTask(this);
                loadTask.load(RequestOptions.Mode.DEFAULT);
            }
            deviceTable.removeAllViews();
            contentView.setVisibility(View.VISIBLE);
        } else {
            for (int i = 0; i < deviceTable.getChildCount(); i++) {
                TableRow row = (TableRow) deviceTable.getChildAt(i);
                for (int j = 0; j < row.getChildCount(); j++) {
                    DeviceDetailsView cellView = (DeviceDetailsView) row.getChildAt(j);
                    if (cellView != null) {
                        if (device == cellView.device) {
                            ViewGroup.LayoutParams layoutParams = cellView.getLayoutParams();
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            cellView.setLayoutParams(layoutParams);
                            cellView.post(new CellResizeRunnable(this, device, layoutParams, cellView));
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onRenameResponse(String deviceId, String deviceName) {
        if (deviceId == null && deviceName == null)
            closeScreen();
        currentDeviceId = deviceId;
        currentDeviceName = deviceName;
    }

    @Override
    public final void onDeviceConfigLoaded(DeviceConfig config) {
        // With no activity the fragment is detached, so the response is dropped before it touches
        // any views.
        if (getActivity() == null) {
            Log.e(TAG, "DeviceConfig abandoned - ignoring response");
            return;
        }
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        deviceConfig = config;

        // The table is emptied before slots are added, because cells and rows are looked up by
        // position.
        deviceTable.removeAllViews();
        slotIndex = 0;
        cellHeight = -1;
        List<DeviceConfig.Device> list = deviceConfig.mDevices;
        int purchasedSlots = deviceConfig.mPurchasedSlots;
        int registeredDevices = deviceConfig.mDevices.size();
        // The allocation banner appears only when this device is not registered. If free is above
        // 0, the default text is used. With no days left and unused slots remaining, it is also
        // default: purchased 5, registered 3, free 0 gives 5-3-0=2 > 0. With no days left and no
        // unused slots, the oob text is used; otherwise the day count is shown.
        if (!deviceConfig.mIsCurrentDeviceRegistered) {
            statusContainer.setVisibility(View.VISIBLE);
            int remainingDays = deviceConfig.getDaysUntilNextSwap();
            String allocationText;
            if (deviceConfig.mFree > 0){
                allocationText = getString(R.string.connection_allocation_default);
            } else if (remainingDays == 0 && deviceConfig.mPurchasedSlots - deviceConfig.mDevices.size() - deviceConfig.mFree > 0){
                allocationText = getString(R.string.connection_allocation_default);
            } else if (remainingDays == 0) {
                allocationText = getString(R.string.connection_allocation_oob);
            } else {
                String daysLabel = DeviceConfig.pluralizeDay(remainingDays);
                allocationText = getString(R.string.connection_allocation, new Object[]{remainingDays, daysLabel});
            }
            statusText.setText(allocationText);
            statusText.setVisibility(View.VISIBLE);
        }
        countText.setText(getString(R.string.connection_count, purchasedSlots));
        // Slot i goes to row i / columns and column i % columns. With 2 columns, i=3 gives row 1,
        // column 1, and reuses the row created at i=2. A new row is only created at column 0, so
        // getChildAt(rowIndex) depends on rows being added in order.
        for (int i = 0; i < purchasedSlots; ++i) {
            int columnCount = columns;
            int rowIndex = i / columnCount;
            int columnIndex = i % columnCount;
            DeviceConfig.Device device = null;
            if (i < registeredDevices)
                device = list.get(i);
            TableRow row;
            if (columnIndex == 0) {
                row = new TableRow(rootView.getContext());
                // -2 is the WRAP_CONTENT value.
                row.setLayoutParams(new TableRow.LayoutParams(-2, -2));
                deviceTable.addView(row);
            } else {
                row = (TableRow) deviceTable.getChildAt(rowIndex);
            }
            TableRow.LayoutParams tableRowParams = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tableRowParams.weight = 1.0f;
            int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.margin_side);
            // Every cell gets a bottom margin, and every column except the last gets a right
            // margin; with a single column no cell gets a right margin.
            tableRowParams.setMargins(0, 0, columnIndex == columns - 1 ? 0 : dimensionPixelOffset, dimensionPixelOffset);
            DeviceDetailsView cellView = new DeviceDetailsView(rootView.getContext());
            cellView.setCallback(this);
            cellView.setLayoutParams(tableRowParams);
            if (device != null) {
                DeviceConfig deviceConfigLc = deviceConfig;
                // Slot numbers shown to the user start at 1.
                int slotNumber = i + 1;
                int remainingDays = deviceConfigLc.getDaysUntilNextSwap();
                cellView.device = device;
                cellView.remainingDays = remainingDays;
                TextView label = cellView.nameText;
                String name = device.customName != null ? device.customName : device.mName;
                label.setText(name);
                cellView.titleText.setText(String.valueOf(slotNumber));
                if (device.mIsCurrentDevice) {
                    cellView.currentDeviceIndicator.setVisibility(View.VISIBLE);
                    // -1 as a colour int is opaque white.
                    cellView.editor.setTextColor(-1);
                }
                cellView.addedDateText.setText(DateUtil.formatTime(device.mAdded, DateUtil.DateFormat.DATE));
                if (device.mLastUsed != null)
                    cellView.lastUsedDateText.setText((CharSequence) DateUtil.formatTime(device.mLastUsed, DateUtil.DateFormat.DATE));
                // 8 and 0 are the View.GONE and View.VISIBLE values, so the last-used rows appear
                // only when a last-used date exists.
                int lastUsedVisibility = 8;
                if (cellView.device != null && cellView.device.mLastUsed != null)
                    lastUsedVisibility = 0;
                cellView.lastUsedLabel.setVisibility(lastUsedVisibility);
                cellView.lastUsedRow.setVisibility(lastUsedVisibility);
                cellView.lastUsedDateText.setVisibility(lastUsedVisibility);
                cellView.taglineText.setText((CharSequence) device.mTagline);
                BTIconView imageView = cellView.editor;
                BTIconView.Icon icon;
                // The default case logs and then falls through into cases 0 and 5, so an unknown
                // icon value shows the Windows icon, and icon is always assigned before setIcon.
                switch (device.mIcon) {
                    default: {
                        Log.e(DeviceConfig.getTag(), "Unrecognised icon:" + device.mIcon);
                    }
                    case 0:
                    case 5: {
                        icon = BTIconView.Icon.WINDOWS;
                        break;
                    }
                    case 1: {
                        icon = BTIconView.Icon.IPHONE;
                        break;
                    }
                    case 2: {
                        icon = BTIconView.Icon.IPAD;
                        break;
                    }
                    case 3: {
                        icon = BTIconView.Icon.ANDROID_PHONE;
                        break;
                    }
                    case 4: {
                        icon = BTIconView.Icon.ANDRIOD_TABLET;
                        break;
                    }
                    case 6: {
                        icon = BTIconView.Icon.AMAZON_PHONE;
                        break;
                    }
                    case 7: {
                        icon = BTIconView.Icon.AMAZON_TABLET;
                        break;
                    }
                    case 8: {
                        icon = BTIconView.Icon.AMAZON_TV;
                        break;
                    }
                    case 9: {
                        icon = BTIconView.Icon.APPLE_TV;
                        break;
                    }
                    case 10: {
                        icon = BTIconView.Icon.SAMSUNG_TV;
                        break;
                    }
                    case 11: {
                        icon = BTIconView.Icon.CHROME_CAST;
                        break;
                    }
                }
                imageView.setIcon(icon);
                // Reapplies a pending rename to its device, then clears it so it runs at most
                // once.
                if (currentDeviceId != null && currentDeviceId.equals(device.mGuid)) {
                    cellView.submitName(currentDeviceName);
                    currentDeviceId = null;
                    currentDeviceName = null;
                }
            } else {
                // Empty slot: it shows its number and the editor.
                cellView.titleText.setText(String.valueOf(i + 1));
                cellView.showEditor();
                // Slots from registered up to registered+free show only the editor. Slots at or
                // after registered+free also get allocation text. Because i can equal
                // mDevices.size() here only when free is 0, the day-count branch is reached only
                // in that case. Example: 2 registered, 0 free, 4 purchased, 3 days left gives slot
                // i=2 the day-count text and i=3 the empty_new text.
                if (i >= deviceConfig.mDevices.size() + deviceConfig.mFree) {
                    int remainingDays = deviceConfig.getDaysUntilNextSwap();
                    String allocationText;
                    String daysLabel;
                    if (i == deviceConfig.mDevices.size()) {
                        if (remainingDays == 0) {
                            // With no days left, the new-slot text is used when unused slots
                            // remain, and otherwise the day-count text is used with 0 days.
                            if (deviceConfig.mPurchasedSlots - deviceConfig.mDevices.size() - deviceConfig.mFree > 0) {
                                allocationText = getString(R.string.connection_allocation_empty_new);
                            } else {
                                daysLabel = DeviceConfig.pluralizeDay(remainingDays);
                                allocationText = getString(R.string.connection_allocation_empty, new Object[]{remainingDays, daysLabel});
                            }
                        } else {
                            daysLabel = DeviceConfig.pluralizeDay(remainingDays);
                            allocationText = getString(R.string.connection_allocation_empty, new Object[]{remainingDays, daysLabel});
                        }

                    } else {
                        // Every later empty slot is forced to 0 days, so it takes the plain,
                        // unsplit text below.
                        remainingDays = 0;
                        allocationText = getString(R.string.connection_allocation_empty_new);
                    }

                    cellView.titleText.setVisibility(View.VISIBLE);
                    cellView.container.setVisibility(View.GONE);
                    // Converts the cell into a login prompt: the detail container is hidden and
                    // the icon is switched to LOGIN at the small font size.
                    cellView.editor.setTypeface(Fonts.getIconTypeface(cellView.editor.getContext()));
                    cellView.editor.setIcon(BTIconView.Icon.LOGIN);
                    cellView.editor.setTextSize(TypedValue.COMPLEX_UNIT_PX, cellView.getResources().getDimensionPixelSize(R.dimen.small_font_size));
                    cellView.findViewById(R.id.imageBg).setVisibility(View.VISIBLE);
                    TextView allocation = (TextView) cellView.findViewById(R.id.allocation);
                    if (remainingDays == 0) {
                        allocation.setText(allocationText);
                    } else {
                        // The leading part holding the day count gets its own typeface
                        int prefixLength;
                        // The prefix length grows with the number of digits in the day count (1
                        // gives 5, 2 to 9 give 6, 10 and above give 7). It is tied to the wording
                        // of connection_allocation_empty, and substring throws if the text is
                        // shorter.
                        if (remainingDays == 1) {
                            prefixLength = 5;
                        } else if (remainingDays < 10) {
                            prefixLength = 6;
                        } else {
                            prefixLength = 7;
                        }
                        String prefix = allocationText.substring(0, prefixLength);
                        String suffix = allocationText.substring(prefixLength);
                        Typeface boldTypeface = Fonts.getBoldTypeface(cellView.getContext());
                        SpannableString styledPrefix = DeviceDetailsView.createStyledText(prefix, boldTypeface);
                        Typeface regularTypeface = Fonts.getRegularTypeface(cellView.getContext());
                        SpannableString styledSuffix = DeviceDetailsView.createStyledText(suffix, regularTypeface);
                        allocation.setText(TextUtils.concat(styledPrefix, styledSuffix));
                    }

                }
            }
            // The cell is added first, then measuring work is queued on it, so that work runs
            // after the cell is in the hierarchy.
            row.addView(cellView);
            cellView.post(new CellMeasureRunnable(this, cellView));
        }
    }

    @Override
    public final void onDeviceConfigError(ConnectivityProvider errorResponse) {
        Log.d(TAG, "onDeviceConfigError -- " + errorResponse.getMessage());
        deviceTable.removeAllViews();
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setErrorResponse(errorResponse);
    }

    /**
     * Static, so it can be raised without a fragment instance; each increment calls for one more
     * clearCellHeight update before the reload in onDeviceUpdated runs.
     */
    public static void incrementPendingUpdates() {
        ++pendingUpdates;
    }
}
