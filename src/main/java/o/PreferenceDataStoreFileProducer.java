/*
 * Computes, when invoked, the file for a preferences store owned by a
 * PreferenceDataStoreSingletonDelegate. It reads the owner's fileName and appends
 * ".preferences_pb". It returns that name under "datastore/" inside the application's files
 * directory. For example, the name "settings" yields filesDir/datastore/settings.preferences_pb.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.io.File;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PreferenceDataStoreFileProducer extends Lambda implements Function0 {
    final Context context;
    final PreferenceDataStoreSingletonDelegate owner;

    @Override
    public final Object invoke() {
        Context context2 = this.context;
        Intrinsics.checkNotNullExpressionValue(context2, "");
        String name = PreferenceDataStoreSingletonDelegate.write(this.owner);
        Intrinsics.checkNotNullParameter(context2, "");
        Intrinsics.checkNotNullParameter((Object) name, "");
        String sb = Intrinsics.stringPlus(name, (Object) ".preferences_pb");
        Intrinsics.checkNotNullParameter(context2, "");
        Intrinsics.checkNotNullParameter((Object) sb, "");
        // The application context is used instead of the stored one, so any context from the same
        // app resolves to the same directory.
        return new File(context2.getApplicationContext().getFilesDir(), Intrinsics.stringPlus("datastore/", (Object) sb));
    }

    PreferenceDataStoreFileProducer(Context context2, PreferenceDataStoreSingletonDelegate getgoogleapiavailabilityannotations) {
        super(0);
        this.context = context2;
        this.owner = getgoogleapiavailabilityannotations;
    }
}
