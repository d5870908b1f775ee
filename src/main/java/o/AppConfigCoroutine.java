/*
 * Fetches the app configuration from native code into a StringBuilder, parses it into a config
 * object, and throws an AppException if the native call fails, parsing yields null, or the menu
 * list is null or empty. Each menu item tree is then walked depth-first, and every item is stored
 * in the config's map under its context string. Duplicates are gathered across the whole walk, so
 * one exception reports all of them. Code N004 marks a parse failure and N009 the other cases.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AppConfigCoroutine extends isExpired {
    // Loads the app config through JNI and validates its menu contexts.
    public final InstrumentedHttpURLConnectionImplgetResponseMessage1 getAppConfig() throws com.bt.tve.otg.coroutine.AppException {
        StringBuilder sb = new StringBuilder();
        // A nonzero return from the native call counts as failure; the buffer contents then go
        // into the error instead of being parsed as config.
        if (com.bt.tve.otg.Jni.bt_get_app_config(sb) != 0) {
            ConnectivityProvider error = AudioAttributesCompatParcelizer(sb, "N009", "Failed to parse error from JSON", sb.toString());
            throw new com.bt.tve.otg.coroutine.AppException(error);
        }
        InstrumentedHttpURLConnectionImplgetResponseMessage1 config = (InstrumentedHttpURLConnectionImplgetResponseMessage1) read(sb, InstrumentedHttpURLConnectionImplgetResponseMessage1.class);
        if (config == null) {
            ConnectivityProvider error = ConnectivityProvider.read("N004", "Failed to parse AppConfig", sb.toString(), null);
            Intrinsics.checkNotNullExpressionValue(error, "");
            throw new com.bt.tve.otg.coroutine.AppException(error);
        }
        // Null and empty menu lists are rejected alike with N009, so the walk below always has at
        // least one root item.
        if (config.read() == null || config.read().isEmpty()) {
            ConnectivityProvider error = ConnectivityProvider.read("N009", "No menu found in config", sb.toString(), null);
            Intrinsics.checkNotNullExpressionValue(error, "");
            throw new com.bt.tve.otg.coroutine.AppException(error);
        }
        checkDuplicateContexts(config);
        return config;
    }

    /**
     * Fills the config's map as a side effect, so running it twice on the same config would report
     * every context as a duplicate. An empty message list means the config passes.
     */
    private final void checkDuplicateContexts(InstrumentedHttpURLConnectionImplgetResponseMessage1 config) throws com.bt.tve.otg.coroutine.AppException {
        ArrayList<String> arrayList = new ArrayList<>();
        for (Object item : config.read()) {
            Intrinsics.checkNotNullExpressionValue(item, "");
            collectContexts(config, (InstrumentedHttpsURLConnectionImplgetPeerPrincipal1) (accesssendEvent) item, arrayList);
        }
        if (arrayList.isEmpty()) {
            return;
        }
        // The collected messages are passed with a ", " separator as the error's detail text.
        ConnectivityProvider error = ConnectivityProvider.read("N009", "Invalid config, duplicate context", CollectionsKt.write(arrayList, ", ", null, null, 0, null, null, 62), null);
        Intrinsics.checkNotNullExpressionValue(error, "");
        throw new com.bt.tve.otg.coroutine.AppException(error);
    }

    // Walks the item's children depth-first before registering the item itself.
    private final void collectContexts(InstrumentedHttpURLConnectionImplgetResponseMessage1 config, InstrumentedHttpsURLConnectionImplgetPeerPrincipal1 item, ArrayList<String> arrayList) {
        // A null child list is treated as a leaf, and children are registered before their parent.
        if (item.write() != null) {
            for (Object child : item.write()) {
                Intrinsics.checkNotNullExpressionValue(child, "");
                collectContexts(config, (InstrumentedHttpsURLConnectionImplgetPeerPrincipal1) child, arrayList);
            }
        }
        registerContext(config, item, arrayList);
    }

    private final void registerContext(InstrumentedHttpURLConnectionImplgetResponseMessage1 config, InstrumentedHttpsURLConnectionImplgetPeerPrincipal1 item, ArrayList<String> arrayList) {
        String context = item.MediaBrowserCompatItemReceiver();
        // The put returns the previous mapping and the new item replaces it. If items A and B both
        // have context "home", A's put returns null, B's returns A, and the message "'home'
        // context already present" is added.
        if (config.AudioAttributesCompatParcelizer.put(context, item) != null) {
            if (com.bt.tv.common.reporting.Log.enabled()) {
                com.bt.tv.common.reporting.Log.d(read(), "context already present in map=" + context);
            }
            arrayList.add('\'' + context + "' context already present");
        }
    }

    public AppConfigCoroutine() {
        super("AppConfigCoroutine");
        Intrinsics.checkNotNullExpressionValue("AppConfigCoroutine", "");
    }
}
