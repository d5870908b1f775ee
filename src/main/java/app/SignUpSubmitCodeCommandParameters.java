/*
 * Command parameters for submitting a sign-up code: a required code string on top of the fields
 * inherited from ChallengeCommandParameters. Instances come from builders: builder(), toBuilder()
 * and toChallengeBuilder() return a BuilderImpl. Its setters and fill methods return the builder
 * through asSelf(), and each of its build variants calls the protected constructor, which rejects
 * a null code. equals and hashCode include code along with the superclass state. toString and
 * toSanitizedString print only authority and challengeTypes, so the code value does not appear in
 * that text.
 */
package app;

import com.microsoft.identity.common.java.commands.parameters.CommandParameters;

public class SignUpSubmitCodeCommandParameters extends ChallengeCommandParameters {
    /**
     * Required: the constructor, code(...) and every fill method in the builder throw
     * NullPointerException when it is null.
     */
    public final String code;

    @Override
    public boolean canEqual(final Object o) {
        return o instanceof SignUpSubmitCodeCommandParameters;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SignUpSubmitCodeCommandParameters)) {
            return false;
        }
        final SignUpSubmitCodeCommandParameters signUpSubmitCodeCommandParameters = (SignUpSubmitCodeCommandParameters)o;
        // Asks the other object whether it accepts this type, so a subclass that overrides
        // canEqual keeps equality symmetric.
        if (!signUpSubmitCodeCommandParameters.canEqual(this)) {
            return false;
        }
        // Inherited fields must match before code is compared.
        if (!super.equals(o)) {
            return false;
        }
        final String code = this.code;
        final String code2 = signUpSubmitCodeCommandParameters.code;
        // Two null codes count as equal, though the constructor never lets code be null.
        if (code == null) {
            if (code2 == null) {
                return true;
            }
        }
        else if (code.equals(code2)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        final int hashCode = super.hashCode();
        final String code = this.code;
        int hashCode2;
        if (code == null) {
            hashCode2 = 43;
        }
        else {
            hashCode2 = code.hashCode();
        }
        // Combines the superclass hash with the code hash using multiplier 59, and a null code
        // contributes 43. For example, a super hash of 1 and code "a" (hash 97) give 1 * 59 + 97 =
        // 156.
        return hashCode * 59 + hashCode2;
    }

    /**
     * Copies the inherited fields through super, then takes code. It throws NullPointerException
     * if code(...) was never called on the builder.
     */
    protected SignUpSubmitCodeCommandParameters(final SignUpSubmitCodeCommandParametersBuilder<?, ?> signUpSubmitCodeCommandParametersBuilder) {
        super(signUpSubmitCodeCommandParametersBuilder);
        this.code = signUpSubmitCodeCommandParametersBuilder.code;
        if (this.code == null) {
            throw new NullPointerException("code is marked non-null but is null");
        }
    }

    /**
     * Chain code(...) and the inherited setters, then call build(); building without a code
     * throws.
     */
    public static SignUpSubmitCodeCommandParametersBuilder<?, ?> builder() {
        return new BuilderImpl();
    }

    @Override
    public final String toSanitizedString() {
        // Lists only authority and challengeTypes and leaves code out.
        final StringBuilder sb = new StringBuilder("SignUpSubmitCodeCommandParameters(authority=");
        sb.append(this.authority);
        sb.append(", challengeTypes=");
        sb.append(this.challengeTypes);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean containsSensitiveData() {
        // Because toString below returns toSanitizedString, this yields false unless a subclass
        // overrides toString.
        return !this.toString().equals(this.toSanitizedString());
    }

    @Override
    public String toString() {
        return this.toSanitizedString();
    }

    @Override
    public CommandParametersBuilder toBuilder() {
        // Returns a fresh builder pre-filled with this instance's fields, so a modified copy can
        // be built.
        return new BuilderImpl().fill(this);
    }

    @Override
    public final ChallengeCommandParametersBuilder toChallengeBuilder() {
        return new BuilderImpl().fill(this);
    }

    /**
     * Concrete builder binding C to this class and B to itself. Each build method constructs a
     * SignUpSubmitCodeCommandParameters from the builder's current state, and the self methods
     * return this instance.
     */
    static final class BuilderImpl extends SignUpSubmitCodeCommandParametersBuilder<SignUpSubmitCodeCommandParameters, BuilderImpl>
    {
        private BuilderImpl() {
        }

        @Override
        protected final BuilderImpl asSelf() {
            return this;
        }

        @Override
        public final SignUpSubmitCodeCommandParameters buildParameters() {
            return new SignUpSubmitCodeCommandParameters(this);
        }

        @Override
        public final CommandParameters build() {
            return new SignUpSubmitCodeCommandParameters(this);
        }

        @Override
        public final BaseCommandParameters buildBase() {
            return new SignUpSubmitCodeCommandParameters(this);
        }

        @Override
        public final ChallengeCommandParameters buildChallenge() {
            return new SignUpSubmitCodeCommandParameters(this);
        }

        @Override
        protected final BaseCommandParameters.BaseCommandParametersBuilder baseSelf() {
            return this;
        }

        @Override
        protected final ChallengeCommandParameters.ChallengeCommandParametersBuilder challengeSelf() {
            return this;
        }

        @Override
        public final CommandParametersBuilder self() {
            return this;
        }
    }

    /**
     * B is the concrete builder type, so chained setters keep returning it; C is the parameters
     * type it produces.
     */
    public abstract static class SignUpSubmitCodeCommandParametersBuilder<C extends SignUpSubmitCodeCommandParameters, B extends SignUpSubmitCodeCommandParametersBuilder<C, B>> extends ChallengeCommandParametersBuilder
    {
        private String code;

        @Override
        public CommandParametersBuilder $fillValuesFrom(final CommandParameters commandParameters) {
            // The cast makes any other parameters type fail with ClassCastException. Challenge
            // fields are copied first, then code.
            final SignUpSubmitCodeCommandParameters signUpSubmitCodeCommandParameters = (SignUpSubmitCodeCommandParameters)commandParameters;
            super.fillFromChallenge((C)signUpSubmitCodeCommandParameters);
            final String code = signUpSubmitCodeCommandParameters.code;
            if (code == null) {
                throw new NullPointerException("code is marked non-null but is null");
            }
            this.code = code;
            return this.asSelf();
        }

        @Override
        protected BaseCommandParameters.BaseCommandParametersBuilder baseSelf() {
            return this.asSelf();
        }

        @Override
        public ChallengeCommandParameters buildChallenge() {
            return this.buildParameters();
        }

        public final B code(final String code) {
            if (code == null) {
                throw new NullPointerException("code is marked non-null but is null");
            }
            this.code = code;
            return this.asSelf();
        }

        @Override
        public BaseCommandParameters buildBase() {
            return this.buildParameters();
        }

        @Override
        protected final ChallengeCommandParametersBuilder fillFromChallenge(final ChallengeCommandParameters parameters) {
            final SignUpSubmitCodeCommandParameters signUpSubmitCodeCommandParameters = (SignUpSubmitCodeCommandParameters)parameters;
            super.fillFromChallenge((C)signUpSubmitCodeCommandParameters);
            final String code = signUpSubmitCodeCommandParameters.code;
            if (code == null) {
                throw new NullPointerException("code is marked non-null but is null");
            }
            this.code = code;
            return this.asSelf();
        }

        @Override
        public CommandParameters build() {
            return this.buildParameters();
        }

        @Override
        protected final BaseCommandParameters.BaseCommandParametersBuilder fillFromBase(final BaseCommandParameters baseParameters) {
            final SignUpSubmitCodeCommandParameters signUpSubmitCodeCommandParameters = (SignUpSubmitCodeCommandParameters)baseParameters;
            // Like fillFromChallenge, it casts, runs the parent's challenge-level fill and then
            // copies code.
            super.fillFromChallenge((C)signUpSubmitCodeCommandParameters);
            final String code = signUpSubmitCodeCommandParameters.code;
            if (code == null) {
                throw new NullPointerException("code is marked non-null but is null");
            }
            this.code = code;
            return this.asSelf();
        }

        /**
         * BuildImpl implements this, and build, buildBase and buildChallenge in this class all
         * delegate to it.
         */
        public abstract C buildParameters();

        /**
         * Used by toBuilder and toChallengeBuilder to copy an existing instance into a new
         * builder.
         */
        protected final B fill(final C c) {
            super.fillFromChallenge(c);
            final String code = c.code;
            if (code == null) {
                throw new NullPointerException("code is marked non-null but is null");
            }
            this.code = code;
            return this.asSelf();
        }

        @Override
        protected ChallengeCommandParametersBuilder challengeSelf() {
            return this.asSelf();
        }

        @Override
        public CommandParametersBuilder self() {
            return this.asSelf();
        }

        @Override
        public String toString() {
            // Unlike the parameters' toString, this output includes the code value.
            final StringBuilder sb = new StringBuilder("SignUpSubmitCodeCommandParameters.SignUpSubmitCodeCommandParametersBuilder(super=");
            sb.append(super.toString());
            sb.append(", code=");
            sb.append(this.code);
            sb.append(")");
            return sb.toString();
        }

        /**
         * Returns the builder as its concrete type B. baseSelf, challengeSelf and self route
         * through it.
         */
        protected abstract B asSelf();
    }
}
