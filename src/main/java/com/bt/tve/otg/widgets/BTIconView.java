/*
 * Shows a single icon as text. The view switches to the icon typeface and centres its text, and
 * each Icon constant carries the string that this typeface draws as that glyph. An icon can come
 * from an integer code in the layout attributes, from setIcon, or from setCertificate, which
 * builds a constant name from a rating string. The current Icon is kept in a field, so getIcon
 * returns the constant rather than the displayed text.
 */
package com.bt.tve.otg.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.bt.tve.otg.AppResources;
import com.bt.tve.otg.util.FontUtils;

public class BTIconView extends AppCompatTextView {

    @SuppressWarnings("unused")
    private static final String TAG = BTIconView.class.getSimpleName();

    /**
     * Last value passed to setIcon. It is null until then, and also after a null or an unmatched
     * code.
     */
    private Icon icon;

    public BTIconView(final Context context) {
        super(context, null);
        init(context, null);
    }

    public BTIconView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    private void init(final Context context, final AttributeSet attributeSet) {

        // Every icon string is drawn with this typeface, which supplies the glyphs.
        setTypeface(FontUtils.getIconTypeface());

        if (attributeSet != null) {
            TypedArray a = context.obtainStyledAttributes(attributeSet, AppResources.Styleable.BTIconView);
            // Index 0 is the first attribute in the BTIconView styleable. -1 marks it as absent,
            // since codes start at 1. A value of 0 passes the check below, but fromEnumCode(0)
            // finds nothing, so setIcon(null) leaves the text empty.
            int icon = a.getInt(0, -1);
            a.recycle();

            if (icon >= 0) {
                setIcon(Icon.fromEnumCode(icon));
            }

        }

        // Centring applies whether or not an icon was given, so icons set later are centred too.
        setGravity(Gravity.CENTER);

    }


    public Icon getIcon() {
        return icon;
    }

    /**
     * Convenience method to set an icon from a certificate, and set visibility depending on whether we could map the certificate
     *
     * @param certificate "12", "15" etc or "" or null
     */
    public void setCertificate(String certificate) {
        int visibility;
        // Builds the constant name from the rating. "12" gives CERT_12 and the view is shown. ""
        // gives CERT_ and null gives CERT_null; neither exists, so the view is hidden. contains is
        // checked first, so valueOf never throws here.
        if (Icon.contains("CERT_" + certificate)) {
            Icon certIcon = Icon.valueOf("CERT_" + certificate);
            setIcon(certIcon);
            visibility = VISIBLE;
        } else {
            // The previous icon is not cleared; it only stops being shown.
            visibility = GONE;
        }
        setVisibility(visibility);
    }

    public void setIcon(Icon ico) {
        icon = ico;
        // A null icon clears the text instead of failing.
        super.setText(ico != null ? ico.getUnicodeString() : "");
    }

    /**
     * Each constant pairs an integer code with the string drawn by the icon typeface. The code is
     * used by the layout attribute and by fromEnumCode. Codes run from 1 to 87 in declaration
     * order.
     */
    public enum Icon {

