/*
 * Accepts any non-null String; a non-String argument fails the cast.
 */
package o;

public final class NonNullStringPredicate implements Condition {
    @Override // o.Condition
    public final boolean write(Object obj) {
        return ((String) obj) != null;
    }
}
