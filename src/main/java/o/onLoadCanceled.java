/*
 * A Runnable that, when run, calls setEnabled(true) on the owner's IconCompatParcelizer, which it
 * reads through the owner at that moment.
 */
package o;

public final class onLoadCanceled implements Runnable {
    private onLoadStarted owner;

    @Override
    public final void run() {
        this.owner.IconCompatParcelizer.setEnabled(true);
    }

    public onLoadCanceled(onLoadStarted owner) {
        this.owner = owner;
    }
}
