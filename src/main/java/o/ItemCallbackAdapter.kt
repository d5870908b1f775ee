package o

internal class ItemCallbackAdapter(
    private val callback: Function1,
) : b64Decode, getRewind10DrawableResId {

    /**
     * Forwards the value to the wrapped callback.
     */
    override fun read(callback: Any?) {
        this.callback(callback)
    }

    override fun AudioAttributesCompatParcelizer(): isDisconnected<*> = callback

    /**
     * Adapters are equal when they wrap the same callback; hashCode uses that callback too.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is b64Decode && other is getRewind10DrawableResId) {
            callback == other.AudioAttributesCompatParcelizer()
        } else false
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
