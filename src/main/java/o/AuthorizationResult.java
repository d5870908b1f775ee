/*
 * Builds a fixed graph of stages from one IdToken and produces a CredentialRequest by asking the
 * last stage for its value. The account stage is created first because every later stage reads it.
 * Each intermediate stage is wrapped in a getSupportsPasswordLogin, and later stages receive those
 * wrappers rather than the raw objects. The construction order follows the data dependencies:
 * hosted domain needs scopes, the phone-number stage needs domain and builder, and the id-token
 * stage needs the phone-number stage.
 */
package o;

final class AuthorizationResult implements CredentialsOptionsBuilder {

	private final AuthorizationResult self;

	private final getServerClientId account;

	private final getServerClientId scopesWrapper;

	private final getServerClientId domainWrapper;

	private final getServerClientId builderWrapper;

	private final getServerClientId supportedWrapper;

	private final getServerClientId token1Wrapper;

	AuthorizationResult(final IdToken token) {
		this.self = this;
		this.account = new getIdentityProviderForAccount(token);
		final getRequestedScopes requestedScopes = new getRequestedScopes(this.account);
		this.scopesWrapper = new getSupportsPasswordLogin(requestedScopes);
		final getHostedDomain hostedDomain = new getHostedDomain(this.account, this.scopesWrapper);
		this.domainWrapper = new getSupportsPasswordLogin(hostedDomain);
		final HintRequestBuilder builder = new HintRequestBuilder(this.account);
		this.builderWrapper = new getSupportsPasswordLogin(builder);
		final setPhoneNumberIdentifierSupported phoneNumberIdentifierSupported = new setPhoneNumberIdentifierSupported(this.domainWrapper, this.builderWrapper, this.account);
		this.supportedWrapper = new getSupportsPasswordLogin(phoneNumberIdentifierSupported);
		final getIdToken idToken = new getIdToken(this.supportedWrapper);
		this.token1Wrapper = new getSupportsPasswordLogin(idToken);
	}

	@Override
	public final CredentialRequest write() {
		// The cast throws ClassCastException if the final wrapper yields anything other than a
		// CredentialRequest.
		return (CredentialRequest) this.token1Wrapper.write();
	}
}
