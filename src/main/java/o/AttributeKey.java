/*
 * Base type for attribute objects holding two integer bounds that default to -1, a label, a mode
 * and a map of custom attributes by name. Subclasses implement copying, applying to a map or set,
 * and inflation from XML; clone delegates to copy.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.HashSet;

public abstract class AttributeKey {

    int minValue = -1;
    int maxValue = -1;
    String label = null;

    HashMap<String, CustomAttribute> entries;

    protected int mode;


    public void fillCounts(HashMap<String, java.lang.Integer> counts) {
        //does nothing by default.
    }
    public abstract AttributeKey copy();

    public abstract void applyMap(HashMap<String, AttributeCurve> map);

    abstract void applySet(HashSet<String> hashSet);

    abstract void inflateAttributes(Context context, AttributeSet attrs);

    public AttributeKey copyFrom(AttributeKey other){
        minValue = other.minValue;
        maxValue = other.maxValue;
        label = other.label;
        mode = other.mode;
        // Shares the same map object rather than copying it, so later changes through either
        // instance affect both.
        entries = other.entries;
        return this;
    }

    @Override
    public Object clone() {
        return this.copy();
    }
}
