/*
 * An abstract BaseKeyValueMap subtype that adds no members of its own.
 */
package o;

abstract class MapBuilder<K, V> extends BaseKeyValueMap<K, V> {
}
