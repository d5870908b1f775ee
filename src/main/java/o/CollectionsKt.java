/*
 * Empty final class that adds nothing to InnerZoneDrawable.
 */
package o;

public final class CollectionsKt extends InnerZoneDrawable {
}
