/*
 * A BaseComponent subclass that adds no fields or behaviour.
 */
package model;

public class SimpleComponent extends BaseComponent {
}
