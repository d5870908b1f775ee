/*
 * Maps a bttv_download_failed to the simple class name of the object its IconCompatParcelizer()
 * returns; any other input fails at the cast.
 */
package o;

public final class onAttachedToRecyclerView implements BeginSignInRequestBuilder {
    @Override
    public final Object apply(Object obj) {
        bttv_download_failed rendererResultHolder = (bttv_download_failed) obj;
        return rendererResultHolder.IconCompatParcelizer().getClass().getSimpleName();
    }
}
