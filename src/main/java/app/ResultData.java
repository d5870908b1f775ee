package app;

/**
 * The data of a remote call's result.
 */
public interface ResultData {
}
