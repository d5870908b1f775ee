/*
 * Animatable alpha property for a ViewGroup that applies one alpha value to every direct child and
 * remembers the last value in a view tag.
 */
package o;

import android.util.Property;
import android.view.ViewGroup;

public final class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
    public static final Property<ViewGroup, Float> CHILDREN_ALPHA = new ChildrenAlphaProperty("childrenAlpha");

    @Override
    public final Float get(ViewGroup viewGroup) {
        // Before any set, the tag is absent, so the alpha reads as fully opaque.
        Float tag = (Float) viewGroup.getTag(2131362735);
        return tag != null ? tag : Float.valueOf(1.0f);
    }

    @Override
    public final void set(ViewGroup viewGroup, Float value) {
        float floatValue = value.floatValue();
        // Only children present at this moment get the alpha; children added later keep their own.
        viewGroup.setTag(2131362735, value);
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(floatValue);
        }
    }

    private ChildrenAlphaProperty(String name) {
        super(Float.class, name);
    }
}
