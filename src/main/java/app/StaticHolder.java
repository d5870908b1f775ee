/*
 * Declares only an empty nested Companion class, and neither class has fields or methods.
 */
package app;

public final class StaticHolder {

    public static final class Companion {
    }
}
