/*
 * A plain holder for one settings row: its display text, state flags, linked entry and value, and
 * action strings. It has no behaviour, so callers read and write the fields directly.
 */
package o;

public final class SettingsData {
    public String title;
    public String subtitle;
    public String description;
    public SettingsEntry entry;
    public boolean enabled;
    public String key;
    /**
     * hint and text start empty rather than null; the other string fields start null.
     */
    public String hint = "";
    public String text = "";
    public boolean selected = false;
    public boolean editable = false;
    public boolean highlighted = false;
    public boolean locked = false;
    public String value;
    public String summary;
    public boolean visible;
    public SettingsValue settingsValue;
    public int order;
    public String action;
    public String target;
    public String icon;
    public String category;
    public boolean checked;
    public String id;
    public String name;
    public String label;
}
