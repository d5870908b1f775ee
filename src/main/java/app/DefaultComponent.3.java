package app;

/**
 * BaseComponent with no added state or overrides.
 */
class DefaultComponent extends BaseComponent {
    public DefaultComponent() {
    }
}
