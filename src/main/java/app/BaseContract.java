package app;

/** The type that the hidden-string table holder EncodedStrings implements; it declares nothing. */
public interface BaseContract {
}