        DOWN(1, "\uE802"),
        UP(2, "\uE803"),
        LEFT(3, "\uE804"),
        RIGHT(4, "\uE805"),
        CLOSE(5, "\uE806"),
        ENVELOPE(6, "\uE807"),
        PLAY_CIRCLE_EMPTY(7, "\uE808"),
        PLAY_CIRCLE_FULL(8, "\uE809"),
        LOGIN(9, "\uE810"),
        LOGOUT(10, "\uE811"),
        PLAY(11, "\uE813"),
        PLUS(12, "\uE814"),
        SEARCH(13, "\uE815"),
        SETTINGS(14, "\uE816"),
        TICKET(15, "\uE880"),
        ACCOUNT(16, "\uE818"),
        OTHER_APPS(17, "\uE819"),
        HOME(18, "\uE820"),
        CERT_12(19, "\uE821"),
        CERT_15(20, "\uE822"),
        CERT_18(21, "\uE823"),
        CERT_PG(22, "\uE824"),
        CERT_U(23, "\uE825"),
        AD(24, "\uE831"),
        SUB(25, "\uE832"),
        OK(26, "\uE833"),
        QUESTION(27, "\uE841"),
        FAVOURITE_MINUS(28, "\uE835"),
        FAVOURITE_EMPTY(29, "\uE836"),
        FAVOURITE_FULL(30, "\uE837"),
        FAVOURITE_PLUS(31, "\uE838"),
        CLOUD(32, "\uE839"),
        INFO(33, "\uE840"),
        FEEDBACK(34, "\uE842"),
        OVERFLOW(35, "\uE843"),
        DOWNLOAD(36, "\uE844"),
        TRIANGLE(37, "\uE845"),
        DOWN_SMALL(38, "\uEF04"),
        UP_SMALL(39, "\uEF05"),
        LEFT_SMALL(40, "\uEF06"),
        RIGHT_SMALL(41, "\uEF07"),
        LOGIN2(42, "\uEF08"),
        RECORD(43, "\uE869"),
        PLAY2(44, "\uEF0A"),
        PAUSE(45, "\uEF0B"),
        SKIP_BACK(46, "\uEF0C"),
        SKIP_FWD(47, "\uEF0D"),
        REWIND(48, "\uEF0E"),
        STOP(49, "\uEF0F"),
        FFWD(50, "\uEF10"),
        VOD_SERIES(51, "\uE858"),
        SKIP_BACK_10s(52, "\uE848"),
        CHANNEL_MENU(53, "\uE812"),
        ALERT(54, "\uE826"),
        PEN(55, "\uE863"),
        IPAD(56, "\uEF13"),
        ANDRIOD_TABLET(57, "\uEF14"),
        AMAZON_TABLET(58, "\uEF15"),
        IPHONE(59, "\uEF16"),
        ANDROID_PHONE(60, "\uEF17"),
        AMAZON_PHONE(61, "\uEF18"),
        AMAZON_TV(62, "\uEF19"),
        SAMSUNG_TV(63, "\uEF20"),
        APPLE_TV(64, "\uEF21"),
        WINDOWS(65, "\uEF22"),
        RECORD_SERIES(66, "\uE873"),
        RECORD_FILL(67, "\uEF03"),
        STB_LOGO(68, "\uEF34"),
        RECORD_PARTIALLY(69, "\uE872"),
        RECORD_COMPLETE(70, "\uE867"),
        TICK(71, "\uE846"),
        ERROR(72, "\uE827"),
        RECORD_INPROGRESS(73, "\uE868"),
        CHROME_CAST(74, "\uEF28"),
        DELETE(75, "\uE851"),
        CIRCLE_EMPTY(76, "\uE866"),
        CIRCLE_FILL(77, "\uEF09"),
        CHECKED(78, "\uE867"),
        CALENDAR(79, "\uE861"),
        ALPHABETS(80, "\uE862"),
        RESUME(81, "\uE852"),
        CREDIT_CARD(82, "\uE864"),
        RENTALS(83, "\uE871"),
        PIP_SWITCH(84, "\uE882"),
        SUBS_ON(85, "\uE884"),
        SUBS_OFF(86, "\uE883"),
        ERROR_RETRY(87, "\uE887");

        private final int enumValue;
        private final String unicodeString;

        Icon(int enumValue, String unicodeString) {
            this.enumValue = enumValue;
            this.unicodeString = unicodeString;
        }

        /**
         * @return The unicode string to display this icon
         */
        public final String getUnicodeString() {
            return unicodeString;
        }

        @Override
        public final String toString() {
            // Because this returns the glyph string, concatenating or printing an Icon yields the
            // glyph, not the constant name. name() and valueOf are unaffected.
            return unicodeString;
        }

        /**
         * Linear search in declaration order. The first constant with an equal string wins, so
         * constants that share a string resolve to the one declared earlier. Null or unknown input
         * returns null.
         */
        public static Icon fromUnicodeString(String unicodeString) {
            for (Icon ic : Icon.values()) {
                if (ic.unicodeString.equals(unicodeString)) {
                    return ic;
                }
            }
            return null;
        }

        /**
         * Linear search over all constants. Returns null for any code outside 1 to 87.
         */
        public static Icon fromEnumCode(int code) {
            for (Icon ic : Icon.values()) {
                if (ic.enumValue == code) {
                    return ic;
                }
            }
            return null;
        }

        public static String getUnicodeString(Icon ico) {
            // Throws NullPointerException when ico is null, unlike setIcon.
            return ico.getUnicodeString();
        }

        /**
         * Matches the exact, case-sensitive constant name. Callers can test a built name here
         * before valueOf, which throws on unknown names.
         */
        public static boolean contains(String test) {
            for (Icon c : Icon.values()) {
                if (c.name().equals(test)) {
                    return true;
                }
            }
            return false;
        }
    }
}
