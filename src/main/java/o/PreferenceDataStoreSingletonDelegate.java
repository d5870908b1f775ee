/*
 * Provides a single store instance per delegate, created the first time a Context asks for it.
 * Creation passes the serializer, the migrations produced from the application context, the scope,
 * and a PreferenceDataStoreFileProducer to onPrepareCredential.write. The producer later reads
 * fileName back through the static write accessor. Double-checked locking on a volatile field
 * means concurrent first calls build exactly one instance, and later calls return it without
 * taking the lock.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class PreferenceDataStoreSingletonDelegate implements RemoteMediaClient {
    private final String fileName;
    private final Function1<Context, List<GetCredentialUnsupportedException<setGoogleApiAvailability>>> produceMigrations;
    private final AsyncScope scope;
    private final StoreSerializer<setGoogleApiAvailability> serializer;
    /**
     * This is a private monitor, so only this delegate's creation path contends for it.
     */
    private final Object lock = new Object();
    /**
     * Volatile, so a thread reading outside the lock sees either null or a fully published
     * instance.
     */
    private volatile CreatePublicKeyCredentialDomException<setGoogleApiAvailability> instance;

    @Override
    public final Object AudioAttributesCompatParcelizer(Object obj, setParseAdsInfoCallback setparseadsinfocallback) {
        // The untyped entry point casts its argument to Context. A non-Context argument throws
        // ClassCastException before any work is done.
        return write((Context) obj, setparseadsinfocallback);
    }

    public PreferenceDataStoreSingletonDelegate(String str, StoreSerializer<setGoogleApiAvailability> serializer, Function1<? super Context, ? extends List<? extends GetCredentialUnsupportedException<setGoogleApiAvailability>>> getcount, AsyncScope asyncScope) {
        Intrinsics.checkNotNullParameter((Object) str, "");
        Intrinsics.checkNotNullParameter(getcount, "");
        Intrinsics.checkNotNullParameter(asyncScope, "");
        this.fileName = str;
        this.serializer = serializer;
        // This is an unchecked cast from the wildcard function type to the exact stored type, and
        // it is only valid because the function is only read from.
        this.produceMigrations = (Function1<Context, List<GetCredentialUnsupportedException<setGoogleApiAvailability>>>) (Function1) getcount;
        this.scope = asyncScope;
    }

    public static final String write(PreferenceDataStoreSingletonDelegate getgoogleapiavailabilityannotations) {
        return getgoogleapiavailabilityannotations.fileName;
    }

    private CreatePublicKeyCredentialDomException<setGoogleApiAvailability> write(Context context, setParseAdsInfoCallback<?> setparseadsinfocallback) {
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter(setparseadsinfocallback, "");
        CreatePublicKeyCredentialDomException<setGoogleApiAvailability> createPublicKeyCredentialDomException = this.instance;
        if (createPublicKeyCredentialDomException == null) {
            synchronized (this.lock) {
                // The null check is repeated inside the lock so that a thread which waited behind
                // another creator does not build a second instance.
                if (this.instance == null) {
                    Context applicationContext = context.getApplicationContext();
                    onPrepareCredential onprepareCredential = onPrepareCredential.IconCompatParcelizer;
                    StoreSerializer<setGoogleApiAvailability> storeSerializer = this.serializer;
                    // The migration producer is invoked with the application context only once, on
                    // the call that creates the instance.
                    Function1<Context, List<GetCredentialUnsupportedException<setGoogleApiAvailability>>> getcount = this.produceMigrations;
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "");
                    this.instance = onPrepareCredential.write(storeSerializer, getcount.invoke(applicationContext), this.scope, new PreferenceDataStoreFileProducer(applicationContext, this));
                }
                createPublicKeyCredentialDomException = this.instance;
                Intrinsics.checkNotNull(createPublicKeyCredentialDomException);
            }
        }
        return createPublicKeyCredentialDomException;
    }
}
