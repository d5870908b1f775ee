/*
 * Keeps one lazily created, process-wide registry and one shared empty registry, each mapping an
 * (object, number) key to an extension entry. getInstance reads the volatile field and creates the
 * registry through ExtensionRegistries.create only while holding the class lock. Keys compare the
 * object by reference, so lookups need the same object instance that was used when the entry was
 * stored.
 */
package o;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ExtensionRegistryHolder {
    private static volatile ExtensionRegistryHolder instance;
    static final ExtensionRegistryHolder EMPTY;
    final Map<ObjectIntPair, MessageExtensions.Extension<?, ?>> extensions;

    static final class ObjectIntPair {
        private final Object object;
        private final int number;

        ObjectIntPair(Object object, int number) {
            this.object = object;
            this.number = number;
        }

        @Override
        public final int hashCode() {
            // Uses the identity hash rather than hashCode() to match equals, which compares with
            // ==; for example, identity hash 2 and number 1 give 131071.
            return (System.identityHashCode(this.object) * 65535) + this.number;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof ObjectIntPair)) {
                return false;
            }
            ObjectIntPair objectIntPair = (ObjectIntPair) obj;
            // Two distinct objects that are equal by equals() still make different keys.
            if (this.object == objectIntPair.object && this.number == objectIntPair.number) {
                return true;
            }
            return false;
        }
    }

    static {
        // One-argument Class.forName also initializes the class when it is found; the returned
        // Class is discarded, and a missing class only yields null.
        findExtensionClass();
        EMPTY = new ExtensionRegistryHolder((byte) 0);
    }

    private static Class<?> findExtensionClass() {
        try {
            return Class.forName("androidx.datastore.preferences.protobuf.Extension");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static ExtensionRegistryHolder getInstance() {
        // Copying the field into a local means the common path reads the volatile field only once.
        ExtensionRegistryHolder extensionRegistryLite = instance;
        if (extensionRegistryLite == null) {
            synchronized (ExtensionRegistryHolder.class) {
                // Checked again under the lock because another thread may have set the field
                // between the first check and taking the lock.
                extensionRegistryLite = instance;
                if (extensionRegistryLite == null) {
                    extensionRegistryLite = ExtensionRegistries.create();
                    instance = extensionRegistryLite;
                }
            }
        }
        return extensionRegistryLite;
    }

    ExtensionRegistryHolder() {
        this.extensions = new HashMap<>();
    }

    // Backs the shared empty registry.
    private ExtensionRegistryHolder(byte b) {
        // The map is immutable, so a put on EMPTY's map throws UnsupportedOperationException.
        this.extensions = Collections.emptyMap();
    }
}
