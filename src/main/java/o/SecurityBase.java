/*
 * Declares an abstract base class with only a public no-argument constructor.
 */
package o;

public abstract class SecurityBase
{
    public SecurityBase() {
    }
}
