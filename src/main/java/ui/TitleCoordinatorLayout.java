package ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A screen's coordinator layout that a HeaderTitleView with findAncestor centres its title
 * against.
 */
public class TitleCoordinatorLayout extends CoordinatorLayout {
    public TitleCoordinatorLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
