/*
 * Native-call subclass whose label and public name field are both "CastCoroutine".
 */
package app;

public final class CastCoroutine extends o.BaseNativeCall {
    public String name;

    public CastCoroutine() {
        super("CastCoroutine");
        this.name = "CastCoroutine";
    }
}
