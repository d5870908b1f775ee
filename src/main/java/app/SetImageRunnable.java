/*
 * Task that sets the result's image on the binder's view when run, so the call can be posted and
 * executed later.
 */
package app;

public final class SetImageRunnable implements Runnable {
    private ImageResult code;
    private ImageBinder connection;

    public SetImageRunnable(ImageBinder binder, ImageResult result) {
        this.connection = binder;
        this.code = result;
    }

    @Override
    public final void run() {
        ImageBinder binder = this.connection;
        ImageResult result = this.code;
        binder.view.setImage(result.image);
    }
}
