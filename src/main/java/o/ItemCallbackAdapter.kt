/*
 * Adapts a one-argument function into an Observer that passes each changed value to it.
 */
package o

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ItemCallbackAdapter(
    private val callback: Function1<Any?, Any?>,
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(callback: Any?) {
        this.callback(callback)
    }

    override fun getFunctionDelegate(): Function<*> = callback

    /**
     * Equality and hashing follow the wrapped function, so two adapters around the same function
     * count as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            callback == other.getFunctionDelegate()
        } else false
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
