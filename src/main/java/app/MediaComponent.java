/*
 * Marker interface that extends BaseComponent and adds no members.
 */
package app;

public interface MediaComponent extends BaseComponent {
}
