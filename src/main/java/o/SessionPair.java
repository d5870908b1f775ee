/*
 * Immutable holder for two values of independent types, exposed as public final fields.
 */
package o;

public final class SessionPair<A, B> {
    public final A first;
    public final B second;

    public SessionPair(A a, B b) {
        this.first = a;
        this.second = b;
    }
}
