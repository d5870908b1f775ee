package app;

import android.graphics.Typeface;

import com.bt.tve.otg.util.LinkSpan;

/** A stretch of text in the given typeface, under the name the share-logs dialog, icon button and guide dialog use. */
public class CustomTypefaceSpan extends LinkSpan {
    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(family, typeface);
    }
}
