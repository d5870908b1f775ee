/*
 * Supplies shared plumbing for AsyncTask subclasses: a per-instance log tag, JSON parsing that
 * logs and reports failures, a lazily created Jni handle and a two-step cancellation scheme.
 * softCancel and markTooLateToCancel share the cancellable flag: a task is cancellable until it
 * marks itself too late, after which soft cancellation is refused. applyTrackerState attaches
 * content imagery to an error that asks for it.
 */
package o;

import model.ContentItem;

import com.bt.tve.otg.reporting.ErrorReporter;
import com.bt.tve.otg.model.ImageSource;
import app.Programme;

import com.bt.tve.otg.Jni;

import android.os.AsyncTask;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.util.GsonParser;
import com.google.gson.JsonSyntaxException;

public abstract class TrackerAsyncTaskBase<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    /**
     * Numbers log tags across all instances: the first task built logs as name-0, the next as its
     * own name-1.
     */
    private static int instanceCounter;
    private final String logTag;
    protected final String name;
    private Jni tracker;
    private boolean cancelRequested;
    private boolean cancellable;

    protected TrackerAsyncTaskBase(String name) {
        boolean initiallyCancellable = true;
        this.cancelRequested = false;
        // cancellable still holds its default false here, so every task starts cancellable.
        if (this.cancellable) {
            initiallyCancellable = false;
        }
        this.cancellable = initiallyCancellable;
        this.name = name;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(name);
        stringBuilder.append("-");
        int i = instanceCounter;
        instanceCounter = i + 1;
        stringBuilder.append(i);
        this.logTag = stringBuilder.toString();
    }

    /**
     * Returns null both when the parser yields null and when the JSON is malformed; the latter is
     * logged and sent to ErrorReporter with a code of JSON_PARSE_ plus the class's simple name.
     * Only JsonSyntaxException is caught, so other runtime exceptions propagate.
     */
    protected final <T> T parseJson(StringBuilder stringBuilder, Class<T> cls) {
        Object parsed = null;
        try {
            if (Log.enabled()) {
                Log.v(this.logTag, stringBuilder.toString());
            }
            parsed = GsonParser.fromJson(stringBuilder.toString(), cls);
            if (Log.enabled()) {
                if (parsed != null) {
                    String tag = this.logTag;
                    StringBuilder message;
                    // Parsing into ConnectivityProvider is how error bodies are read, so that case
                    // is logged as an error result.
                    if (cls != ConnectivityProvider.class) {
                        message = new StringBuilder("Success result: ");
                        message.append(parsed);
                        Log.d(tag, message.toString());
                    } else {
                        message = new StringBuilder("Error result: ");
                        message.append(parsed);
                        Log.d(tag, message.toString());
                    }
                } else {
                    String tag = this.logTag;
                    StringBuilder message = new StringBuilder();
                    message.append("NULL response when parsing JSON:");
                    message.append(stringBuilder);
                    Log.e(tag, message.toString());
                }
            }
        } catch (JsonSyntaxException e) {
            if (Log.enabled()) {
                String tag = this.logTag;
                StringBuilder message = new StringBuilder();
                message.append("Exception parsing response into ");
                message.append(cls.getName());
                Log.e(tag, message.toString(), e);
            }
            StringBuilder errorCode = new StringBuilder();
            errorCode.append("JSON_PARSE_");
            errorCode.append(cls.getSimpleName());
            StringBuilder errorMessage = new StringBuilder();
            errorMessage.append("Failed to parse into ");
            errorMessage.append(cls.getName());
            ErrorReporter.report(errorCode.toString(), errorMessage.toString(), stringBuilder.toString(), e);
        }
        return cls.cast(parsed);
    }

    protected final ConnectivityProvider parseError(StringBuilder stringBuilder) {
        return parseJson(stringBuilder, ConnectivityProvider.class);
    }

    /** The error that a failed native call wrote: parseError's */
    protected final ConnectivityProvider buildError(StringBuilder stringBuilder) {
        return parseError(stringBuilder);
    }

    /** Readies the native tracker that the task's call goes through: getTracker's */
    protected final void prepareRequest() {
        getTracker();
    }

    /**
     * Created on the first call and reused afterwards, so one task holds a single Jni instance.
     */
    protected final Jni getTracker() {
        if (this.tracker == null) {
            this.tracker = new Jni();
        }
        return this.tracker;
    }

    /**
     * Passes a null params array, so doInBackground receives null; casting it to Void[] works, but
     * indexing into it would throw.
     */
    public final void execute(java.util.concurrent.Executor executor) {
        super.executeOnExecutor(executor, null);
    }

    /**
     * Finished tasks refuse. Otherwise the request is recorded even when refused: a running
     * cancellable task is cancelled with interruption allowed, a pending one only gets the flag,
     * and after markTooLateToCancel the call returns false while isCancelRequested still turns
     * true.
     */
    public boolean softCancel() {
        String tag;
        if (getStatus().equals(Status.FINISHED)) {
            tag = this.logTag;
            StringBuilder message = new StringBuilder();
            message.append("SoftCancel rejected for finished task");
            Log.d(tag, message.toString());
            return false;
        }
        this.cancelRequested = true;
        if (this.cancellable) {
            if (getStatus().equals(Status.RUNNING)) {
                tag = this.logTag;
                StringBuilder message = new StringBuilder();
                message.append("SoftCancel hardened for running task");
                Log.d(tag, message.toString());
                cancel(true);
            } else {
                tag = this.logTag;
                StringBuilder message = new StringBuilder();
                message.append("SoftCancel accepted for pending task");
                Log.d(tag, message.toString());
            }
            return true;
        }
        tag = this.logTag;
        StringBuilder message = new StringBuilder();
        message.append("SoftCancel rejected for task too late to cancel");
        Log.d(tag, message.toString());
        return false;
    }

    protected final boolean isCancelRequested() {
        return this.cancelRequested;
    }

    /**
     * One-way: the private flag is set true only in the constructor, so later softCancel calls
     * return false.
     */
    protected final void markTooLateToCancel() {
        String tag = this.logTag;
        StringBuilder message = new StringBuilder();
        message.append("Task marked as too late to cancel");
        Log.v(tag, message.toString());
        this.cancellable = false;
    }

    protected final String getLogTag() {
        return this.logTag;
    }

    @Override
    protected void onCancelled(Result result) {
        String tag = this.logTag;
        StringBuilder message = new StringBuilder();
        message.append("Task cancelled");
        Log.d(tag, message.toString());
    }

    // Attaches an image of the given content to the error response when the response asks for one.
    protected static void applyTrackerState(ConnectivityProvider connectivityProvider, ContentItem contentItem) {
        if (connectivityProvider != null && connectivityProvider.needsContentImage()) {
            // VOD content gets a catalogue image chosen from mImages, or null when there are none;
            // LINEAR content gets the current programme's image if there is one; other types leave
            // contentImage unchanged.
            switch (contentItem.getContentType()) {
                case VOD: {
                    ContentItem asset = (VodPlayable) contentItem;
                    ImageSource.Source imageType = ImageSource.Source.CATALOGUE;
                    ContentItem.Images images = asset.mImages;
                    connectivityProvider.contentImage = ImageSource.create(imageType,
                            images != null ? ContentItem.Images.select(images) : null, null, false);
                    break;
                }
                case LINEAR: {
                    Programme programme = ((Channel) contentItem).getCurrentProgramme("AsyncTaskBase - LINEAR");
                    if (programme != null) {
                        connectivityProvider.contentImage = programme.getImage();
                        return;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    public interface ErrorListener {
        void onError(ConnectivityProvider connectivityProvider);
    }
}
