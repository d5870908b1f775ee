package o;

import android.widget.TextView;

import app.Fonts;

/** Text styles of the app's views. */
public final class TextStyles {
    private TextStyles() {
    }

    /** A device name's editor (DeviceDetailsView): the icon font, whose glyphs the edit field shows. */
    public static void applyEditStyle(TextView view) {
        view.setTypeface(Fonts.getIconTypeface(view.getContext()));
    }

    /** The app's default text style (FontUtils'). */
    public static void applyDefault(TextView view) {
        com.bt.tve.otg.util.FontUtils.applyDefault(view);
    }
}
