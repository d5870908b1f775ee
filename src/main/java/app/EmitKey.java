/*
 * Key made of an integer id, options and a Bundle; two keys are equal when all three match under
 * RuntimeChecks.equal. hashCode uses only id, so keys that differ only in options or extras share
 * a hash.
 */
package app;

import android.os.Bundle;

public final class EmitKey {
    Bundle extras;
    EmitOptions options;
    int id;

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && object instanceof EmitKey) {
            EmitKey other = (EmitKey) object;
            if (this.id == other.id && RuntimeChecks.equal(this.options, other.options)) {
                return RuntimeChecks.equal(this.extras, other.extras);
            }
        }
        return false;
    }

    public final int hashCode() {
        return this.id * 31;
    }

    public final String toString() {
        // For example, id 255 gives "EmitKey(0xff)".
        String text = new StringBuilder().append(this.getClass().getSimpleName()).append("(0x").append(Integer.toHexString(this.id)).append(")").toString();
        return text;
    }
}
