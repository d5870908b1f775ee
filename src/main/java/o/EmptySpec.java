/*
 * A final SpecBase subclass that adds no fields or behaviour.
 */
package o;

public final class EmptySpec extends SpecBase {
}
