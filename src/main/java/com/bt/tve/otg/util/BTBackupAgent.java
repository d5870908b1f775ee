/*
 * Backs up every entry of the shared preference store as one JSON entity named jsonPrefs, and
 * writes the entries back on restore. onBackup compares the lastModified stamp kept in the
 * previous state file with the store's current stamp. If the two match, it skips the write.
 * Otherwise it turns each entry into a Setting of text name, type and value, converts the list
 * with GsonParser, and saves the new stamp. onRestore reads entities until it finds the JSON one,
 * and falls back to the older shared-preferences XML format. It then puts each setting back by
 * type while the static restoring flag stops requestBackup from scheduling another backup.
 * attachBaseContext initialises PreferenceStore before the framework calls either method.
 */
package com.bt.tve.otg.util;

import com.bt.tve.otg.TVEApplication;

import android.app.backup.BackupAgent;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.app.backup.BackupManager;
import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.bt.tv.common.reporting.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import o.DebugConsole;
import o.EventName;
import o.EventTracker;
import o.RegionSettings;
import com.google.gson.annotations.SerializedName;
import app.ErrorLogger;
import o.PreferenceStore;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

@SuppressWarnings("PMD.AvoidReassigningParameters")
public class BTBackupAgent extends BackupAgent {

    private static final String TAG = BTBackupAgent.class.getSimpleName();

    /**
     * True only while onRestore is writing settings back, so that requestBackup ignores the
     * changes those writes report.
     */
    private static boolean restoring = false;

    public static void setUp() {
        PreferenceStore.addListener("*", new ErrorLogger());
    }

    @Override
    protected void attachBaseContext(final Context context) {
        // The store is initialised before super so that the static PreferenceStore calls in
        // onBackup and onRestore have a context even when only the agent is running.
        PreferenceStore.init(context);
        super.attachBaseContext(context);
    }

    @Override
    public void onBackup(final ParcelFileDescriptor oldState, final BackupDataOutput data, final ParcelFileDescriptor newState)
            throws IOException {

        // Null here means oldState was empty, as on the first backup, or unreadable; a null stamp
        // always leads to a full backup.
        final String lastModified = readLastModified(oldState);
        // Even when nothing changed, the stamp is copied into newState, because the framework
        // hands that file back as oldState on the next call.
        if (null != lastModified && lastModified.equals(PreferenceStore.getLastModified())) {
            Log.d(TAG, "Backup not changed");
            writeLastModified(newState, lastModified);
            return;
        }
        Log.d(TAG, "Backup has changed from " + lastModified);

        final Map<String, ?> allEntries = PreferenceStore.getAll();
        final List<Setting> backupSettings = new ArrayList<>(allEntries.size());
        for (final Map.Entry<String, ?> entry : allEntries.entrySet()) {
            final Setting setting = new Setting();
            setting.name = entry.getKey();
            // Every value is kept as its String.valueOf text, and type records how to parse it
            // back; for example, Long 42 gives value "42" and type long. Values of any other class
            // keep a null type.
            setting.value = String.valueOf(entry.getValue());
            if (entry.getValue().getClass().equals(String.class)) {
                setting.type = "string";
            } else if (entry.getValue().getClass().equals(Long.class)) {
                setting.type = "long";
            } else if (entry.getValue().getClass().equals(Boolean.class)) {
                setting.type = "boolean";
            }
            backupSettings.add(setting);
        }

        // Write preferences to backup
        final BackupData backupData = new BackupData();
        backupData.lastModified = PreferenceStore.getLastModified();
        backupData.settings = backupSettings;
        // The whole store becomes one JSON document, for example
        // {"lastModified":…,"settings":[{"name":"TV_REGION","type":"string","value":…}]}.
        final String jsonBackup = GsonParser.toJson(backupData);
        Log.v(TAG, "Writing new backup as " + jsonBackup);
        final byte[] bytes = jsonBackup.getBytes();
        final int len = bytes.length;
        // The header length must match the data written next, so it uses the byte count rather
        // than the string length.
        data.writeEntityHeader("jsonPrefs", len);
        data.writeEntityData(bytes, len);
        // readLastModified reads this stamp back on the next onBackup.
        writeLastModified(newState, backupData.lastModified);

        // Print for debug
        final String msg = "New backup written with timestamp " + backupData.lastModified;
        DebugConsole.print(msg);
        Log.d(TAG, msg);
    }

