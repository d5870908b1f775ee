package com.bt.tve.otg.download

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Hands each value posted from any thread (the JNI callbacks) to its observers on the main thread,
 * one by one, so that no update is merged into a later one. Each value is an event: an observer
 * gets those posted after it was added, each once, and not the last one before it.
 */
class EventChannel<T> : LiveData<T>() {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var posted = 0

    fun post(value: T) {
        mainHandler.post {
            posted++
            setValue(value)
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, FromNowOn(observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(FromNowOn(observer))
    }

    /** An observer that skips the value that the channel held when it was added; it stands for its observer when removed. */
    private inner class FromNowOn(private val observer: Observer<in T>) : Observer<T> {
        private val since = posted

        override fun onChanged(value: T) {
            if (posted > since) {
                observer.onChanged(value)
            }
        }

        override fun equals(other: Any?) = other === this || other == observer || (other is EventChannel<*>.FromNowOn && other.observer == observer)

        override fun hashCode() = observer.hashCode()
    }
}
