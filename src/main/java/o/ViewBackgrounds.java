package o;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.bt.tve.otg.R;

/** Backgrounds that views take in a given state. */
public final class ViewBackgrounds {
    private ViewBackgrounds() {
    }

    /** The background of a sticky header while it is pinned over the list, so the list does not show through. */
    public static void applyStickyBackground(View view) {
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.primary_charcoal));
    }
}
