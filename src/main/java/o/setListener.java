/*
 * Function whose apply casts its argument to setupPendingLoginTaskForChannel and returns
 * setCount.AudioAttributesCompatParcelizer's result for it.
 */
package o;

public final class setListener implements BeginSignInRequestBuilder {
    public final setCount owner;

    public setListener(setCount owner) {
        this.owner = owner;
    }

    @Override // o.BeginSignInRequestBuilder
    public final Object apply(Object obj) {
        return setCount.AudioAttributesCompatParcelizer((setupPendingLoginTaskForChannel) obj);
    }
}
