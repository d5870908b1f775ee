/*
 * AlphaView with no added behavior; it only passes its ParcelHolder upward.
 */
package app;

final class DefaultAlphaView extends AlphaView {
    DefaultAlphaView(ParcelHolder parcelHolder) {
        super(parcelHolder);
    }
}
