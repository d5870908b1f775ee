/*
 * Runnable that keeps a TargetLink in its url field; its run method never reads it.
 */
package o;

public final class TargetUrlRunnable implements Runnable {
    public final TargetLink url;

    public TargetUrlRunnable(TargetLink targetLink) {
        this.url = targetLink;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Intentionally does nothing.
    }
}
