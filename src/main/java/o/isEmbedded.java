/*
 * Interface with one generic method taking a Class<T> and returning an isWatched<T>.
 */
package o;

interface isEmbedded {
    <T> isWatched<T> AudioAttributesCompatParcelizer(Class<T> cls);
}
