/*
 * A concrete subclass of BaseComponent that declares only a no-argument constructor.
 */
package app;

class DefaultComponent extends BaseComponent {
    public DefaultComponent() {
    }
}
