package o;

/**
 * Holds one zzS; toString shows it as WaiterEB(...).
 */
final class getConnectionHint {
    public final zzS read;

    public getConnectionHint(zzS read) {
        this.read = read;
    }

    public final String toString() {
        return "WaiterEB(" + read + ')';
    }
}
