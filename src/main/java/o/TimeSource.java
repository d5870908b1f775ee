/*
 * Single-method interface supplying a long time value through readTime.
 */
package o;

public interface TimeSource {
    long readTime();
}