    @Override
    public void onRestore(final BackupDataInput data, final int appVersionCode, final ParcelFileDescriptor newState) throws IOException {
        DebugConsole.print("Attempting to restore backup from app version " + appVersionCode);
        Log.d(TAG, "onRestore called: appVersionCode=" + appVersionCode);
        BackupData backupData = null;

        // Keys of unrecognised entities are collected so that a failed restore can report them.
        final StringBuilder otherKeys = new StringBuilder();

        // A jsonPrefs entity ends the loop at once. A legacy XML entity is parsed but the loop
        // continues, so a later jsonPrefs entity replaces its result.
        while (data.readNextHeader()) {
            final String key = data.getKey();
            if ("jsonPrefs".equals(key)) {
                Log.v(TAG, "Parsing backup from JSON");
                final int size = data.getDataSize();
                final byte[] buffer = new byte[size];
                data.readEntityData(buffer, 0, size);
                final String json = new String(buffer, "UTF-8");
                backupData = GsonParser.fromJson(json, BackupData.class);
                break;
            } else if (("prefs:" + getPackageName() + "_preferences").equals(key)) {
                //Backup is in the old format, attempt to parse the old XML
                backupData = parseLegacyXml(data);
            } else {
                Log.e(TAG, "Unrecognised backup key:" + key);
                otherKeys.append(key).append(',');
            }
        }

        if (null != backupData) {
            // The flag is set before the puts and cleared after the loop, so only changes made
            // outside a restore request a backup.
            restoring = true;
            final PreferenceStore settingsStore = PreferenceStore.INSTANCE;
            for (final Setting setting : backupData.settings) {
                // This skips null entries and settings with no value, such as a legacy tag that
                // had no value attribute and no readable text.
                if (null == setting || null == setting.value) {
                    Log.w(TAG, "Failed to find value for " + setting);
                    continue;
                }
                // Keys starting with NO_BACKUP_ are still written by onBackup but are never put
                // back here.
                if (setting.name.startsWith("NO_BACKUP_")) {
                    Log.v(TAG, "Not restoring setting " + setting.name);
                    continue;
                }
                Log.v(TAG, "Restoring " + setting.type + " attribute with " + setting);
                // Any type other than these three is skipped, including legacy XML tag names such
                // as int or float.
                switch (setting.type) {

                case "string":
                    settingsStore.putString(setting.name, setting.value, false);
                    break;

                case "long":
                    // For example, value "42" with type long becomes putLong(name, 42L, false).
                    settingsStore.putLong(setting.name, Long.parseLong(setting.value), false);
                    break;

                case "boolean":
                    // parseBoolean gives true only for "true" in any letter case; every other text
                    // gives false.
                    settingsStore.putBoolean(setting.name, Boolean.parseBoolean(setting.value), false);
                    break;

                default:
                    break;
                }
            }
            restoring = false;

            // Print for debug
            final String msg = "Config restored from " + backupData.lastModified;
            DebugConsole.print(msg);
            Log.d(TAG, msg);
            EventTracker.track(EventName.BACKUP_RESTORED, "sourceVersion:" + appVersionCode + ", lastModified:" + backupData.lastModified);
            // The restored stamp becomes the state that the next onBackup compares with
            // PreferenceStore.getLastModified().
            writeLastModified(newState, backupData.lastModified);
            final RegionSettings regionSettings = RegionSettings.INSTANCE;
            // Region settings are refreshed and the current region is applied again only after all
            // puts, so they see the restored values.
            RegionSettings.refresh();
            regionSettings.apply(RegionSettings.currentRegion);
        } else {
            // This branch is reached when no entity was recognised, and newState is not written in
            // it.
            DebugConsole.print("Failed to restore backup from " + otherKeys);
            EventTracker.track(EventName.BACKUP_RESTORED,
                    "sourceVersion:" + appVersionCode + ", FAILED TO PARSE FROM " + otherKeys);
        }

    }

    /**
     * Returns the string that writeLastModified stored, or null when reading fails. An empty file,
     * as on the first backup, throws EOFException inside readUTF, which the catch turns into null.
     */
    private static String readLastModified(final ParcelFileDescriptor oldState) {
        final FileInputStream fis = new FileInputStream(oldState.getFileDescriptor());
        final DataInputStream in = new DataInputStream(fis);
        String lastModified = null;
        try {
            lastModified = in.readUTF();
            Log.v(TAG, "lastModified loaded as " + lastModified);
        } catch (Exception e) {
            // Previous state doesn't exist
            Log.e(TAG, "Can't read lastModified from previous backup", e);
        }
        return lastModified;
    }

