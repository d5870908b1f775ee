package com.bt.tve.otg.util;

import android.graphics.Typeface;

import o.FontSpan;

/** DownloadsFragment's and IconButton's name for the typeface span o.FontSpan. */
public class LinkSpan extends FontSpan {
    public LinkSpan(String family, Typeface typeface) {
        super(family, typeface);
    }
}
