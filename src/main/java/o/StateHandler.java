/*
 * Host listener that creates an S from a Host and applies it.
 */
package o;

public interface StateHandler<S> extends Host.Listener {
    S create(Host host);

    void apply(S s);
}
