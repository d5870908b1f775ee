/*
 * Answers HTTP 401 and 407 responses with Basic credentials. It reads the matching challenge
 * header and asks java.net.Authenticator for a user name and password for the challenge's host,
 * port, scheme, realm and URL. It then returns a request rebuilt from the response's request with
 * an Authorization or Proxy-Authorization header added. It returns null when no Basic challenge
 * yields credentials. resolveHost supplies the InetAddress passed to the Authenticator, using the
 * route's KeepName resolver when there is one and the instance's default otherwise.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.net.Authenticator;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.SocketAddress;
import java.nio.charset.Charset;
import java.util.List;

public final class ChallengeAuthenticator implements isGooglePublicSignedPackage {
    /**
     * Resolver used when the route carries none.
     */
    private final KeepName defaultName;

    private ChallengeAuthenticator(KeepName keepName) {
        // Rejects a null resolver before it is stored.
        Intrinsics.checkNotNullParameter(keepName, "");
        defaultName = keepName;
    }

    public ChallengeAuthenticator() {
        // Chains through the byte overload, which supplies KeepName.IconCompatParcelizer.
        this((byte) 0);
    }

    @Override
    public final ApiApiOptionsHasAccountOptions RemoteActionCompatParcelizer(ApiApiOptionsHasOptions route, ApiApiOptions response) throws Throwable {
        Intrinsics.checkNotNullParameter(response, "");
        KeepForSdk headers = response.MediaBrowserCompatCustomActionResultReceiver;
        int code = response.write_3;
        List challenges;
        String headerName;
        // 401 reads server challenges from WWW-Authenticate and 407 reads proxy challenges from
        // Proxy-Authenticate; any other status takes its list from draw.read.
        if (code != 401) {
            if (code != 407) {
                challenges = (List) draw.read;
            } else {
                headerName = "Proxy-Authenticate";
                challenges = GoogleApiSettings.AudioAttributesCompatParcelizer(headers, headerName);
            }
        } else {
            headerName = "WWW-Authenticate";
            challenges = GoogleApiSettings.AudioAttributesCompatParcelizer(headers, headerName);
        }
        ApiApiOptionsHasAccountOptions request = response.MediaBrowserCompatSearchResultReceiver;
        Api url = request.AudioAttributesImplApi26Parcelizer;
        int statusCode = response.write_3;
        boolean isProxy = statusCode == 407;
        // With no route no proxy is known, so the request is treated as direct.
        Proxy proxy = route != null ? route.RemoteActionCompatParcelizer : null;
        if (proxy == null) {
            proxy = Proxy.NO_PROXY;
        }
        // Challenges are tried in list order. The first Basic one for which the Authenticator
        // returns credentials wins, and other schemes are skipped.
        for (queryPackageSignatureVerified challenge : (List<queryPackageSignatureVerified>) challenges) {
            // The scheme comparison ignores case, so "basic" also matches.
            if ("Basic".equalsIgnoreCase(challenge.IconCompatParcelizer)) {
                isPackageGoogleSigned routeAddress = route != null ? route.AudioAttributesCompatParcelizer : null;
                KeepName resolver = routeAddress != null ? routeAddress.read : null;
                if (resolver == null) {
                    resolver = defaultName;
                }
                PasswordAuthentication authentication;
                // For 407 the host and port come from the proxy's socket address, which must be an
                // InetSocketAddress; a proxy without an address throws at the null check.
                if (isProxy) {
                    SocketAddress address = proxy.address();
                    Intrinsics.checkNotNull(address, "");
                    InetSocketAddress socketAddress = (InetSocketAddress) address;
                    String hostName = socketAddress.getHostName();
                    Intrinsics.checkNotNull(proxy);
                    // The arguments, in order, are host, resolved address, port, URL scheme, the
                    // challenge's realm as prompt, auth scheme, full URL and requestor type.
                    authentication = Authenticator.requestPasswordAuthentication(hostName, resolveHost(proxy, url, resolver), socketAddress.getPort(), url.IconCompatParcelizer_3, challenge.AudioAttributesCompatParcelizer.get("realm"), challenge.IconCompatParcelizer, url.AudioAttributesImplApi26Parcelizer(), Authenticator.RequestorType.PROXY);
                } else {
                    // For 401 the host and port are those of the request URL.
                    String host = url.AudioAttributesCompatParcelizer;
                    Intrinsics.checkNotNull(proxy);
                    authentication = Authenticator.requestPasswordAuthentication(host, resolveHost(proxy, url, resolver), url.read, url.IconCompatParcelizer_3, challenge.AudioAttributesCompatParcelizer.get("realm"), challenge.IconCompatParcelizer, url.AudioAttributesImplApi26Parcelizer(), Authenticator.RequestorType.SERVER);
                }
                if (authentication != null) {
                    String authHeader = isProxy ? "Proxy-Authorization" : "Authorization";
                    String userName = authentication.getUserName();
                    Intrinsics.checkNotNullExpressionValue(userName, "");
                    char[] password = authentication.getPassword();
                    Intrinsics.checkNotNullExpressionValue(password, "");
                    String passwordText = new String(password);
                    Charset charset = challenge.IconCompatParcelizer();
                    Intrinsics.checkNotNullParameter((Object) userName, "");
                    Intrinsics.checkNotNullParameter((Object) passwordText, "");
                    Intrinsics.checkNotNullParameter(charset, "");
                    // For example, user "user" and password "pw" give "user:pw", which is then
                    // encoded by Response's read() to form the header value.
                    String credentials = userName + ':' + passwordText;
                    Response.RemoteActionCompatParcelizer companion = Response.write;
                    Intrinsics.checkNotNullParameter((Object) credentials, "");
                    Intrinsics.checkNotNullParameter(charset, "");
                    // The challenge's charset decides the bytes, so a non-ASCII password encodes
                    // differently under UTF-8 and ISO-8859-1.
                    byte[] bytes = credentials.getBytes(charset);
                    Intrinsics.checkNotNullExpressionValue(bytes, "");
                    String encoded = new Response(bytes).read();
                    String headerValue = "Basic ".concat(String.valueOf(encoded));
                    // The builder starts from the request that drew the challenge, so its other
                    // fields carry over before the auth header is put on it.
                    ApiApiOptionsHasAccountOptions.IconCompatParcelizer builder = new ApiApiOptionsHasAccountOptions.IconCompatParcelizer(request);
                    Intrinsics.checkNotNullParameter((Object) authHeader, "");
                    Intrinsics.checkNotNullParameter((Object) headerValue, "");
                    Intrinsics.checkNotNullParameter(builder, "");
                    Intrinsics.checkNotNullParameter((Object) authHeader, "");
                    Intrinsics.checkNotNullParameter((Object) headerValue, "");
                    builder.AudioAttributesCompatParcelizer.RemoteActionCompatParcelizer(authHeader, headerValue);
                    return new ApiApiOptionsHasAccountOptions(builder);
                }
            }
        }
        // Reached when no challenge is Basic, when none yields credentials, or when the status is
        // neither 401 nor 407 and the list holds no usable challenge.
        return null;
    }

    // Direct connections resolve the host name, proxied ones use the proxy's address
    private static InetAddress resolveHost(Proxy proxy, Api url, KeepName resolver) throws Throwable {
        // A null type skips name resolution and uses the proxy address.
        if (proxy.type() != null) {
            Proxy.Type type = proxy.type();
            if (type != null && type == Proxy.Type.DIRECT) {
                return CollectionsKt.RemoteActionCompatParcelizer(resolver.IconCompatParcelizer(url.AudioAttributesCompatParcelizer));
            }
        }
        SocketAddress address = proxy.address();
        Intrinsics.checkNotNull(address, "");
        // getAddress is null for an unresolved socket address, and the check below then throws.
        InetAddress inetAddress = ((InetSocketAddress) address).getAddress();
        Intrinsics.checkNotNullExpressionValue(inetAddress, "");
        return inetAddress;
    }

    public ChallengeAuthenticator(byte b) {
        // Supplies the default resolver; the byte value is ignored.
        this(KeepName.IconCompatParcelizer);
    }
}
