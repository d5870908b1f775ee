/*
 * Chooses which adapter class to construct for a requested type by testing the token's class
 * against a fixed sequence of classes and returning a new adapter from the first test that passes.
 * Most tests compare classes by identity and so accept only that exact class, while six use
 * isAssignableFrom and also accept subtypes. Every adapter is built from the caller's Gson plus
 * the two static helpers, which are created once when the class is initialised and so are shared
 * by all adapters this factory returns. Each test reads the class inside its own try block, so a
 * NoClassDefFoundError makes only that test fail, and a type that passes no test yields null.
 */
package o;

import com.google.gson.Gson;
import com.microsoft.identity.client.PublicClientApplicationConfiguration;
import com.microsoft.identity.client.claims.ClaimsRequest;
import com.microsoft.identity.client.claims.RequestedClaim;
import com.microsoft.identity.client.claims.RequestedClaimAdditionalInformation;
import com.microsoft.identity.client.configuration.AccountMode;
import com.microsoft.identity.client.configuration.HttpConfiguration;
import com.microsoft.identity.client.configuration.LoggerConfiguration;
import com.microsoft.identity.common.adal.internal.cache.ADALTokenCacheItem;
import com.microsoft.identity.common.adal.tokensharing.SSOStateSerializer;
import com.microsoft.identity.common.internal.authorities.UnknownAudience;
import com.microsoft.identity.common.internal.broker.BrokerRequest;
import com.microsoft.identity.common.internal.broker.BrokerResult;
import com.microsoft.identity.common.internal.telemetry.TelemetryConfiguration;
import com.microsoft.identity.common.java.adal.ADALUserInfo;
import com.microsoft.identity.common.java.authorities.AccountsInOneOrganization;
import com.microsoft.identity.common.java.authorities.ActiveDirectoryFederationServicesAuthority;
import com.microsoft.identity.common.java.authorities.AllAccounts;
import com.microsoft.identity.common.java.authorities.AnyOrganizationalAccount;
import com.microsoft.identity.common.java.authorities.AnyPersonalAccount;
import com.microsoft.identity.common.java.authorities.AzureActiveDirectoryAuthority;
import com.microsoft.identity.common.java.authorities.AzureActiveDirectoryB2CAuthority;
import com.microsoft.identity.common.java.authorities.CIAMAuthority;
import com.microsoft.identity.common.java.authorities.Environment;
import com.microsoft.identity.common.java.authorities.UnknownAuthority;
import com.microsoft.identity.common.java.authscheme.BearerAuthenticationSchemeInternal;
import com.microsoft.identity.common.java.authscheme.PopAuthenticationSchemeInternal;
import com.microsoft.identity.common.java.authscheme.PopAuthenticationSchemeWithClientKeyInternal;
import com.microsoft.identity.common.java.commands.AcquirePrtSsoTokenResult;
import com.microsoft.identity.common.java.eststelemetry.FailedRequest;
import com.microsoft.identity.common.java.eststelemetry.LastRequestTelemetry;
import com.microsoft.identity.common.java.jwt.JwtRequestBody;
import com.microsoft.identity.common.java.jwt.JwtRequestHeader;
import com.microsoft.identity.common.java.opentelemetry.SerializableSpanContext;
import com.microsoft.identity.common.java.providers.microsoft.azureactivedirectory.AzureActiveDirectorySlice;
import com.microsoft.identity.common.java.providers.oauth2.OpenIdProviderConfiguration;
import com.microsoft.identity.common.java.request.SdkType;
import com.microsoft.identity.common.java.result.GenerateShrResult;
import com.microsoft.identity.common.java.ui.AuthorizationAgent;
import com.microsoft.identity.common.java.ui.BrowserDescriptor;
import com.microsoft.identity.common.java.ui.PreferredAuthMethod;
import com.microsoft.identity.common.java.util.JWSBuilder;
import com.google.gson.TypeAdapter;

/**
 * Picks a TypeAdapter implementation for the class carried by a requestScopes token. Each
 * supported class maps to exactly one implementation, and every implementation is built from the
 * same Gson instance plus the two shared objects below.
 */
public final class GeneratedTypeAdapterFactory implements GoogleSignInOptions {
    /**
     * Created once in the static initializer and passed as the second argument to every adapter
     * constructor below, so all adapters share this single instance rather than each getting its
     * own.
     */
    private static final setCurrentBreakTimeInMs sharedFactory;
    /**
     * Passed as the third argument to every adapter; like sharedFactory it is built once per class
     * initialisation, never per create call, so whatever state it holds is common to all returned
     * adapters.
     */
    private static final getApplicationId sharedHelper;