    /**
     * Writes a modified-UTF string with a two-byte length prefix, the format that readLastModified
     * reads. writeUTF throws on a null argument.
     */
    private static void writeLastModified(final ParcelFileDescriptor newState, final String lastModified) throws IOException {
        Log.v(TAG, "Writing lastModified as " + lastModified);
        final FileOutputStream fos = new FileOutputStream(newState.getFileDescriptor());
        final DataOutputStream out = new DataOutputStream(fos);
        out.writeUTF(lastModified);
    }

    /**
     * Reads the rest of the current entity as text, parses it as a shared-preferences XML map, and
     * returns its entries with lastModified set to "Legacy". A parse error is logged, and the
     * settings read up to that point are kept.
     */
    private static BackupData parseLegacyXml(final BackupDataInput data) throws IOException {
        Log.v(TAG, "Parsing backup from XML");
        final List<Setting> backupSettings = new ArrayList<>();
        final int size = data.getDataSize();
        final byte[] buffer = new byte[size];
        data.readEntityData(buffer, 0, size);
        String xml = new String(buffer, "UTF-8");
        // Want to ignore any preamble before the XML
        if (xml.contains("<")) {
            xml = xml.substring(xml.indexOf("<"));
        }
        try {
            final XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(new StringReader(xml));
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {

                // Each start tag other than the root map is one setting whose tag name is its
                // type; for example, <long name="x" value="5" /> gives type long and value "5".
                if (eventType == XmlPullParser.START_TAG) {
                    final String type = parser.getName();
                    if (!"map".equals(type)) {
                        backupSettings.add(parseSetting(parser, type));
                    }
                }

                eventType = parser.next();
            }
        } catch (final XmlPullParserException e) {
            Log.e(TAG, "Error parsing XML", e);
        }

        final BackupData backupData = new BackupData();
        backupData.settings = backupSettings;
        backupData.lastModified = "Legacy";

        return backupData;
    }

    @SuppressWarnings({ "PMD.AvoidPrintStackTrace", "SValidFormat" })
    private static Setting parseSetting(final XmlPullParser parser, final String type) {
        final Setting setting = new Setting();
        setting.type = type;
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if ("name".equals(parser.getAttributeName(i))) {
                setting.name = parser.getAttributeValue(i);
            } else if ("value".equals(parser.getAttributeName(i))) {
                setting.value = parser.getAttributeValue(i);
            }
        }
        if ("string".equals(type)) {
            try {
                setting.value = parser.nextText();
            } catch (final Exception e) {
                Log.e(TAG, "Failed to parse value for " + setting.name, e);
            }
        }
        Log.v(TAG, "Parsed existing " + type + " setting: " + setting);
        return setting;
    }

    /** A setting changed (ErrorLogger, the settings listener): its backup is asked for */
    public static void notifyChanged(final String key) {
        requestBackup(key);
    }

    /**
     * Asks BackupManager to schedule a backup for this package unless a restore is writing
     * settings; the key is only logged.
     */
    public static void requestBackup(final String key) {
        if (!restoring) {
            Log.d(TAG, "Calling BackupManager to backup data due to change on " + key);
            BackupManager.dataChanged(TVEApplication.getInstance().getPackageName());
        }
    }

    /**
     * This is the JSON shape of the jsonPrefs entity. Gson fills the fields by reflection, so the
     * private no-argument constructor is enough.
     */
    static class BackupData {
        @SerializedName(value = "lastModified")
        String lastModified;
        @SerializedName(value = "settings")
        List<Setting> settings;

        private BackupData() {
        }
    }

    /**
     * One preference entry with its value as text, and type set to string, long, boolean or a
     * legacy XML tag name.
     */
    static class Setting {
        @SerializedName(value = "name")
        String name;
        @SerializedName(value = "type")
        String type;
        @SerializedName(value = "value")
        String value;

        private Setting() {
        }

        @Override
        public String toString() {
            // Prints name/value, such as TV_REGION/abc, for the restore log lines.
            return new StringBuilder().append(name).append('/').append(value).toString();
        }
    }

}
