/*
 * Package-private abstract subclass of AbstractResult that adds no members.
 */
package o;

abstract class ProxyApi<V> extends AbstractResult<V> {
}
