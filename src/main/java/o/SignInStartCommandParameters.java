/*
 * Immutable parameters for starting a sign-in: a required username and an optional password array,
 * on top of the base sign-in fields. Instances are made only through the self-typed Builder.
 * BuilderImpl closes that builder's generics, and every build variant ends in
 * buildSignInStartParameters. toBuilder copies an instance back into a fresh builder. toString
 * leaves out the username and toUnsanitizedString includes it; neither prints the password.
 */
package o;

import com.microsoft.identity.common.java.commands.parameters.CommandParameters;

import java.util.Arrays;

public class SignInStartCommandParameters extends BaseSignInCommandParameters {
    public final String username;
    public final char[] password;

    @Override
    public boolean canEqual(Object o) {
        return o instanceof SignInStartCommandParameters;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SignInStartCommandParameters)) return false;
        final SignInStartCommandParameters other = (SignInStartCommandParameters) o;
        // Asking the other object's canEqual keeps equality symmetric: a subclass whose canEqual
        // rejects this type fails here too.
        if (!other.canEqual((Object) this)) return false;
        if (!super.equals(o)) return false;
        final String this$username = this.username;
        final String other$username = other.username;
        if (this$username == null ? other$username != null : !this$username.equals(other$username)) return false;
        // Arrays.equals compares password contents, so two distinct arrays holding the same
        // characters count as equal, and two null passwords are equal.
        if (!java.util.Arrays.equals(this.password, other.password)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        final String $username = this.username;
        // Uses the 59 multiplier with 43 standing in for a null username. With super hash h,
        // username hash u and password array hash p, the result is (h*59+u)*59+p, where
        // Arrays.hashCode(null) gives 0.
        result = result * 59 + ($username == null ? 43 : $username.hashCode());
        result = result * 59 + java.util.Arrays.hashCode(this.password);
        return result;
    }

    protected SignInStartCommandParameters(final Builder<?, ?> b) {
        super(b);
        this.username = b.username;
        // Construction fails with NullPointerException when the builder never received a username.
        if (this.username == null) {
            throw new NullPointerException("username is marked non-null but is null");
        }
        // The builder's array reference is stored as is, so the instance and the builder share the
        // same password array.
        this.password = b.password;
    }

    public static Builder<?, ?> builder() {
        return new BuilderImpl();
    }

    @Override
    public final String toUnsanitizedString() {
        return new StringBuilder("SignInStartCommandParameters(scopes=").append(super.scopes).
                append(", authenticationScheme=").append(super.getAuthenticationScheme()).
                append(", username=").append(this.username).
                append(", authority=").append(super.authority).
                append(", challengeTypes=").append(super.challengeTypes).append(")").toString();
    }

    @Override
    public final boolean containsPii() {
        // Only the unsanitized form carries the ", username=" segment, so when the shared fields
        // print the same in both calls, the strings differ and this returns true.
        return !toString().equals(toUnsanitizedString());
    }

    @Override
    public String toString() {
        return new StringBuilder("SignInStartCommandParameters(scopes=").append(super.scopes).
                append(", authenticationScheme=").append(super.getAuthenticationScheme()).
                append(", authority=").append(super.authority).
                append(", challengeTypes=").append(super.challengeTypes).append(")").toString();
    }

    @Override
    public CommandParameters.CommandParametersBuilder toBuilder() {
        // Creates a fresh BuilderImpl and fills it from this instance's base and own fields, so it
        // can be changed and rebuilt.
        return new BuilderImpl().fillFromSignInStartParameters(this);
    }

    /**
     * Builder class for configuring {@link SignInStartCommandParameters}.
     *
     * @param <C> The type of command parameters to build.
     * @param <B> The builder type.
     */
    public static abstract class Builder<C extends SignInStartCommandParameters, B extends Builder<C, B>> extends BaseSignInCommandParameters.Builder<C, B> {
        private String username;
        private char[] password;

        /**
         * Repeats the username null check so that copying from an instance cannot leave the
         * builder with a null username. The password array reference is shared rather than cloned.
         */
        private static void copyFields(SignInStartCommandParameters copy, Builder<?, ?> builder) {
            String copiedUsername = copy.username;
            if (copiedUsername == null) {
                throw new NullPointerException("username is marked non-null but is null");
            }
            builder.username = copiedUsername;
            builder.password = copy.password;
        }

        @Override
        public CommandParameters.CommandParametersBuilder $fillValuesFrom(CommandParameters copy) {
            // Throws ClassCastException if copy is not a SignInStartCommandParameters. The base
            // sign-in fields are filled first, then username and password.
            SignInStartCommandParameters subclassCopy = (SignInStartCommandParameters) copy;
            super.fillFromSignInParameters((C) subclassCopy); // Supertype handles fields at this level of hierarchy.
            copyFields(subclassCopy, this);
            return this.getThis();
        }

        @Override
        protected final BaseSignInCommandParameters.Builder fillFromSignInParameters(final BaseSignInCommandParameters copy) {
            SignInStartCommandParameters subclassCopy = (SignInStartCommandParameters) copy;
            super.fillFromSignInParameters((C) subclassCopy); // Supertype handles fields at this level of hierarchy.
            copyFields(subclassCopy, this);
            return this.getThis();
        }

        @Override
        protected final BaseAuthCommandParameters.Builder fillFromAuthParameters(final BaseAuthCommandParameters copy) {
            SignInStartCommandParameters subclassCopy = (SignInStartCommandParameters) copy;
            // Like the other fill overrides, this routes through the superclass's sign-in-level
            // fill rather than an auth-level one, then copies this class's two fields.
            super.fillFromSignInParameters((C) subclassCopy); // Supertype handles fields at this level of hierarchy.
            copyFields(subclassCopy, this);
            return this.getThis();
        }

        public final B username(final String username) {
            if (username == null) {
                throw new NullPointerException("username is marked non-null but is null");
            }
            this.username = username;
            return this.getThis();
        }

        /**
         * Null is accepted here, unlike username.
         */
        public final B password(final char[] password) {
            this.password = password;
            return this.getThis();
        }

        /**
         * Lets the setters and fill methods declared on the generic builder return the concrete
         * builder type B for chaining.
         */
        protected abstract B getThis();

        public abstract C buildSignInStartParameters();

        protected final B fillFromSignInStartParameters(C copy) {
            super.fillFromSignInParameters(copy); // Supertype handles fields at this level of hierarchy.
            copyFields(copy, this);
            return this.getThis();
        }

        /**
         * buildAuthParameters, build and buildSignInParameters all delegate to
         * buildSignInStartParameters, so every entry point yields the same concrete type.
         */
        @Override
        public BaseAuthCommandParameters buildAuthParameters() { return this.buildSignInStartParameters(); }
        @Override
        public CommandParameters build() { return this.buildSignInStartParameters(); }
        @Override
        public BaseSignInCommandParameters buildSignInParameters() { return this.buildSignInStartParameters(); }
        @Override
        protected BaseSignInCommandParameters.Builder signInBuilderSelf() { return this.getThis(); }
        @Override
        protected BaseAuthCommandParameters.Builder authBuilderSelf() { return this.getThis(); }

        @Override
        public CommandParameters.CommandParametersBuilder self() { return this.getThis(); }

        @Override
        public String toString() {
            // When a password is set, it is masked as asterisks rather than printed.
            return new StringBuilder("SignInStartCommandParameters.SignInStartCommandParametersBuilder(super=").append(super.toString()).
                    append(", username=").append(this.username).
                    append(", password=").append(this.password == null ? "null" : "********").append(")").toString();
        }
    }

    /**
     * Its private constructor means only builder() and toBuilder() create it, and its getThis
     * returns itself to close the self-type.
     */
    static final class BuilderImpl extends Builder<SignInStartCommandParameters, BuilderImpl> {
        private BuilderImpl() {
        }

        @Override
        public final SignInStartCommandParameters buildSignInStartParameters() {
            return new SignInStartCommandParameters(this);
        }

        @Override
        protected final BuilderImpl getThis() {
            return this;
        }
    }
}
