package com.bt.tve.otg.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The colour scheme of the app's background: a gradient from the primary to the secondary
 * colour, read from JSON such as {"primary": "#5514b4", "secondary": "#000000"}.
 */
public final class TabBarTheme {
    public final int primaryColour;
    public final int secondaryColour;

    public TabBarTheme(int primaryColour, int secondaryColour) {
        this.primaryColour = primaryColour;
        this.secondaryColour = secondaryColour;
    }

    /**
     * @return the scheme in the JSON, the default colour alone when there is no JSON, or null
     * when either does not parse
     */
    public static TabBarTheme parse(String json, String defaultColour) {
        try {
            if (TextUtils.isEmpty(json)) {
                int colour = Color.parseColor(defaultColour);
                return new TabBarTheme(colour, colour);
            }
            JSONObject scheme = new JSONObject(json);
            int primary = Color.parseColor(scheme.optString("primary", defaultColour));
            String secondary = scheme.optString("secondary", null);
            return new TabBarTheme(primary, secondary == null ? primary : Color.parseColor(secondary));
        } catch (JSONException | IllegalArgumentException | NullPointerException e) {
            return null;
        }
    }

    public Drawable createBackground() {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{primaryColour, secondaryColour});
    }

    @Override
    public String toString() {
        return String.format("TabBarTheme(#%08x, #%08x)", primaryColour, secondaryColour);
    }
}
