package o;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GetPublicKeyCredentialException {
    public static final GetPublicKeyCredentialException AudioAttributesCompatParcelizer = new GetPublicKeyCredentialException();

    private GetPublicKeyCredentialException() {
    }

    /**
     * A null handler is allowed and replaced by a default; the other arguments go through checks
     * before use.
     */
    public static <T> CreatePublicKeyCredentialDomException<T> write(CredentialProviderPlayServicesImpl<T> credentialProviderPlayServicesImpl, r8lambdaDXdUqnt3NaHNieUz1yrHmEmvIE<T> handler, List<? extends GetCredentialUnsupportedException<T>> list, zzad scope, Function0<? extends File> fileProducer) {
        Intrinsics.checkNotNullParameter(credentialProviderPlayServicesImpl, "");
        Intrinsics.checkNotNullParameter(list, "");
        Intrinsics.checkNotNullParameter(scope, "");
        Intrinsics.checkNotNullParameter(fileProducer, "");
        // Fall back to a default handler when none is given.
        GetCredentialProviderConfigurationException resolvedHandler = (GetCredentialProviderConfigurationException) (handler == null ? new onClearCredentiallambda0<>() : handler);
        CreatePublicKeyCredentialException.AudioAttributesCompatParcelizer audioAttributesCompatParcelizer = CreatePublicKeyCredentialException.RemoteActionCompatParcelizer;
        // The list is checked once more before it is wrapped.
        Intrinsics.checkNotNullParameter(list, "");
        // The whole list becomes the one entry of an immutable one-element list; later changes to
        // the caller's list are not guarded by copying.
        List singletonList = Collections.singletonList((Function2) new CreatePublicKeyCredentialException$AudioAttributesCompatParcelizer$read(list, null));
        Intrinsics.checkNotNullExpressionValue(singletonList, "");
        // The file producer, provider, wrapped list, handler and scope go into the result in this
        // order.
        return (CreatePublicKeyCredentialDomException) new getService<>(fileProducer, credentialProviderPlayServicesImpl, singletonList, resolvedHandler, scope);
    }
}
