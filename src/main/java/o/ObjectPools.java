/*
 * Groups fixed pools for pool entries and variables together with a 32-slot Variable array; the
 * constructor adds nothing beyond the field initialisers.
 */
package o;

public final class ObjectPools {
    private PoolTypes.Pool<PoolEntry> backupTintModePool = new PoolTypes.FixedPool<>();
    PoolTypes.Pool<Variable> appearancePool = new PoolTypes.FixedPool<>();
    Variable[] appearanceArray = new Variable[32];
    PoolTypes.Pool<PoolEntry> tintModePool = new PoolTypes.FixedPool<>();

    public ObjectPools() {
    }
}
