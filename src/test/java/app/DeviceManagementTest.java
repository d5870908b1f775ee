package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import o.ConnectivityProvider;
import o.DeviceConfig;

/**
 * Device management (job 15): the screen's loader lists the account's devices from the backend
 * stand-in, and a slot's rename and remove change what the stand-in then answers. The screen itself
 * stops in BaseFragment.onCreate's hidden-string check, so its loader and cells are driven here.
 */
public class DeviceManagementTest extends NativeBackendTestBase implements DeviceConfigTask.Listener, DeviceCellView.Callback {
    private DeviceConfig config;

    /** Loads the device config as DeviceManagementFragment.onResume does and waits for it. */
    private DeviceConfig load() throws Exception {
        config = null;
        new DeviceConfigTask(this).load(RequestOptions.Mode.DEFAULT);
        for (int i = 0; i < 200 && config == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return config;
    }

    @Test
    public void theListFillsFromTheBackendAndARenameOrRemovalChangesIt() throws Exception {
        initDevice("Tab 10");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceConfig loaded = load();
        // the catalogue's tablet and this phone, which registered itself at its start
        assertEquals(4, loaded.mPurchasedSlots);
        assertEquals(2, loaded.mFree);
        assertTrue(loaded.mIsCurrentDeviceRegistered);
        DeviceConfig.Device device = loaded.mDevices.get(0);
        assertEquals("Living room tablet", device.mName);
        assertEquals(4, device.mIcon);
        assertTrue(loaded.mDevices.get(1).mIsCurrentDevice);
        assertEquals(3, loaded.mDevices.get(1).mIcon);

        // the first slot's cell, as DeviceManagementFragment.onDeviceConfigLoaded fills it
        DeviceCellView cell = new DeviceCellView(new ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat));
        cell.setCallback(this);
        cell.device = device;
        cell.nameText.setText(device.mName);
        cell.findViewById(R.id.cell_rename).performClick();
        ((EditText) cell.findViewById(R.id.cell_name_edit)).setText("Kitchen tablet");
        cell.findViewById(R.id.cell_save).performClick();
        // the cell's change reloads the list, as the fragment's onDeviceChanged does
        for (int i = 0; i < 200 && (config == null || !"Kitchen tablet".equals(config.mDevices.get(0).mName)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Kitchen tablet", config.mDevices.get(0).mName);

        cell.device = config.mDevices.get(0);
        cell.findViewById(R.id.cell_remove).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 200 && (config == null || config.mDevices.size() > 1); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Living room", config.mDevices.get(0).mName);
        assertEquals(3, config.mFree);
    }

    @Override
    public void onDeviceChanged(DeviceConfig.Device device, boolean reload) {
        if (reload) {
            config = null;
            new DeviceConfigTask(this).load(RequestOptions.Mode.DEFAULT);
        }
    }

    @Override
    public void onEditingChanged(String deviceId, String deviceName) {
    }

    @Override
    public void onDeviceConfigLoaded(DeviceConfig loaded) {
        config = loaded;
    }

    @Override
    public void onDeviceConfigError(ConnectivityProvider errorResponse) {
    }
}
