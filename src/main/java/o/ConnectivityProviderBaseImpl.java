/*
 * Holds two ints, passing them to the IntPairBase constructor and also keeping them in its own
 * final fields.
 */
package o;

public final class ConnectivityProviderBaseImpl extends IntPairBase {
    private final int first;
    private final int second;

    public ConnectivityProviderBaseImpl(int first, int second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }
}
