/*
 * A BaseItem subtype that adds no fields or behaviour of its own.
 */
package app;

public final class EmptyItem extends BaseItem {
}
