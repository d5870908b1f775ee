/*
 * Reads search-related layout attributes from XML and copies them between instances.
 * inflateAttributes walks only the attributes present in the AttributeSet and turns each styleable
 * index into a case number through Attrs.attrMap. It then stores the value in this object's own or
 * inherited fields, and anything absent keeps its constructor default. copy and clone both fill a
 * fresh instance through copyFrom, so copyFrom decides what a copy carries.
 */
package app;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import java.util.HashMap;

public class SearchAttributes extends ExtendedAttributes {
    private float scale;
    private float rotation;
    String label;
    int itemLayout;
    int gravity;
    float minWidth;
    float maxWidth;
    float paddingStart;
    float paddingEnd;
    float elevation;
    float alpha;
    int visibility;
    /**
     * Each read in inflateAttributes falls back to the field's current value. These defaults (NaN
     * floats, itemLayout -1, null label) therefore remain when the XML omits an attribute.
     */
    public SearchAttributes() {
        this.label = null;
        this.itemLayout = -1;
        this.gravity = 0;
        this.minWidth = Float.NaN;
        this.maxWidth = Float.NaN;
        this.paddingStart = Float.NaN;
        this.paddingEnd = Float.NaN;
        this.elevation = Float.NaN;
        this.alpha = Float.NaN;
        this.visibility = 0;
        this.scale = Float.NaN;
        this.rotation = Float.NaN;
        this.type = 2;
    }

    @Override
    public final void inflateAttributes(Context context,
                                        AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SearchAttributes);
        int count = array.getIndexCount();

        // getIndexCount counts only attributes actually set, so i is a position and getIndex(i)
        // gives the real styleable index.
        for(int i = 0; i < count; ++i) {
            int index = array.getIndex(i);
            // SparseIntArray.get returns 0 for an index missing from attrMap; 0 matches no case
            // and falls to default.
            switch(SearchAttributes.Attrs.attrMap.get(index)) {
                case 1:
                    // Type 3 is a string value: the target is given by tag instead of by id.
                    if (Settings.preferResourceIds) {
                        this.targetId = array.getResourceId(index, this.targetId);
                        if (this.targetId == -1) {
                            this.targetTag = array.getString(index);
                        }
                    } else if (array.peekValue(index).type == 3) {
                        this.targetTag = array.getString(index);
                    } else {
                        this.targetId = array.getResourceId(index, this.targetId);
                    }
                    break;
                case 2:
                    this.position = array.getInt(index, this.position);
                    break;
                case 3:
                    // A string sets label directly. Any other value indexes Presets.names, so an
                    // integer 2 gives Presets.names[2], and an index outside that array throws.
                    if (array.peekValue(index).type == 3) {
                        this.label = array.getString(index);
                    } else {
                        this.label = Presets.names[array.getInteger(index, 0)];
                    }
                    break;
                case 4:
                    this.mode = array.getInteger(index, this.mode);
                    break;
                case 5:
                    this.gravity = array.getInt(index, this.gravity);
                    break;
                case 6:
                    this.paddingStart = array.getFloat(index, this.paddingStart);
                    break;
                case 7:
                    this.paddingEnd = array.getFloat(index, this.paddingEnd);
                    break;
                case 8:
                    // width fixes both bounds: 120 sets minWidth and maxWidth to 120. A minWidth
                    // or maxWidth attribute reached later in the loop then changes only its own
                    // bound.
                    this.minWidth = array.getFloat(index, this.maxWidth);
                    this.maxWidth = this.minWidth;
                    break;
                case 9:
                    this.visibility = array.getInt(index, this.visibility);
                    break;
                case 10:
                    this.itemLayout = array.getInt(index, this.itemLayout);
                    break;
                case 11:
                    this.minWidth = array.getFloat(index, this.minWidth);
                    break;
                case 12:
                    this.maxWidth = array.getFloat(index, this.maxWidth);
                    break;
                default:
                    SearchAttributes.Attrs.attrMap.get(index);
            }
        }

        // Recycling hands the TypedArray back, so it must come after every index has been read.
        array.recycle();
        int currentPosition = this.position;
    }

    @Override
    public void addValues(HashMap<String, ValueTrack> values) {
    }

    @Override
    public final Attributes copyFrom(Attributes source) {
        // The superclass part is copied before the cast. A source that is not a SearchAttributes
        // therefore throws ClassCastException after super.copyFrom has already run.
        super.copyFrom(source);
        SearchAttributes other = (SearchAttributes)source;
        this.label = other.label;
        this.itemLayout = other.itemLayout;
        this.gravity = other.gravity;
        this.minWidth = other.minWidth;
        this.maxWidth = other.maxWidth;
        this.paddingStart = other.paddingStart;
        this.paddingEnd = other.paddingEnd;
        this.elevation = other.elevation;
        this.alpha = other.alpha;
        this.scale = other.scale;
        this.rotation = other.rotation;
        return this;
    }

    @Override
    public final Attributes copy() {
        return new SearchAttributes()
                .copyFrom(this);
    }

    @Override
    public Object clone() {
        // Builds the copy like copy() instead of via Object.clone, so this method never raises
        // CloneNotSupportedException.
        return new SearchAttributes()
                .copyFrom(this);
    }

    /**
     * Maps styleable indexes to the case numbers of the switch in inflateAttributes, and each
     * number must match its case there. For example, width maps to 8, the case that sets both
     * bounds.
     */
    static final class Attrs {
        private static SparseIntArray attrMap = new SparseIntArray();

        static {
            attrMap.append(R.styleable.SearchAttributes_target, 1);
            attrMap.append(R.styleable.SearchAttributes_position, 2);
            attrMap.append(R.styleable.SearchAttributes_label, 3);
            attrMap.append(R.styleable.SearchAttributes_mode, 4);
            attrMap.append(R.styleable.SearchAttributes_gravity, 5);
            attrMap.append(R.styleable.SearchAttributes_paddingStart, 6);
            attrMap.append(R.styleable.SearchAttributes_paddingEnd, 7);
            attrMap.append(R.styleable.SearchAttributes_visibility, 9);
            attrMap.append(R.styleable.SearchAttributes_width, 8);
            attrMap.append(R.styleable.SearchAttributes_minWidth, 11);
            attrMap.append(R.styleable.SearchAttributes_maxWidth, 12);
            attrMap.append(R.styleable.SearchAttributes_itemLayout, 10);
        }
    }
}
