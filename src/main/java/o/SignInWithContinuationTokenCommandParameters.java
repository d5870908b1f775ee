/*
 * Immutable command parameters that add a continuation token and a username to the fields
 * inherited from putInt; both fields are required to be non-null. Instances come only from the
 * nested self-typed builder: builder() starts empty, toBuilder() copies an existing instance, and
 * each concrete build-style method calls the protected constructor. The constructor and each
 * setter reject null, so a built object holds both values. Equality and hashing extend the
 * parent's with these two fields.
 */
package o;

import com.microsoft.identity.common.java.commands.parameters.CommandParameters;

public class SignInWithContinuationTokenCommandParameters extends putInt {
    //
    // Required fields.
    //

    public final String continuationToken;

    public final String username;

    @Override
    public final boolean AudioAttributesCompatParcelizer()
    {
        // Compares the two string forms: IconCompatParcelizer includes the username, while
        // toString leaves it out. Neither form prints the continuation token.
        return !toString().equals(IconCompatParcelizer());
    }

    @Override
    public final String IconCompatParcelizer()
    {
        return "SignInSubmitPasswordCommandParameters(username=" + this.username + ", authority=" + IconCompatParcelizer_3 + ", challengeTypes=" + RemoteActionCompatParcelizer_3 + ")";
    }

    public String toString()
    {
        return "SignInSubmitPasswordCommandParameters(authority=" + IconCompatParcelizer_3 + ", challengeTypes=" + RemoteActionCompatParcelizer_3 + ")";
    }

    @Override
    public boolean canEqual(final Object other) {
        return other instanceof SignInWithContinuationTokenCommandParameters;
    }

