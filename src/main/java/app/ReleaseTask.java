/*
 * Task that stops and then releases the wrapped Releasable when write runs.
 */
package app;

public final class ReleaseTask implements TaskRunner.Task {
    private Releasable target;

    @Override
    public final void write() {
        Releasable resource = this.target;
        resource.stop();
        resource.release();
    }

    public ReleaseTask(Releasable resource) {
        this.target = resource;
    }
}
