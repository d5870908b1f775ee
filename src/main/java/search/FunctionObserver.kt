/*
 * Turns a Kotlin function into a lifecycle Observer. Equality and hashing come from the wrapped
 * function, so two wrappers around the same function match.
 */
package search

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val delegate: (T) -> Unit) :
    Observer<T>,
    FunctionAdapter {

    override fun onChanged(value: T) = delegate.invoke(value)

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // Any non-adapter, or any observer that is not an adapter, is unequal.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return delegate == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return delegate
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }
}
