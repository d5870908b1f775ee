package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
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
import androidx.fragment.app.FragmentManager;

import com.bt.tve.otg.BaseActivity;
import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.R;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import o.DeviceDetailsView;
import o.DeviceEditFragment;
import o.RuntimeLoader;

/**
 * Device management: the screen that settings opens lists the account's slots from the
 * backend stand-in, a slot's rename opens the rename screen, whose name the backend then holds, and
 * its remove frees the slot. The screens stop in BaseFragment.onCreate's hidden-string check; the
 * test goes past it as SettingsNativeTest does.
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

    @After
    public void forgetTheCheck() {
        RuntimeLoader.methodCache.clear();
        ReflectionCache.methods.clear();
    }

    @Test
    public void theSlotsListTheDevicesThatARenameAndARemovalChange() throws Exception {
        initDevice("Tab 10");
        // past the screens' onCreate checks (whose integrity method the blank table cannot name; the lookup caches hold it)
        Method check = o.SettingsNativeTest.class.getMethod("matchingHashes", int.class);
        RuntimeLoader.methodCache.put(1476894496, check);
        ReflectionCache.methods.put(1476894496, check);
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // settings' device management button adds the screen
        DeviceManagementFragment screen = new DeviceManagementFragment();
        NavigationManager.addFragment(screen, true, DeviceManagementFragment.class.getName());
        shadowOf(Looper.getMainLooper()).idle();
        TableLayout table = screen.getView().findViewById(R.id.connection_device_table);
        waitFor(() -> table.getChildCount() == 2);
        // four slots: the catalogue's tablet, this phone (registered at its start), two free
        DeviceDetailsView tablet = slot(table, 0);
        assertEquals("Living room tablet", tablet.nameText.getText().toString());
        assertEquals(View.VISIBLE, slot(table, 1).currentDeviceIndicator.getVisibility());
        assertEquals(View.VISIBLE, slot(table, 3).findViewById(R.id.device_details_default).getVisibility());

        // the slot's rename opens the rename screen over the list; its confirm closes it, and the list stays
        tablet.findViewById(R.id.device_details_rename).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager pages = home.getChildFragmentManager();
        View form = pages.findFragmentByTag(DeviceEditFragment.class.getName()).getView();
        assertEquals("Living room tablet", ((EditText) form.findViewById(R.id.editTextName)).getText().toString());
        // a name past its 60 bytes is refused: the field keeps the name before it
        ((EditText) form.findViewById(R.id.editTextName)).setText("Kitchen tablet".repeat(5));
        assertEquals("Living room tablet", ((EditText) form.findViewById(R.id.editTextName)).getText().toString());
        ((EditText) form.findViewById(R.id.editTextName)).setText("Kitchen tablet");
        form.findViewById(R.id.buttonConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, pages.findFragmentByTag(DeviceEditFragment.class.getName()));
        assertSame(screen, pages.findFragmentById(R.id.content_fragment_main));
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
