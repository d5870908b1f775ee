package com.bt.tve.otg.tasks;

import o.TrackerEvent;

/**
 * Runs one piece of work, such as the logout from the side menu, on a task thread so that the
 * caller's thread does not wait for the native calls it makes.
 */
public final class AsyncTaskRunner extends TrackerEvent {
    private final Runnable work;

    public AsyncTaskRunner(Runnable work) {
        super("AsyncTaskRunner");
        this.work = work;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        this.work.run();
        return null;
    }
}
