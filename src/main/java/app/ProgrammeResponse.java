package app;

import o.zah;

/**
 * Wrapper for the broadcasts listed under "entries".
 */
public class ProgrammeResponse {
    @zah(RemoteActionCompatParcelizer = "entries")
    public Broadcast[] entries;
}
