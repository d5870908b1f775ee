package o;

/**
 * The host that handles a request under a name.
 */
public abstract class DefaultHost extends Host {
    public abstract Object handle(Requests.Request request, String name);
}
