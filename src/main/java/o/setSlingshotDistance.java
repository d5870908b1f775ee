/*
 * Runnable that, when run, sets the AudioAttributesImplApi26Parcelizer flag to true on the
 * getFillAlpha it was built with.
 */
package o;

public final class setSlingshotDistance implements Runnable {
    public final getFillAlpha AudioAttributesCompatParcelizer;

    @Override
    public final void run() {
        this.AudioAttributesCompatParcelizer.AudioAttributesImplApi26Parcelizer = true;
    }

    public setSlingshotDistance(getFillAlpha owner) {
        this.AudioAttributesCompatParcelizer = owner;
    }
}
