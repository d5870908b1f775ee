/*
 * Two toast display durations, SHORT and EXTENDED, declared in that order.
 */
package o;

public enum ToastLength {
    SHORT,
    EXTENDED
}
