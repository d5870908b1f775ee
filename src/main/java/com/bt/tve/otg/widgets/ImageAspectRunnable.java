/*
 * Run on the image view's queue once a final image is set: it sizes the view to the image's width
 * over height, then tells the view's load listener, if one is set, that loading succeeded.
 */
package com.bt.tve.otg.widgets;

final class ImageAspectRunnable implements Runnable {

    final com.bt.tve.otg.widgets.ImageControllerListener listener;
    final com.facebook.imagepipeline.image.ImageInfo image;

    ImageAspectRunnable(com.bt.tve.otg.widgets.ImageControllerListener listener, com.facebook.imagepipeline.image.ImageInfo image) {
        this.listener = listener;
        this.image = image;
    }

    @Override
    public final void run() {
        listener.draweeView.setAspectRatio((float) image.getWidth() / image.getHeight());
        if (listener.draweeView.imageLoadedListener != null) {
            listener.draweeView.imageLoadedListener.onImageLoaded(true);
        }
    }
}
