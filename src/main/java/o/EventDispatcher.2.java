package o;

import android.content.Intent;

public abstract class EventDispatcher {
    static {
        new ResultPair<>(101, new Intent());
    }

    /**
     * Subclasses deliver the result to the callback as a code and Intent pair.
     */
    abstract void dispatch(ResultHost resultHost, ResultCallback<ResultPair<java.lang.Integer, Intent>> resultCallback);
}
