/*
 * Gives each subclass instance a log tag of the form name-index, where the index counts instances
 * created with the same name, starting at 0. Counting happens only if logging is enabled during
 * construction; otherwise name and count stay null.
 */
package o;

import com.bt.tv.common.reporting.Log;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class InstanceTracker {
    private static final Map<String, java.lang.Integer> instanceCounts = new HashMap();
    private java.lang.Integer count;
    public String name;

    public InstanceTracker(String name) {
        if (!Log.enabled()) {
            return;
        }
        this.name = name;
        Map<String, java.lang.Integer> map = instanceCounts;
        if (map.containsKey(name)) {
            java.lang.Integer nextCount = java.lang.Integer.valueOf(map.get(name).intValue() + 1);
            this.count = nextCount;
            map.put(name, nextCount);
        } else {
            // The first instance of a name gets index 0; for example, three trackers named Player
            // get the tags Player-0, Player-1 and Player-2.
            map.put(name, 0);
            this.count = 0;
        }
        Log.v(instanceId(this.name), "Creating new " + name + "-" + this.count);
    }

    public final String logTag() {
        return instanceId(this.name);
    }

    public String instanceId(String name) {
        if (!Log.enabled()) {
            return null;
        }
        return name + "-" + this.count;
    }

    @Override
    public String toString() {
        // If logging was disabled during construction, both fields are null, giving <null-null>.
        return String.format(Locale.UK, "<%s-%d>", this.name, this.count);
    }
}
