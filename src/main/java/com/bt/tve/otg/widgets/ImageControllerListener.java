/*
 * Fresco controller listener for one BTDraweeView. A final image hands its size to
 * ImageAspectRunnable through post. A failure is logged when logging is on, then reported to the
 * view's load listener or, with none set, shown as the failed_packshot background colour.
 */
package com.bt.tve.otg.widgets;

import android.graphics.drawable.Animatable;

import com.bt.tve.otg.R;
import com.bt.tv.common.reporting.Log;

final class ImageControllerListener extends com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo> {

    final BTDraweeView draweeView;

    ImageControllerListener(BTDraweeView draweeView) {
        this.draweeView = draweeView;
    }

    @Override
    public final void onFinalImageSet(String id, com.facebook.imagepipeline.image.ImageInfo image, Animatable animatable) {
        super.onFinalImageSet(id, image, animatable);
        // post runs the aspect change and the success callback later, on the view's message queue.
        draweeView.post(new com.bt.tve.otg.widgets.ImageAspectRunnable(this, image));
    }

    @Override
    public final void onFailure(String id, Throwable throwable) {
        super.onFailure(id, throwable);
        if (Log.enabled()) {
            Log.w(draweeView.getDebugTag(),
                    "Failed to load image " + draweeView.getImageSpec() + " due to " + throwable.getMessage());
            // A throwable with no message leaves the log line without a cause, so its stack trace
            // is printed as well.
            if (throwable.getMessage() == null) {
                throwable.printStackTrace();
            }
        }
        if (draweeView.imageLoadedListener != null) {
            draweeView.imageLoadedListener.onImageLoaded(false);
        } else {
            draweeView.setBackgroundResource(R.color.failed_packshot);
        }
    }
}
