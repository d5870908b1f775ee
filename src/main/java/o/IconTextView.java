/*
 * Text view that draws icons from an icon font: it switches to the icon typeface and shows one
 * glyph string as its text. The icon comes from an XML integer attribute, a direct setIcon call or
 * a certificate name, and the nested enum maps each icon to its numeric code and its glyph.
 */
package o;

import android.view.Gravity;
import android.view.View;
import app.Fonts;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class IconTextView extends AppCompatTextView {
    public Icon icon;

    /**
     * Codes run from 1 to 100 in declaration order and are what the XML attribute supplies; the
     * glyph is the text actually drawn.
     */
    public enum Icon {
        DOWN(1, "\ue802"),
        UP(2, "\ue803"),
        LEFT(3, "\ue804"),
        RIGHT(4, "\ue805"),
        CLOSE(5, "\ue806"),
        ENVELOPE(6, "\ue807"),
        PLAY_CIRCLE_EMPTY(7, "\ue808"),
        PLAY_CIRCLE_FULL(8, "\ue809"),
        LOGIN(9, "\ue810"),
        LOGOUT(10, "\ue811"),
        PLAY(11, "\ue813"),
        PLUS(12, "\ue814"),
        SEARCH(13, "\ue815"),
        SETTINGS(14, "\ue816"),
        TICKET(15, "\ue817"),
        ACCOUNT(16, "\ue818"),
        OTHER_APPS(17, "\ue819"),
        HOME(18, "\ue820"),
        /**
         * The CERT_ constants are reached by setCertificate, which prefixes "CERT_" to a value
         * such as "12", "15", "18", "PG" or "U".
         */
        CERT_12(19, "\ue821"),
        CERT_15(20, "\ue822"),
        CERT_18(21, "\ue823"),
        CERT_PG(22, "\ue824"),
        CERT_U(23, "\ue825"),
        AD(24, "\ue831"),
        SUB(25, "\ue832"),
        OK(26, "\ue833"),
        QUESTION(27, "\ue841"),
        FAVOURITE_MINUS(28, "\ue835"),
        FAVOURITE_EMPTY(29, "\ue836"),
        FAVOURITE_FULL(30, "\ue837"),
        FAVOURITE_PLUS(31, "\ue838"),
        CLOUD(32, "\ue839"),
        INFO(33, "\ue840"),
        FEEDBACK(34, "\ue842"),
        OVERFLOW(35, "\ue843"),
        DOWNLOAD(36, "\ue844"),
        TRIANGLE(37, "\ue845"),
        DOWN_SMALL(38, "\uef04"),
        UP_SMALL(39, "\uef05"),
        LEFT_SMALL(40, "\uef06"),
        RIGHT_SMALL(41, "\uef07"),
        LOGIN2(42, "\uef08"),
        RECORD(43, "\ue869"),
        PLAY2(44, "\uef0a"),
        PAUSE(45, "\uef0b"),
        SKIP_BACK(46, "\uef0c"),
        SKIP_FWD(47, "\uef0d"),
        REWIND(48, "\uef0e"),
        STOP(49, "\uef0f"),
        FFWD(50, "\uef10"),
        VOD_SERIES(51, "\ue858"),
        SKIP_BACK_10s(52, "\ue848"),
        CHANNEL_MENU(53, "\ue812"),
        ALERT(54, "\ue826"),
        PEN(55, "\ue863"),
        IPAD(56, "\uef13"),
        ANDRIOD_TABLET(57, "\uef14"),
        AMAZON_TABLET(58, "\uef15"),
        IPHONE(59, "\uef16"),
        ANDROID_PHONE(60, "\uef17"),
        AMAZON_PHONE(61, "\uef18"),
        AMAZON_TV(62, "\uef19"),
        SAMSUNG_TV(63, "\uef20"),
        APPLE_TV(64, "\uef21"),
        WINDOWS(65, "\uef22"),
        RECORD_SERIES(66, "\ue873"),
        RECORD_FILL(67, "\uef03"),
        STB_LOGO(68, "\uef34"),
        RECORD_PARTIALLY(69, "\ue872"),
        RECORD_COMPLETE(70, "\ue867"),
        TICK(71, "\ue846"),
        ERROR(72, "\ue827"),
        RECORD_INPROGRESS(73, "\ue868"),
        CHROME_CAST(74, "\uef28"),
        DELETE(75, "\ue851"),
        CIRCLE_EMPTY(76, "\ue866"),
        CIRCLE_FILL(77, "\uef09"),
        CHECKED(78, "\ue867"),
        CALENDAR(79, "\ue861"),
        ALPHABETS(80, "\ue862"),
        RESUME(81, "\ue852"),
        CREDIT_CARD(82, "\ue864"),
        RENTALS(83, "\ue871"),
        PIP_SWITCH(84, "\ue882"),
        SUBS_ON(85, "\ue884"),
        SUBS_OFF(86, "\ue883"),
        SKIP_FORWARD_10s(87, "\ue885"),
        HD(88, "\ue875"),
        SD(89, "\ue876"),
        RETRY(90, "\ue887"),
        LOCKLARGE(91, "\ue886"),
        PLAYBACK_4K(92, "\ue889"),
        PLAYBACK_HDR(93, "\ue890"),
        PLAYBACK_HD(94, "\ue891"),
        MOBILE(95, "\uef33"),
        TV_COMMON(96, "\uef37"),
        MUTE(97, "\uef35"),
        SHARE(98, "\ue917"),
        CROSS_HAIR(99, "\ue857"),
        ADD_TO_CALENDAR(100, "\ue919");
        
        /**
         * Read only by fromValue.
         */
        private final int code;
        public final String glyph;

        Icon(int code, String glyph) {
            this.code = code;
            this.glyph = glyph;
        }

        /**
         * Linear scan in declaration order that returns the first match, so a glyph shared by two
         * constants, as RECORD_COMPLETE and CHECKED share one, resolves to RECORD_COMPLETE; no
         * match returns null.
         */
        public static Icon fromGlyph(String glyph) {
            for (Icon icon : values()) {
                if (icon.glyph.equals(glyph)) {
                    return icon;
                }
            }
            return null;
        }

        /**
         * Returns null for any code without a constant, e.g. 0 or 101.
         */
        public static Icon fromValue(int code) {
            for (Icon icon : values()) {
                if (icon.code == code) {
                    return icon;
                }
            }
            return null;
        }

        /**
         * Exact, case-sensitive comparison with constant names, letting callers check before
         * valueOf, which throws for unknown names.
         */
        public static boolean isValidName(String name) {
            Icon[] values = values();
            for (Icon icon : values) {
                if (icon.name().equals(name)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Returns the glyph rather than the name, so concatenating an Icon into a string yields
         * its glyph text.
         */
        @Override
        public final String toString() {
            return this.glyph;
        }
    }

    public IconTextView(Context context) {
        this(context, null, 0);
    }

    public IconTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public IconTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The typeface must be the icon font, or the glyph text would render as ordinary text.
        setTypeface(Fonts.iconTypeface(context));
        if (attributeSet != null) {
            TypedArray attributes = context.obtainStyledAttributes(attributeSet, com.bt.tve.otg.R.styleable.BTIconView);
            // -1 when the attribute is absent, so only explicit codes of 0 or more are applied; a
            // code with no constant yields null and so empty text.
            int iconCode = attributes.getInt(com.bt.tve.otg.R.styleable.BTIconView_btIcon, -1);
            // The typed array is released as soon as its one value has been read.
            attributes.recycle();
            if (iconCode >= 0) {
                setIcon(Icon.fromValue(iconCode));
            }
        }
        setGravity(Gravity.CENTER);
    }

    /**
     * A null icon is stored as null and clears the text to an empty string.
     */
    public void setIcon(Icon icon) {
        this.icon = icon;
        super.setText(icon != null ? icon.glyph : "");
    }

    /**
     * Example: "PG" maps to CERT_PG, which is shown and made visible; "R18", or null giving
     * "CERT_null", matches nothing, so the view is hidden and keeps its previous icon text.
     */
    public void setCertificate(String certificate) {
        if (Icon.isValidName("CERT_" + certificate)) {
            // valueOf cannot throw here because the name was just checked.
            setIcon(Icon.valueOf("CERT_" + certificate));
            setVisibility(View.VISIBLE);
            return;
        }
        setVisibility(View.GONE);
    }
}
