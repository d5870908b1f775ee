package com.obmelia.drmagent.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Shared base for the async helpers. It holds one process-wide executor that runs work items off
 * the caller's thread and hands results back through a Looper.
 */
class BaseAsyncHelper {
    /**
     * Do not create instances of this class directly, call {@link #getInstance()} to retrieve the instance.
     */
    static final class WorkItemExecutor {
        /** The instance of this executor */
        private static WorkItemExecutor workItemExecutor;

        /** The worker executor service for executing work */
        private final ExecutorService mWorkerExecutorService;

        /**
         * The executor has a single thread carrying the given name. Work items submitted through
         * start therefore run one at a time, in submission order, and never overlap.
         */
        private WorkItemExecutor(final String threadName) {
            mWorkerExecutorService =
                    Executors.newSingleThreadExecutor(new ThreadFactory() {
                        @Override
                        public Thread newThread(final Runnable r) {
                            return new Thread(r, threadName);
                        }
                    });
        }

        /**
         * Retrieves the unique instance of WorkItemExecutor.
         * 
         * @return Returns this executor instance.
         */
        static WorkItemExecutor getInstance() {
            // The executor is created lazily on first use. The second null check inside the lock
            // stops two racing callers from each building one.
            if (null == workItemExecutor) {
                synchronized (WorkItemExecutor.class) {
                    if (null == workItemExecutor) {
                        workItemExecutor = new WorkItemExecutor("WorkItemExecutor thread");
                    }
                }
            }
            return workItemExecutor;
        }

        /**
         * Shutting down and release the resources of this executor.
         * 
         */
        static synchronized void releaseInstance() {
            // Calling this when no executor exists, or calling it twice, does nothing.
            if (workItemExecutor != null) {
                workItemExecutor.shutDownExecutorService();

                // Clearing the field lets the next getInstance build a fresh executor, because a
                // shut-down executor rejects any new submit.
                workItemExecutor = null;
            }
        }

        private void shutDownExecutorService() {
            if (mWorkerExecutorService != null) {
                // shutdown lets work items already queued run to the end but accepts no new ones.
                mWorkerExecutorService.shutdown();
            }
        }

        /**
         * Results are always delivered on handlerLooper's thread, never on the worker thread. If
         * this instance was shut down by releaseInstance, submit throws RejectedExecutionException
         * in the caller's thread.
         */
        final void start(
            final Looper handlerLooper,
            final WorkItem workItem,
            final WorkItemCallback workItemCallback) {
            // Run the work item in the worker thread
            mWorkerExecutorService.submit(new Worker(handlerLooper, workItem, workItemCallback));
        }

        interface WorkItem {
            /**
             * Override this method to perform the actual asynchronous work.
             * When the work is finished the onWorkComplete will be notified on the handler thread established
             * in <code>WorkItemExecutor#start(Looper, WorkItem, WorkItemCallback)</code>.
             * Errors in this method will cause the <code>onWorkError</code> listener to be notified.
             */
            void performWork();
        }

        interface WorkItemCallback {
            /**
             * Called after the <code>performWork</code> method is completed without exceptions in the workers
             * handler thread
             * (that last can be the same as the caller thread).
             *
             * @param completedWorkItem The completed work item.
             */
            void onWorkComplete(final WorkItem completedWorkItem);

            /**
             * Called if an exception occurs while executing the <code>performWork</code> method.
             *
             * @param e The original exception occurred while executing <code>performWork</code> method.
             */
            void onWorkError(final Exception e);
        }

        /**
         * This class provides the core functionality to execute asynchronous work. It performs a work item in the
         * executor's worker thread and delivers the result to the callback on the thread of the given looper.
         *
         */
        final class Worker extends Handler implements Runnable {
            /** The work item to be performed in the worker */
            private final WorkItem mWorkItem;

            /** The callback that should be called after the work item is completed */
            private final WorkItemCallback mWorkItemCallback;

            /**
             * Create a worker that will perform the work item in the worker thread and perform the work callback
             * in a specified thread.
             *
             * @param handlerLooper     The looper to use to dispatch the results of the work callback,
             *                          can be the caller's thread looper or a dedicated other looper.
             * @param workItem          The work item to perform in the asynchronous worker.
             * @param workItemCallback  The callback to be called when the work item is finished or if an exception
             *                          occurs.
             */
            Worker(
                final Looper handlerLooper,
                final WorkItem workItem,
                final WorkItemCallback workItemCallback) {
                // Binding the handler to this looper is what makes the post calls in run execute
                // the callbacks on that looper's thread.
                super(handlerLooper);

                mWorkItem = workItem;
                mWorkItemCallback = workItemCallback;
            }

            @Override
            public final void run() {
                // onWorkComplete is posted only if performWork returns normally. Only Exception is
                // caught, so an Error thrown by the work reaches neither callback.
                try {
                    // Perform the actual specified work
                    mWorkItem.performWork();

                    // Notify caller thread or the specified looper thread
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // The same work item instance is passed back, so the callback can read
                            // anything performWork stored in it.
                            mWorkItemCallback.onWorkComplete(mWorkItem);
                        }
                    });
                } catch (final Exception e) {
                    // Notify caller thread or the specified looper thread
                    post(new Runnable() {
                        @Override
                        public void run() {
                            mWorkItemCallback.onWorkError(e);
                        }
                    });
                }
            }
        }
    }

    /**
     * Work item that returns a result.
     *
     * @param <T> The type of object returned by this work item.
     */
    abstract static class CreationWorkItem<T> implements WorkItemExecutor.WorkItem {
        /** The created object. Can be <code>null</code> if an error occurred */
        private T mCreatedObject;

        /**
         * Returns null if performWork never called setCreatedObject or the stored value was null.
         */
        T getCreatedObject() {
            return mCreatedObject;
        }

        @Override
        public abstract void performWork();

        void setCreatedObject(final T createdObject) {
            mCreatedObject = createdObject;
        }
    }
}
