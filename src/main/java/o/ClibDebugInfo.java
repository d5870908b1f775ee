package o;

/** The native core's debug state, as bt_get_clib_debug gives it. */
public final class ClibDebugInfo {
    public String version;
    public String environment;
    public String deviceId;
    public String misSessionId;
}
