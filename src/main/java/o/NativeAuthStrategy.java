/*
 * Extends the Microsoft STS OAuth2 strategy with extra configuration objects and changes how the
 * issuer cache identifier is chosen. When the configuration's read flag is set,
 * getIssuerCacheIdentifierFromTokenEndpoint returns the fixed host login.windows.net instead of
 * the one the superclass derives from the token endpoint.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.microsoft.identity.common.java.providers.microsoft.microsoftsts.MicrosoftStsOAuth2Configuration;
import com.microsoft.identity.common.java.providers.microsoft.microsoftsts.MicrosoftStsOAuth2Strategy;
import com.microsoft.identity.common.java.providers.oauth2.OAuth2StrategyParameters;

public final class NativeAuthStrategy extends MicrosoftStsOAuth2Strategy {
    private final String issuer;
    private final String name;
    private final OAuth2StrategyParameters parameters;
    private final setRepeatMode config;
    private final setQueueType type;
    private final setContainerMetadata metadata;
    private final setQueueId queueId;

    @Override
    public final String getIssuerCacheIdentifierFromTokenEndpoint() {
        // A flagged configuration uses the fixed issuer instead of the token endpoint's
        if (this.config.read) {
            return this.issuer;
        }
        String issuerCacheIdentifierFromTokenEndpoint = super.getIssuerCacheIdentifierFromTokenEndpoint();
        // Throws if the superclass yields null, so callers always get a non-null identifier.
        Intrinsics.checkNotNullExpressionValue(issuerCacheIdentifierFromTokenEndpoint, "");
        return issuerCacheIdentifierFromTokenEndpoint;
    }

    public NativeAuthStrategy(OAuth2StrategyParameters parameters, setRepeatMode config, setQueueType type, setContainerMetadata metadata, setQueueId queueId) {
        // config must be a MicrosoftStsOAuth2Configuration for this cast to succeed. Java requires
        // the super call to come first, so the null checks below run only after the superclass has
        // received its arguments.
        super((MicrosoftStsOAuth2Configuration) config, parameters);
        Intrinsics.checkNotNullParameter(parameters, "");
        Intrinsics.checkNotNullParameter(config, "");
        Intrinsics.checkNotNullParameter(type, "");
        Intrinsics.checkNotNullParameter(metadata, "");
        Intrinsics.checkNotNullParameter(queueId, "");
        this.parameters = parameters;
        this.config = config;
        this.type = type;
        this.metadata = metadata;
        this.queueId = queueId;
        this.name = "NativeAuthOAuth2Strategy";
        // Identifier returned whenever the config flag is set.
        this.issuer = "login.windows.net";
    }
}
