/*
 * Sets three preferences, one with the NO_BACKUP_ prefix, and runs BTBackupAgent.onBackup into a
 * Robolectric BackupDataOutput. It then checks that one "jsonPrefs" entity holds the settings as
 * JSON and that the new state file holds the store's last-modified value. The test then clears the
 * preferences, slips a NO_BACKUP_ setting into that JSON and restores it with onRestore. It checks
 * that the other settings come back, that the NO_BACKUP_ one stays out, and that the in-memory
 * region follows.
 */
package com.bt.tve.otg.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.backup.BackupDataOutput;
import android.os.ParcelFileDescriptor;

import com.bt.tve.otg.NativeBackendTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.BackupDataEntity;
import org.robolectric.shadows.BackupDataInputBuilder;
import org.robolectric.shadows.BackupDataOutputFactory;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import o.PreferenceStore;
import o.RegionSettings;

/** Android Backup of the settings: one "jsonPrefs" entity out, and back in without the NO_BACKUP_ ones. */
public class BTBackupAgentTest extends NativeBackendTestBase {

    @Test
    public void theSettingsAreBackedUpAsJsonAndRestoredWithoutTheNoBackupOnes() throws Exception {
        BTBackupAgent agent = Robolectric.buildBackupAgent(BTBackupAgent.class).create().get();
        PreferenceStore.INSTANCE.putString("TV_REGION", "Wales", true);
        PreferenceStore.INSTANCE.putBoolean("hwAccelerationDisabled", true, true);
        PreferenceStore.INSTANCE.putString("NO_BACKUP_SESSION", "s-1", true);

        // The old state is an empty existing file; the new state is created by open's MODE_CREATE.
        File oldState = new File(app.getFilesDir(), "old-state");
        oldState.createNewFile();
        File newState = new File(app.getFilesDir(), "new-state");
        BackupDataOutput out = BackupDataOutputFactory.newInstance();
        agent.onBackup(open(oldState), out, open(newState));
        List<BackupDataEntity> entities = shadowOf(out).getEntities();
        assertEquals(1, entities.size());
        assertEquals("jsonPrefs", entities.get(0).key());
        String json = new String(entities.get(0).data(), StandardCharsets.UTF_8);
        // Matches one setting's exact JSON text, keys in the order name, type, value, so a change
        // of order or spacing fails it.
        assertTrue(json, json.contains("{\"name\":\"TV_REGION\",\"type\":\"string\",\"value\":\"Wales\"}"));
        assertFalse(json, json.contains("NO_BACKUP_SESSION"));
        try (DataInputStream state = new DataInputStream(new FileInputStream(newState))) {
            // The new state holds the last-modified value in DataOutput's writeUTF form, read back
            // here with readUTF.
            assertEquals(PreferenceStore.getLastModified(), state.readUTF());
        }

        // A new device: the backup, with a NO_BACKUP_ setting that an older version had let in
        PreferenceStore.prefs.edit().clear().commit();
        // Inserts the NO_BACKUP_ setting as the first element of the "settings" array in the
        // backed-up text.
        String older = json.replace("\"settings\":[", "\"settings\":[{\"name\":\"NO_BACKUP_SESSION\",\"type\":\"string\",\"value\":\"s-0\"},");
        // 52 is passed as onRestore's appVersionCode argument.
        agent.onRestore(BackupDataInputBuilder.newBuilder()
                .addEntity(BackupDataEntity.create("jsonPrefs", older.getBytes(StandardCharsets.UTF_8))).build(),
                52, open(new File(app.getFilesDir(), "restored-state")));
        assertEquals("Wales", PreferenceStore.getString("TV_REGION", null));
        assertTrue(PreferenceStore.getBoolean("hwAccelerationDisabled", false));
        assertFalse(PreferenceStore.contains("NO_BACKUP_SESSION"));
        // Restoring also sets the region held in memory, not only the stored preference.
        assertEquals("Wales", RegionSettings.currentRegion);
    }

    /**
     * Opens the file for reading and writing and creates it if it is missing.
     */
    private static ParcelFileDescriptor open(File file) throws Exception {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE);
    }
}
