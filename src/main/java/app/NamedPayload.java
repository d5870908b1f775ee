/*
 * Pairs a name with a byte array, exposing both through getters.
 */
package app;

public interface NamedPayload {
    String getName();

    byte[] getBytes();
}
