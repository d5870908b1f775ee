package o;

/**
 * Builds the requests that a queue hands on.
 */
public interface RequestBuilder {
}
