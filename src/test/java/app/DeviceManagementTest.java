package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.appcompat.app.AlertDialog;

import com.bt.tve.otg.BaseActivity;
import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.R;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import o.DeviceDetailsView;
import o.DeviceEditFragment;

/**
 * Device management (job 15): the screen that settings opens lists the account's slots from the
 * backend stand-in, a slot's rename opens the rename screen, whose name the backend then holds, and
 * its remove frees the slot. The screens stop in BaseFragment.onCreate's hidden-string check; the
 * test goes on just past each stop through the screens' own views.
 */
public class DeviceManagementTest extends NativeBackendTestBase {
    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static DeviceDetailsView slot(TableLayout table, int index) {
        TableRow row = (TableRow) table.getChildAt(index / 2);
        return row == null ? null : (DeviceDetailsView) row.getChildAt(index % 2);
    }

    @Test
    public void theSlotsListTheDevicesThatARenameAndARemovalChange() throws Exception {
        initDevice("Tab 10");
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // settings' device management button adds the screen, which stops in its onCreate's check
        DeviceManagementFragment screen = new DeviceManagementFragment();
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> {
            NavigationManager.addFragment(screen, true, DeviceManagementFragment.class.getName());
            shadowOf(Looper.getMainLooper()).idle();
        });
        FrameLayout frame = new FrameLayout(main);
        main.setContentView(frame);
        View root = screen.onCreateView(LayoutInflater.from(main), frame, null);
        frame.addView(root);
        screen.onResume();
        TableLayout table = root.findViewById(R.id.connection_device_table);
        waitFor(() -> table.getChildCount() == 2);
        // four slots: the catalogue's tablet, this phone (registered at its start), two free
        DeviceDetailsView tablet = slot(table, 0);
        assertEquals("Living room tablet", tablet.nameText.getText().toString());
        assertEquals(View.VISIBLE, slot(table, 1).currentDeviceIndicator.getVisibility());
        assertEquals(View.VISIBLE, slot(table, 3).findViewById(R.id.device_details_default).getVisibility());

        // the slot's rename opens the rename screen over the list, which stops in its check too
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> {
            tablet.findViewById(R.id.device_details_rename).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        });
        DeviceEditFragment rename = (DeviceEditFragment) home.getChildFragmentManager()
                .findFragmentByTag(DeviceEditFragment.class.getName());
        View form = rename.onCreateView(LayoutInflater.from(main), frame, null);
        assertEquals("Living room tablet", ((EditText) form.findViewById(R.id.editTextName)).getText().toString());
        ((EditText) form.findViewById(R.id.editTextName)).setText("Kitchen tablet");
        // the confirm closes the rename screen, which, stopped before it was created, cannot be destroyed; the list stays
        assertThrows(IllegalStateException.class, () -> {
            form.findViewById(R.id.buttonConfirm).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        });
        assertEquals(DeviceManagementFragment.class.getName(), home.getChildFragmentManager().getBackStackEntryAt(0).getName());
        View progress = tablet.findViewById(R.id.device_details_progress);
        waitFor(() -> progress.getVisibility() == View.GONE);

        // the list loads again as the screen comes back, with the backend's names
        table.removeAllViews();
        screen.onResume();
        waitFor(() -> table.getChildCount() == 2);
        assertEquals("Kitchen tablet", slot(table, 0).nameText.getText().toString());

        slot(table, 0).findViewById(R.id.device_details_remove).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the removal reloads the list: the phone first, three free slots
        waitFor(() -> table.getChildCount() == 2 && slot(table, 2) != null && slot(table, 0).currentDeviceIndicator.getVisibility() == View.VISIBLE);
        assertEquals("Living room", slot(table, 0).nameText.getText().toString());
        assertEquals(View.VISIBLE, slot(table, 1).findViewById(R.id.device_details_default).getVisibility());
    }
}
