/*
 * A BaseImpl subclass whose empty constructor adds nothing of its own.
 */
package o;

class DefaultImpl extends BaseImpl {
    public DefaultImpl() {
    }
}
