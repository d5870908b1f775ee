package com.bt.tve.otg.download

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData

/**
 * Hands each value posted from any thread (the JNI callbacks) to its observers on the main thread,
 * one by one, so that no update is merged into a later one.
 */
class EventChannel<T> : LiveData<T>() {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun post(value: T) {
        mainHandler.post { setValue(value) }
    }
}
