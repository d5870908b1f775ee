/*
 * Declares one boolean query, write, that takes no arguments.
 */
package o;

public interface NetworkRequestConfigCompanion {
    boolean write();
}
