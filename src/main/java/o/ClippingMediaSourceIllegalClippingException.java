/*
 * An immutable value holder for five nullable strings. Equality and hashing are defined field by
 * field, so two instances with the same five values are interchangeable as map keys.
 */
package o;

public final class ClippingMediaSourceIllegalClippingException {
    public final String title;
    public final String message;
    public final String code;
    public final String url;
    public final String extra;
    public ClippingMediaSourceIllegalClippingException(String title, String message, String code, String url, String extra) {
        this.title = title;
        this.message = message;
        this.code = code;
        this.url = url;
        this.extra = extra;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClippingMediaSourceIllegalClippingException)) {
            return false;
        }
        ClippingMediaSourceIllegalClippingException clippingMediaSourceIllegalClippingException = (ClippingMediaSourceIllegalClippingException) obj;
        // Checks title, message, code, url and extra in that order with
        // getAllowEnterTransitionOverlap.RemoteActionCompatParcelizer, and stops at the first pair
        // that fails.
        return getAllowEnterTransitionOverlap.RemoteActionCompatParcelizer((Object) this.title, (Object) clippingMediaSourceIllegalClippingException.title) && getAllowEnterTransitionOverlap.RemoteActionCompatParcelizer((Object) this.message, (Object) clippingMediaSourceIllegalClippingException.message) && getAllowEnterTransitionOverlap.RemoteActionCompatParcelizer((Object) this.code, (Object) clippingMediaSourceIllegalClippingException.code) && getAllowEnterTransitionOverlap.RemoteActionCompatParcelizer((Object) this.url, (Object) clippingMediaSourceIllegalClippingException.url) && getAllowEnterTransitionOverlap.RemoteActionCompatParcelizer((Object) this.extra, (Object) clippingMediaSourceIllegalClippingException.extra);
    }
    @Override
    public final int hashCode() {
        String str = this.title;
        int hashCode = str != null ? str.hashCode() : 0;
        String str2 = this.message;
        int hashCode2 = str2 != null ? str2.hashCode() : 0;
        String str3 = this.code;
        int hashCode3 = str3 != null ? str3.hashCode() : 0;
        String str4 = this.url;
        int hashCode4 = str4 != null ? str4.hashCode() : 0;
        String str5 = this.extra;
        // A null field adds 0. The seed 527 (17 times 31) is added to the title hash, then each
        // later field is multiplied in by 31. With all five fields null this gives 527 times 31 to
        // the fourth power, which is 486695567. Real strings can overflow, and int arithmetic then
        // wraps silently.
        return (((((((((hashCode + 527) * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + (str5 != null ? str5.hashCode() : 0));
    }
}
