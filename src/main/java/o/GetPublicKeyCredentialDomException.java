package o;

final class GetPublicKeyCredentialDomException<T> extends onBind<T> {
    final Throwable write;

    /**
     * Wraps a failure; the error is checked before it is stored.
     */
    public GetPublicKeyCredentialDomException(Throwable error) {
        super((byte) 0);
        getSmallIconDrawableResId.RemoteActionCompatParcelizer(error, "");
        this.write = error;
    }
}
