/*
 * Base for caption extractors: subclasses turn a closed caption into rendering attributes for an
 * area set through setRenderingArea, while shared helpers convert between pixel font sizes and
 * sizes relative to a 15-row cell grid and remap font colours through an optional table.
 */
package com.lanlaza.nexplayerengine;

import android.graphics.Rect;
import android.util.SparseIntArray;

import java.util.ArrayList;

abstract class NexCaptionExtractor implements CaptionExtractorCommonInterface{
    private static final float FONT_SIZE_RATE_CELL = 0.85f;
    static final String LOG_TAG = "NexCaptionExtractor";
    static final float DEFAULT_FONT_SIZE_DIP = 19f;
    static final float DEFAULT_HORIZONTAL_CELL = 32;
    static final float DEFAULT_VERTICAL_CELL = 15;

    private SparseIntArray mappedFontColors;

    abstract ArrayList<NexCaptionRenderingAttribute> extract(NexClosedCaption closedCaption);
    abstract void setRenderingArea(Rect rect, float density);

    /**
     * One grid row scaled by 0.85; e.g. height 300 gives 300 / 15 * 0.85 = 17. A null area gives
     * 0.
     */
    static float getFontSize(Rect renderArea){
        float scaledDensity = 0f;
        if( renderArea != null ) {
            scaledDensity = renderArea.height() / DEFAULT_VERTICAL_CELL * FONT_SIZE_RATE_CELL;
            NexLog.d(LOG_TAG, "get font size by default as a cell : "+scaledDensity);
        }
        return scaledDensity;
    }

    /**
     * Multiplies fontSize by 15 / height without the 0.85 factor; e.g. height 300 and fontSize 17
     * give 0.85. A null area gives 0.
     */
    static float getRelativeFontSize(Rect renderArea, float fontSize){
        float relativeFontSize = 0f;
        if( renderArea != null ) {
            relativeFontSize = DEFAULT_VERTICAL_CELL / renderArea.height() * fontSize;
            NexLog.d(LOG_TAG, "get relative font size by default : "+relativeFontSize+" , fontSize : "+fontSize);
        }
        return relativeFontSize;
    }

    void setMappedFontColors(SparseIntArray mFontColors) {
        this.mappedFontColors = mFontColors;
    }

    /**
     * Returns fontColor unchanged when no table is set or the table has no entry for that colour.
     */
    int replaceMappedFontColors(int fontColor) {
        int result = fontColor;
        if(mappedFontColors != null) {
            result = mappedFontColors.get(fontColor, fontColor);
        }
        return result;
    }
}
