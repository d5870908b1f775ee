/*
 * Strategy that turns a structured event into a descriptive string.
 */
package o;

public interface Structured {
    String describe(StructuredEvent event);
}
