/*
 * Declares callbacks taking nothing, a getPopExitAnim, or a byte-array range.
 */
package o;

public interface getPopDirection {
    void AudioAttributesCompatParcelizer();

    void RemoteActionCompatParcelizer(getPopExitAnim spec);

    void RemoteActionCompatParcelizer(byte[] buffer, int offset, int length);

    interface read {
    }
}
