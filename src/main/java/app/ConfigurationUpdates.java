/*
 * Adds no members to BaseUpdates; it serves only as a distinct type.
 */
package app;

public interface ConfigurationUpdates extends BaseUpdates{

}
