/*
 * Generic interface with no members; implementers carry only the type parameter R.
 */
package o;

public interface isDisconnected<R> {
}
