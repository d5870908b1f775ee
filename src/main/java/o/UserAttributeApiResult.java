/*
 * A Gson-mapped result with four nullable fields, read from the JSON keys name, options, required
 * and type. equals and hashCode both use all four fields, and toString delegates to
 * IconCompatParcelizer.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class UserAttributeApiResult implements getAdBreakStatus {
    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "options")
    private MediaSeekOptions options;

    @SerializedName(value = "required")
    private Boolean required;

    @SerializedName(value = "type")
    private String type;

    @Override // o.getAdBreakStatus
    public final String IconCompatParcelizer() {
        // Null fields are written as the text "null".
        return "UserAttributeApiResult(name=" + this.name + ", type=" + this.type + ", required=" + this.required + ", options=" + this.options + ')';
    }

    @Override
    public final String toString() {
        return IconCompatParcelizer();
    }

    @Override // o.getAdBreakStatus
    public final boolean AudioAttributesCompatParcelizer() {
        return !Intrinsics.areEqual(toString(), (Object) IconCompatParcelizer());
    }

    @Override
    public final int hashCode() {
        // Each null field contributes 0, so an instance with every field null hashes to 0. The
        // fields are combined in the order name, type, required, options with a multiplier of 31.
        String name = this.name;
        int nameHash = name != null ? name.hashCode() : 0;
        String type = this.type;
        int typeHash = type != null ? type.hashCode() : 0;
        Boolean required = this.required;
        int requiredHash = required != null ? required.hashCode() : 0;
        MediaSeekOptions options = this.options;
        return (((((nameHash * 31) + typeHash) * 31) + requiredHash) * 31) + (options != null ? options.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserAttributeApiResult)) {
            return false;
        }
        UserAttributeApiResult other = (UserAttributeApiResult) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two instances with the same fields set
        // to null compare equal.
        if (!Intrinsics.areEqual((Object) this.name, (Object) other.name) || !Intrinsics.areEqual((Object) this.type, (Object) other.type) || !Intrinsics.areEqual(this.required, other.required) || !Intrinsics.areEqual(this.options, other.options)) {
            return false;
        }
        return true;
    }
}