    @Override
    public boolean equals(final Object o) {
        // Checks run in order: the same-reference shortcut, then the type, then canEqual on the
        // other side, then the inherited fields via super.equals. Calling canEqual on the other
        // side keeps equality symmetric when a subclass narrows canEqual.
        if (o == this) return true;
        if (!(o instanceof SignInWithContinuationTokenCommandParameters)) return false;
        final SignInWithContinuationTokenCommandParameters other = (SignInWithContinuationTokenCommandParameters) o;
        if (!other.canEqual((Object) this)) return false;
        if (!super.equals(o)) return false;
        final Object this$continuationToken = this.continuationToken;
        final Object other$continuationToken = other.continuationToken;
        // Null-safe comparison: two nulls match, but one null against a value does not.
        if (this$continuationToken == null ? other$continuationToken != null : !this$continuationToken.equals(other$continuationToken))
            return false;
        final Object this$username = this.username;
        final Object other$username = other.username;
        if (this$username == null ? other$username != null : !this$username.equals(other$username)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds in the parent hash, then each field with multiplier 59, using 43 for null. For
        // example, a parent hash of 1 with both fields "a" (hash 97) gives 1*59+97=156, then
        // 156*59+97=9301.
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $continuationToken = this.continuationToken;
        result = result * PRIME + ($continuationToken == null ? 43 : $continuationToken.hashCode());
        final Object $username = this.username;
        result = result * PRIME + ($username == null ? 43 : $username.hashCode());
        return result;
    }

    protected SignInWithContinuationTokenCommandParameters(final SignInWithContinuationTokenCommandParametersBuilder<?, ?> b) {
        // super(b) sets the parent fields first; each own field is then copied and checked, so a
        // missing token fails before the username is read.
        super(b);
        this.continuationToken = b.continuationToken;
        if (this.continuationToken == null) throw new NullPointerException("continuationToken is marked non-null but is null");
        this.username = b.username;
        if (this.username == null) throw new NullPointerException("username is marked non-null but is null");
    }

    /**
     * Returns the concrete builder, whose self type is the builder itself, so chained setters keep
     * the full builder type.
     */
    public static SignInWithContinuationTokenCommandParametersBuilder<?, ?> builder() {
        return new SignInWithContinuationTokenCommandParametersBuilderImpl();
    }

    @Override
    public CommandParameters.CommandParametersBuilder toBuilder() {
        // Seeds a fresh builder with this instance's inherited and own fields, so callers can
        // alter a copy.
        return new SignInWithContinuationTokenCommandParametersBuilderImpl().IconCompatParcelizer(this);
    }

    /**
     * C is the built type and B is the builder's own type; AudioAttributesImplApi26Parcelizer
     * returns B, so every setter chains without casts.
     */
    public static abstract class SignInWithContinuationTokenCommandParametersBuilder<C extends SignInWithContinuationTokenCommandParameters, B extends SignInWithContinuationTokenCommandParametersBuilder<C, B>>
            extends putInt.IconCompatParcelizer {
        private String continuationToken;
        private String username;

        protected abstract B AudioAttributesImplApi26Parcelizer();

        public abstract C read();

        @Override
        public CommandParameters.CommandParametersBuilder $fillValuesFrom(final CommandParameters instance) {
            // The cast throws ClassCastException if it is given any other CommandParameters type.
            final SignInWithContinuationTokenCommandParameters other = (SignInWithContinuationTokenCommandParameters) instance;
            super.AudioAttributesCompatParcelizer((C) other);
            SignInWithContinuationTokenCommandParameters.SignInWithContinuationTokenCommandParametersBuilder.write(other, this);
            return AudioAttributesImplApi26Parcelizer();
        }

        /**
         * Copies the two own fields from an instance into the builder, enforcing the same non-null
         * rule as the setters.
         */
        private static void write(final SignInWithContinuationTokenCommandParameters instance, final SignInWithContinuationTokenCommandParametersBuilder<?, ?> b) {
            final String continuationToken = instance.continuationToken;
            if (continuationToken == null) throw new NullPointerException("continuationToken is marked non-null but is null");
            b.continuationToken = continuationToken;
            final String username = instance.username;
            if (username == null) throw new NullPointerException("username is marked non-null but is null");
            b.username = username;
        }

        @Override
        protected final putInt.IconCompatParcelizer AudioAttributesCompatParcelizer(final putInt instance) {
            final SignInWithContinuationTokenCommandParameters other = (SignInWithContinuationTokenCommandParameters) instance;
            super.AudioAttributesCompatParcelizer((C) other);
            SignInWithContinuationTokenCommandParameters.SignInWithContinuationTokenCommandParametersBuilder.write(other, this);
            return AudioAttributesImplApi26Parcelizer();
        }

        public final B continuationToken(final String continuationToken) {
            // Null is rejected at set time, not only when the object is built.
            if (continuationToken == null) throw new NullPointerException("continuationToken is marked non-null but is null");
            this.continuationToken = continuationToken;
            return AudioAttributesImplApi26Parcelizer();
        }

        public final B username(final String username) {
            if (username == null) throw new NullPointerException("username is marked non-null but is null");
            this.username = username;
            return AudioAttributesImplApi26Parcelizer();
        }

        protected final B IconCompatParcelizer(final C instance) {
            super.AudioAttributesCompatParcelizer(instance);
            SignInWithContinuationTokenCommandParameters.SignInWithContinuationTokenCommandParametersBuilder.write(instance, this);
            return AudioAttributesImplApi26Parcelizer();
        }

        public String toString() {
            return "SignInWithContinuationTokenCommandParameters.SignInWithContinuationTokenCommandParametersBuilder(super=" + super.toString() + ", continuationToken=" + this.continuationToken + ", username=" + this.username + ")";
        }

        @Override
        public putInt write() {
            // In this class each build-style method defers to read; the concrete builder overrides
            // them all to construct a new instance directly.
            return read();
        }

        @Override
        public putString RemoteActionCompatParcelizer() {
            return read();
        }

        @Override
        public CommandParameters build() {
            return read();
        }

        @Override
        protected final putString.write read(final putString other) {
            // Performs the same copy as $fillValuesFrom, reached through the putString-level hook.
            final SignInWithContinuationTokenCommandParameters other2 = (SignInWithContinuationTokenCommandParameters) other;
            super.AudioAttributesCompatParcelizer((C) other2);
            SignInWithContinuationTokenCommandParameters.SignInWithContinuationTokenCommandParametersBuilder.write(other2, this);
            return AudioAttributesImplApi26Parcelizer();
        }

        @Override
        protected putString.write AudioAttributesCompatParcelizer() {
            // The parent-level self hooks all return the typed self, so inherited setters also
            // chain with the full builder type.
            return AudioAttributesImplApi26Parcelizer();
        }

        @Override
        protected putInt.IconCompatParcelizer IconCompatParcelizer() {
            return AudioAttributesImplApi26Parcelizer();
        }

        @Override
        public CommandParameters.CommandParametersBuilder self() {
            return AudioAttributesImplApi26Parcelizer();
        }
    }


    static final class SignInWithContinuationTokenCommandParametersBuilderImpl extends SignInWithContinuationTokenCommandParameters.SignInWithContinuationTokenCommandParametersBuilder<SignInWithContinuationTokenCommandParameters, SignInWithContinuationTokenCommandParametersBuilderImpl> {
        /**
         * The private constructor means only builder() and toBuilder() create this builder.
         */
        private SignInWithContinuationTokenCommandParametersBuilderImpl()
        {
        }
        @Override
        public final CommandParameters build()
        {
            // Each call constructs a new instance from the builder's current fields, so one
            // builder can produce several objects.
            return new SignInWithContinuationTokenCommandParameters(this);
        }
        @Override
        public final SignInWithContinuationTokenCommandParameters read()
        {
            return new SignInWithContinuationTokenCommandParameters(this);
        }
        @Override
        protected final SignInWithContinuationTokenCommandParameters.SignInWithContinuationTokenCommandParametersBuilderImpl AudioAttributesImplApi26Parcelizer()
        {
            // Returning this fixes the self type B to this class.
            return this;
        }
        @Override
        protected final putString.write AudioAttributesCompatParcelizer()
        {
            return this;
        }
        @Override
        protected final putInt.IconCompatParcelizer IconCompatParcelizer()
        {
            return this;
        }
        @Override
        public final CommandParameters.CommandParametersBuilder self()
        {
            return this;
        }
        @Override
        public final putString RemoteActionCompatParcelizer()
        {
            return new SignInWithContinuationTokenCommandParameters(this);
        }
        @Override
        public final putInt write()
        {
            return new SignInWithContinuationTokenCommandParameters(this);
        }
    }
}
