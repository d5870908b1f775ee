package app;

import com.microsoft.identity.client.IAuthenticationResult;

public final class AuthenticationOutcome {
    public final IAuthenticationResult result;
    public final String name;

    private AuthenticationOutcome(IAuthenticationResult result, String name) {
        this.result = result;
        this.name = name;
    }

    // Bit 1 of the mask defaults the result to null, bit 2 defaults the name to null
    public AuthenticationOutcome(IAuthenticationResult result, String name, int defaultsMask) {
        // For example, mask 2 keeps the result but drops the name.
        this((defaultsMask & 1) != 0 ? null : result, (defaultsMask & 2) != 0 ? null : name);
    }

    public AuthenticationOutcome() {
        // Mask 3 sets both bits, so both fields are null.
        this(null, null, 3);
    }
}
