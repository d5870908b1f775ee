package com.bt.tve.otg.util;

import android.graphics.Typeface;

import o.FontSpan;

/** DownloadsFragment's and IconButton's name for the first commit's typeface span o.FontSpan. */
public class LinkSpan extends FontSpan {
    public LinkSpan(String family, Typeface typeface) {
        super(family, typeface);
    }
}
