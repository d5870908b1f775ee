/*
 * Immutable holder for one zzS value, whose toString renders as WaiterEB(value).
 */
package o;

final class WaiterEB {
    public final zzS read;

    public WaiterEB(zzS read) {
        this.read = read;
    }

    public final String toString() {
        return "WaiterEB(" + read + ')';
    }
}