    /**
     * Builds a new adapter on each call and caches nothing, so two calls for the same type return
     * two distinct objects that share only the Gson and the static helpers. Tests run top to
     * bottom and the first match returns, so where a class could pass both a subtype test and a
     * later identity test, the earlier branch decides its adapter and reordering branches can
     * change the result.
     */
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, requestScopes<T> typeToken) {
        // Reused by every identity test; it is overwritten before each one, so a value left from
        // an earlier test never decides a later one.
        Class<?> cls;
        // Result of the subtype tests; false whenever the class could not be loaded.
        boolean matches;
        try {
            // Guarded so that a NoClassDefFoundError leaves cls null instead of escaping from
            // create.
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            // A null cls equals no class literal, so the comparison below fails and the search
            // goes on to the next test.
            cls = null;
        }
        // Identity test: only RequestedClaimAdditionalInformation itself matches, and a subclass
        // of it falls through to the later tests.
        if (cls == RequestedClaimAdditionalInformation.class) {
            return new MediaLiveSeekableRangeBuilder(gson, sharedFactory, sharedHelper);
        }
        try {
            // Subtype test: accepts AuthorizationAgent and any class that extends or implements
            // it; the class literal is resolved inside the try, so a missing AuthorizationAgent
            // class also ends in the catch.
            matches = AuthorizationAgent.class.isAssignableFrom(typeToken.write);
        } catch (NoClassDefFoundError ignored) {
            // An unloadable class counts as no match, so create keeps searching instead of
            // throwing.
            matches = false;
        }
        if (matches) {
            return new AuthorizationAgentTypeAdapter(gson, sharedFactory, sharedHelper);
        }
        try {
            // The class is read again, under a fresh guard, before every identity test rather than
            // once at the top, so each test stands on its own.
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        // Matches LastRequestTelemetry exactly; FailedRequest is tested separately further down
        // and gets a different adapter.
        if (cls == LastRequestTelemetry.class) {
            return new putDouble(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        if (cls == AcquirePrtSsoTokenResult.class) {
            return new containsKey(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        if (cls == BrowserDescriptor.class) {
            return new setSupportedMediaCommands(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        if (cls == initializeLifecycleTracking.RemoteActionCompatParcelizer.class) {
            return new disableGdprContext(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        if (cls == LoggerConfiguration.class) {
            return new getPlaybackRate(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        // Each authority class here and below (UnknownAuthority, AzureActiveDirectoryB2CAuthority,
        // AzureActiveDirectoryAuthority, CIAMAuthority,
        // ActiveDirectoryFederationServicesAuthority) has its own identity test, so an authority
        // subclass not named is matched by none of them.
        if (cls == UnknownAuthority.class) {
            return new throwIfWrongType(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        // The bearer, pop and pop-with-client-key scheme classes each have their own identity test
        // and adapter; because the tests compare identity, one scheme class never picks up
        // another's adapter even if it extends that class.
        if (cls == BearerAuthenticationSchemeInternal.class) {
            return new addImage(gson, sharedFactory, sharedHelper);
        }
        try {
            // Subtype test: PreferredAuthMethod and its subtypes go to setStreamPosition.
            matches = PreferredAuthMethod.class.isAssignableFrom(typeToken.write);
        } catch (NoClassDefFoundError ignored) {
            matches = false;
        }
        if (matches) {
            return new setStreamPosition(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        if (cls == ADALUserInfo.class) {
            return new MediaLoadRequestDataBuilder(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        if (cls == AzureActiveDirectoryB2CAuthority.class) {
            return new setMediaInfo(gson, sharedFactory, sharedHelper);
        }
        try {
            // Names the nested LogLevel type by its full path; LogLevel and any subtype of it
            // pass.
            matches = com.microsoft.identity.client.Logger.LogLevel.class.isAssignableFrom(typeToken.write);
        } catch (NoClassDefFoundError ignored) {
            matches = false;
        }
        if (matches) {
            return new setStreamDuration(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        if (cls == SSOStateSerializer.class) {
            return new getPlayPosition(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        if (cls == PopAuthenticationSchemeInternal.class) {
            return new clearImages(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        // Example: a token for AzureActiveDirectoryAuthority fails every earlier test and returns
        // here, while a token for a subclass of it fails this identity test and continues down the
        // list.
        if (cls == AzureActiveDirectoryAuthority.class) {
            return new setAtvCredentialsType(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        // AllAccounts, AccountsInOneOrganization, AnyPersonalAccount and AnyOrganizationalAccount
        // are tested one by one by identity, each with its own adapter.
        if (cls == AllAccounts.class) {
            return new setQueueData(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        if (cls == CIAMAuthority.class) {
            return new getTypeForKey(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        if (cls == FailedRequest.class) {
            return new getDouble(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        if (cls == ActiveDirectoryFederationServicesAuthority.class) {
            return new getQueueData(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        // Matches the TelemetryConfiguration imported from the internal telemetry package; a class
        // with the same simple name in common.java.telemetry is tested by full name further down,
        // and identity comparison keeps the two apart.
        if (cls == TelemetryConfiguration.class) {
            return new getMediaInfo(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        // JWSBuilder.JwsHeader is matched here, while its sibling JWSBuilder.Claims is the final
        // test of the method.
        if (cls == JWSBuilder.JwsHeader.class) {
            return new setQueueRepeatMode(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        if (cls == JwtRequestHeader.class) {
            return new keySet(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        if (cls == AccountsInOneOrganization.class) {
            return new getCurrentTime(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        if (cls == JwtRequestBody.class) {
            return new hasImages(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        if (cls == GenerateShrResult.class) {
            return new GenerateShrResultTypeAdapter(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        if (cls == BrokerRequest.class) {
            return new setPlaybackRate(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        if (cls == PublicClientApplicationConfiguration.class) {
            return new getStartTime(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        // ClaimsRequest and RequestedClaim, tested further down, are separate identity tests, so
        // each class gets its own adapter and neither is routed to the other's.
        if (cls == ClaimsRequest.class) {
            return new ClaimsRequestTypeAdapter(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        if (cls == getRawValue.class) {
            return new putTimeMillis(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        // Nested classes share the simple name IconCompatParcelizer under
        // initializeLifecycleTracking and addGlobalContextsToContexts; being distinct Class
        // objects, each matches only its own branch.
        if (cls == initializeLifecycleTracking.IconCompatParcelizer.class) {
            return new workaroundForCampaignAttributionEnrichment(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        if (cls == AnyPersonalAccount.class) {
            return new setAtvCredentials(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        if (cls == MediaTrack.class) {
            return new setShuffle(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        if (cls == addGlobalContextsToContexts.IconCompatParcelizer.class) {
            return new cancelTimerTaskForActivityPeriodicHB(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        if (cls == ADALTokenCacheItem.class) {
            return new getAutoplay(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        if (cls == HttpConfiguration.class) {
            return new MediaLoadOptions(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        if (cls == AzureActiveDirectorySlice.class) {
            return new getCurrentItemId(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        // The common.java.telemetry TelemetryConfiguration, a different class from the one matched
        // earlier, so it gets its own adapter.
        if (cls == com.microsoft.identity.common.java.telemetry.TelemetryConfiguration.class) {
            return new setMediaSessionId(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        if (cls == UnknownAudience.class) {
            return new setAutoplay(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        if (cls == AnyOrganizationalAccount.class) {
            return new setCurrentTime(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        if (cls == PopAuthenticationSchemeWithClientKeyInternal.class) {
            return new getInt(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        if (cls == setEmitter.class) {
            return new EmitterAdapter(gson, sharedFactory, sharedHelper);
        }
        try {
            // Subtype test: Environment and its subtypes pass, so unlike the surrounding identity
            // tests this branch also catches derived classes.
            matches = Environment.class.isAssignableFrom(typeToken.write);
        } catch (NoClassDefFoundError ignored) {
            matches = false;
        }
        if (matches) {
            return new MediaMetadata(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        // BrokerResult has its own branch, separate from the BrokerRequest test earlier in the
        // list.
        if (cls == BrokerResult.class) {
            return new setPlayPosition(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        if (cls == SerializableSpanContext.class) {
            return new getItemByIndex(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        if (cls == OpenIdProviderConfiguration.class) {
            return new setAdBreakStatus(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        if (cls == getBase64Encoded.class) {
            return new getPlatform(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError ignored) {
            cls = null;
        }
        if (cls == RequestedClaim.class) {
            return new setEndTime(gson, sharedFactory, sharedHelper);
        }
        try {
            // Subtype tests for SdkType and then AccountMode run after every identity test except
            // the last, so a class already matched exactly above never reaches them.
            matches = SdkType.class.isAssignableFrom(typeToken.write);
        } catch (NoClassDefFoundError ignored) {
            matches = false;
        }
        if (matches) {
            return new setQueueItems(gson, sharedFactory, sharedHelper);
        }
        try {
            matches = AccountMode.class.isAssignableFrom(typeToken.write);
        } catch (NoClassDefFoundError ignored) {
            matches = false;
        }
        if (matches) {
            return new getActiveTrackIds(gson, sharedFactory, sharedHelper);
        }
        try {
            cls = typeToken.write;
        } catch (NoClassDefFoundError e) {
            // Unlike the earlier guards, this catch returns null at once, because no test remains
            // to try.
            return null;
        }
        // A type reaching this point that is not exactly JWSBuilder.Claims passed no test, so
        // create reports that it has no adapter by returning null.
        if (cls != JWSBuilder.Claims.class) {
            return null;
        }
        return new setVideoInfo(gson, sharedFactory, sharedHelper);
    }

    static {
        // Runs once at class initialisation, which completes before any instance's create can run,
        // so adapters never receive these fields unset.
        sharedFactory = new setCurrentBreakTimeInMs();
        sharedHelper = new getApplicationId();
    }
}
