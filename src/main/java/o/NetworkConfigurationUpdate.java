/*
 * Links a lifecycle owner to a state registry so saved state can be restored and saved around the
 * owner's start. Instances from create hold the owner and a fresh registry. The byte and
 * no-argument constructors instead set the three flags true, level 4 and a mode, and leave owner
 * and registry null. attach must run while the owner's lifecycle is still INITIALIZED.
 * restoreState calls attach itself if that has not happened, and must come before the lifecycle
 * reaches STARTED. saveState passes the bundle straight to the registry.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

public final class NetworkConfigurationUpdate {
    public static final Marker MARKER = new Marker((byte) 0);
    private final NamedThreadFactory.Owner owner;
    public final NetworkControllerImpl registry;
    public final boolean enabledFirst;
    final boolean enabledSecond;
    public final boolean enabledThird;
    public final int level;
    public final PerformanceMode mode;

    /**
     * Owner-backed form used by create: a new registry, all flags false, level 0 and no mode.
     */
    private NetworkConfigurationUpdate(NamedThreadFactory.Owner namedThreadFactory) {
        this.owner = namedThreadFactory;
        this.registry = new NetworkControllerImpl();
        this.enabledFirst = false;
        this.enabledSecond = false;
        this.enabledThird = false;
        this.level = 0;
        this.mode = null;
    }

    public NetworkConfigurationUpdate() {
        this((byte)0);
    }

    public NetworkConfigurationUpdate(byte marker) {
        // Routes to the five-argument constructor, which stores the mode and fixes the flags to
        // true and the level to 4.
        this(true, true, true, 4, PerformanceMode.RESPECT_PERFORMANCE);
    }

    private NetworkConfigurationUpdate(boolean first, boolean second, boolean third, int level, PerformanceMode mode) {
        this.owner = null;
        this.registry = null;
        this.enabledFirst = true;
        this.enabledSecond = true;
        this.enabledThird = true;
        this.level = 4;
        this.mode = mode;
    }

    /**
     * Set only by attach, so restoreState attaches at most once through its own check.
     */
    private boolean attached;

    public final NetworkControllerImpl getRegistry() {
        return this.registry;
    }

    public final void attach() {
        accessgetJSON_KEY_RESPONSEcp lifecycle = this.owner.getLifecycle();
        // Checking the state first makes a late attach fail with IllegalStateException before
        // anything is added to the lifecycle.
        if (lifecycle.read() != accessgetJSON_KEY_RESPONSEcp.read.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage".toString());
        }
        // The observer is added before the registry is attached to the same lifecycle.
        lifecycle.AudioAttributesCompatParcelizer((accessgetJSON_KEY_TIMEOUTcp) new NetworkConfigurationInterface(this.owner));
        this.registry.IconCompatParcelizer(lifecycle);
        this.attached = true;
    }

    public final void restoreState(Bundle bundle) {
        if (!this.attached) {
            attach();
        }
        accessgetJSON_KEY_RESPONSEcp lifecycle = this.owner.getLifecycle();
        accessgetJSON_KEY_RESPONSEcp.read state = lifecycle.read();
        accessgetJSON_KEY_RESPONSEcp.read started = accessgetJSON_KEY_RESPONSEcp.read.STARTED;
        Intrinsics.checkNotNullParameter(started, "");
        // Any state at or after STARTED in the enum's order is rejected, so restore must happen
        // while the owner is still being created.
        if (state.compareTo(started) >= 0) {
            StringBuilder sb = new StringBuilder("performRestore cannot be called when owner is ");
            sb.append(lifecycle.read());
            throw new IllegalStateException(sb.toString().toString());
        }
        // The bundle is not null-checked here, unlike in saveState.
        this.registry.aeB_(bundle);
    }

    public final void saveState(Bundle bundle) {
        // Attachment is not checked; only a non-null bundle is required.
        Intrinsics.checkNotNullParameter(bundle, "");
        this.registry.aeC_(bundle);
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }

    public static final NetworkConfigurationUpdate create(NamedThreadFactory.Owner namedThreadFactory) {
        Intrinsics.checkNotNullParameter(namedThreadFactory, "");
        return new NetworkConfigurationUpdate(namedThreadFactory, (byte) 0);
    }

    public NetworkConfigurationUpdate(NamedThreadFactory.Owner namedThreadFactory, byte b) {
        this(namedThreadFactory);
    }
}
