package com.bt.tve.otg.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.facebook.imagepipeline.request.BasePostprocessor;

/**
 * Darkens a channel's packshot so that the channel logo drawn over it stays readable.
 */
public class ImagePostprocessor extends BasePostprocessor {
    private static final int SHADE = Color.argb(128, 0, 0, 0);

    public ImagePostprocessor(Context context) {
    }

    @Override
    public String getName() {
        return "ChannelShade";
    }

    @Override
    public void process(Bitmap bitmap) {
        new Canvas(bitmap).drawColor(SHADE);
    }
}
