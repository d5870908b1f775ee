/*
 * Holds five UUID constants, each built directly from a pair of 64-bit halves rather than parsed
 * from text.
 */
package o;

import java.util.UUID;

public final class ProviderUuids {
    public static final UUID FIRST = new UUID(1186680826959645954L, -5988876978535335093L);
    public static final UUID FOURTH = new UUID(-7348484286925749626L, -6083546864340672619L);
    public static final UUID NIL = new UUID(0, 0);
    public static final UUID SECOND = new UUID(-2129748144642739255L, 8654423357094679310L);
    public static final UUID THIRD = new UUID(-1301668207276963122L, -6645017420763422227L);
}
