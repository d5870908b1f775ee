package app;

/** The native core under the name start-up loads it by: creating one loads com.bt.tve.otg.Jni. */
final class NativeBridge {
    NativeBridge() {
        new com.bt.tve.otg.Jni();
    }
}
