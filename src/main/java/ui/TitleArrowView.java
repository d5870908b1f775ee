package ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The arrow beside a toolbar title; HeaderTitleView shows it, with its listener, when the title
 * opens something.
 */
public class TitleArrowView extends AppCompatImageView {
    public TitleArrowView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
