/*
 * Holder with a package-visible IdToken field, created through a package-visible constructor whose
 * byte argument is ignored.
 */
package o;

public final class isEmailAddressIdentifierSupported {
    IdToken idToken;

    private isEmailAddressIdentifierSupported() {
    }

    isEmailAddressIdentifierSupported(byte b) {
    }
}
