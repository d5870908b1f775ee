package app

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Equal to any observer adapter wrapping the same callback, so it can be removed again
class DownloadDeletedObserver(private val callback: (String) -> Unit) : Observer<String>, FunctionAdapter {
    override fun onChanged(value: String) {
        callback.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return callback
    }

    /**
     * Hash follows the callback to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return callback.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        // Objects that are not observing function adapters are never equal.
        if(other is Observer<*> && other is FunctionAdapter) {
            return callback == other.getFunctionDelegate()
        }
        return false
    }

}
