/*
 * Source subclass holding a name, a length and flags; only flags is visible within the package.
 */
package app;

public final class NetworkSource extends AbstractResponse.Source {
    final int flags;
    private final String name;
    private final int length;

    public NetworkSource(String str, int i, int i2) {
        this.name = str;
        this.length = i;
        this.flags = i2;
    }
}
