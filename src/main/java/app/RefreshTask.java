/*
 * Wraps a refresh request as a Runnable so it can run later. When run, it passes the args pair's
 * first and second values and the scheme to the target's refresh.
 */
package app;

public final class RefreshTask implements Runnable {
    public final RefreshTarget target;
    public final Scheme scheme;
    public final RefreshTarget.Args args;

    public RefreshTask(RefreshTarget.Args args, RefreshTarget target,
                       Scheme scheme) {
        this.args = args;
        this.target = target;
        this.scheme = scheme;

    }

    @Override
    public final void run() {
        this.target.refresh(
                this.args.first,
                this.args.second,
                this.scheme);
    }
}
