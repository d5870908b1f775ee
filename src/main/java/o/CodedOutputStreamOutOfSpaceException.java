/*
 * Declares a title accessor plus an empty nested marker interface.
 */
package o;

public interface CodedOutputStreamOutOfSpaceException {
    writeReplace title();

    interface IconCompatParcelizer {
    }
}
