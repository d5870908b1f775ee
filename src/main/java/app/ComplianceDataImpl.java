/*
 * Immutable value that pairs a privacy context with a product-id origin. The nested Builder
 * collects either field and hands both to the constructor on build. Either field may be null.
 * equals and hashCode treat null as a real value, so two instances with matching nulls are equal.
 * Equality holds against any ComplianceData whose accessors return matching values, not only this
 * class.
 */
package app;

final class ComplianceDataImpl extends ComplianceData {
    private final PrivacyContext privacyContext;
    private final ProductIdOrigin productIdOrigin;

    private ComplianceDataImpl(PrivacyContext privacyContext, ProductIdOrigin productIdOrigin) {
        this.privacyContext = privacyContext;
        this.productIdOrigin = productIdOrigin;
    }

    // Lets the nested builder reach the private constructor.
    ComplianceDataImpl(PrivacyContext privacyContext, ProductIdOrigin productIdOrigin, byte b) {
        this(privacyContext, productIdOrigin);
    }

    @Override
    public final PrivacyContext privacyContext() {
        return this.privacyContext;
    }

    @Override
    public final ProductIdOrigin productIdOrigin() {
        return this.productIdOrigin;
    }

    @Override
    public final String toString() {
        return "ComplianceData{privacyContext=" + this.privacyContext + ", productIdOrigin=" + this.productIdOrigin + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof ComplianceData) {
            ComplianceData other = (ComplianceData) obj;
            PrivacyContext context = this.privacyContext;
            // Null-safe comparison: a null context matches only a null context from the other
            // object, and a mismatch falls through to return false.
            if (context == null ? other.privacyContext() == null : context.equals(other.privacyContext())) {
                ProductIdOrigin origin = this.productIdOrigin;
                // The same null-safe rule applies to the origin. The outcome is written into z,
                // which starts true and only turns false on a mismatch.
                if (origin == null) {
                    if (other.productIdOrigin() != null) {
                        z = false;
                    }
                    return z;
                } else if (!origin.equals(other.productIdOrigin())) {
                    z = false;
                }
                return z;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        PrivacyContext context = this.privacyContext;
        int i = 0;
        if (context == null) {
            hashCode = 0;
        } else {
            hashCode = context.hashCode();
        }
        // Follows the same 1000003 scheme as equals-compatible value types; a null field
        // contributes 0, so instances with equal or both-null fields hash alike.
        int i2 = (hashCode ^ 1000003) * 1000003;
        ProductIdOrigin origin = this.productIdOrigin;
        if (origin != null) {
            i = origin.hashCode();
        }
        return i2 ^ i;
    }

    /**
     * Mutable builder in which unset fields stay null. build can be called repeatedly, and each
     * call returns a new instance holding the current values.
     */
    public static final class Builder extends ComplianceData.Builder {
        private ProductIdOrigin productIdOrigin;
        private PrivacyContext privacyContext;

        @Override
        public final ComplianceData.Builder setPrivacyContext(PrivacyContext privacyContext) {
            this.privacyContext = privacyContext;
            return this;
        }

        @Override
        public final ComplianceData.Builder setProductIdOrigin(ProductIdOrigin productIdOrigin) {
            this.productIdOrigin = productIdOrigin;
            return this;
        }

        @Override
        public final ComplianceData build() {
            // The byte argument only selects the package-visible constructor; its value is unused.
            return new ComplianceDataImpl(this.privacyContext, this.productIdOrigin, (byte) 0);
        }
    }
}
