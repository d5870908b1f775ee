package app;

/**
 * Concrete BaseComponent with no behaviour of its own and a no-argument constructor.
 */
class DefaultComponent extends BaseComponent
{
    public DefaultComponent() {
    }
}
