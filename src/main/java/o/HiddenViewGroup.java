/*
 * A ViewGroup that sets itself GONE in each constructor and positions no children; it supplies
 * LayoutParams that carry thirteen extra values parsed from XML attributes. Default params and
 * params inflated from XML are the nested LayoutParams type. Params converted from another
 * ViewGroup.LayoutParams are the base hasSubMenu.RemoteActionCompatParcelizer type and lack those
 * fields.
 */
package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public final class HiddenViewGroup extends ViewGroup
{
    setShowText placeholder;
    
    public HiddenViewGroup(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        // Visibility is set after super construction, so any visibility given in XML is replaced
        // by GONE.
        super.setVisibility(View.GONE);
    }
    
    protected final ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams();
    }
    
    public final ViewGroup.LayoutParams generateLayoutParams(final AttributeSet set) {
        // Used when children are inflated from XML; the context lets the nested params read their
        // styled attributes.
        return new LayoutParams(this.getContext(), set);
    }
    
    protected final ViewGroup.LayoutParams generateLayoutParams(final ViewGroup.LayoutParams viewGroupLayoutParams) {
        return new hasSubMenu.RemoteActionCompatParcelizer(viewGroupLayoutParams);
    }
    
    /**
     * Empty: this group neither sizes nor positions its children.
     */
    protected final void onLayout(final boolean b, final int n, final int n2, final int n3, final int n4) {
    }
    
    public HiddenViewGroup(final Context context) {
        super(context);
        super.setVisibility(View.GONE);
    }
    
    public HiddenViewGroup(final Context context, final AttributeSet set) {
        super(context, set);
        super.setVisibility(View.GONE);
    }
    
    /**
     * Per-child params whose float fields are filled from XML attributes or left at their
     * defaults.
     */
    public static final class LayoutParams extends hasSubMenu.RemoteActionCompatParcelizer
    {
        public float customScale;
        public boolean hasHeight;
        public float height;
        public float hideOffset;
        public float logoOffset;
        public float nonEmbeddedOffset;
        public float primaryOffset;
        public float subtitleOffset;
        public float tabOffset;
        public float titleOffset;
        public float transitionScale;
        public float visibilityOffset;
        public float weight;
        
        public LayoutParams() {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height; weight and the
            // two scale fields default to 1, everything else to 0, and hasHeight to false.
            super(-2, -2);
            this.weight = 1.0f;
            this.hasHeight = false;
            this.height = 0.0f;
            this.primaryOffset = 0.0f;
            this.subtitleOffset = 0.0f;
            this.tabOffset = 0.0f;
            this.customScale = 1.0f;
            this.transitionScale = 1.0f;
            this.titleOffset = 0.0f;
            this.visibilityOffset = 0.0f;
            this.nonEmbeddedOffset = 0.0f;
            this.logoOffset = 0.0f;
            this.hideOffset = 0.0f;
        }
        
        public LayoutParams(final Context context, final AttributeSet set) {
            super(context, set);
            this.weight = 1.0f;
            this.hasHeight = false;
            this.height = 0.0f;
            this.primaryOffset = 0.0f;
            this.subtitleOffset = 0.0f;
            this.tabOffset = 0.0f;
            this.customScale = 1.0f;
            this.transitionScale = 1.0f;
            this.titleOffset = 0.0f;
            this.visibilityOffset = 0.0f;
            this.nonEmbeddedOffset = 0.0f;
            this.logoOffset = 0.0f;
            this.hideOffset = 0.0f;
            // Reads the attributes listed in setTextOn.read.setSplitBackground; getIndexCount and
            // getIndex cover only attributes actually present in the XML, so absent ones keep the
            // defaults set above.
            final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, setTextOn.read.setSplitBackground);
            for (int indexCount = obtainStyledAttributes.getIndexCount(), i = 0; i < indexCount; ++i) {
                final int index = obtainStyledAttributes.getIndex(i);
                if (index == setTextOn.read.setStackedBackground) {
                    // Each recognized index fills one field, passing the current default as the
                    // fallback; indexes that match no branch are ignored.
                    this.weight = obtainStyledAttributes.getFloat(index, this.weight);
                }
                else if (index == setTextOn.read.setContentHeight) {
                    this.height = obtainStyledAttributes.getFloat(index, this.height);
                    // hasHeight records that the attribute was given, so an explicit 0 can be told
                    // apart from the 0 default; e.g. XML with only that attribute at 0 gives
                    // height 0 and hasHeight true.
                    this.hasHeight = true;
                }
                else if (index == setTextOn.read.setSubtitle) {
                    this.subtitleOffset = obtainStyledAttributes.getFloat(index, this.subtitleOffset);
                }
                else if (index == setTextOn.read.setTabContainer) {
                    this.tabOffset = obtainStyledAttributes.getFloat(index, this.tabOffset);
                }
                else if (index == setTextOn.read.setPrimaryBackground) {
                    this.primaryOffset = obtainStyledAttributes.getFloat(index, this.primaryOffset);
                }
                else if (index == setTextOn.read.setCustomView) {
                    this.customScale = obtainStyledAttributes.getFloat(index, this.customScale);
                }
                else if (index == setTextOn.read.setTransitioning) {
                    this.transitionScale = obtainStyledAttributes.getFloat(index, this.transitionScale);
                }
                else if (index == setTextOn.read.setTitleOptional) {
                    this.titleOffset = obtainStyledAttributes.getFloat(index, this.titleOffset);
                }
                else if (index == setTextOn.read.setActionBarVisibilityCallback) {
                    this.visibilityOffset = obtainStyledAttributes.getFloat(index, this.visibilityOffset);
                }
                else if (index == setTextOn.read.setHasNonEmbeddedTabs) {
                    this.nonEmbeddedOffset = obtainStyledAttributes.getFloat(index, this.nonEmbeddedOffset);
                }
                else if (index == setTextOn.read.setLogo) {
                    this.logoOffset = obtainStyledAttributes.getFloat(index, this.logoOffset);
                }
                else if (index == setTextOn.read.setActionBarHideOffset) {
                    this.hideOffset = obtainStyledAttributes.getFloat(index, this.hideOffset);
                }
            }
            // Returns the TypedArray to the system for reuse; it must not be read after this.
            obtainStyledAttributes.recycle();
        }
    }
}
