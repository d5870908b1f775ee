package app;

import com.facebook.soloader.SoLoader;

/** Made before a Jni call: loads the native core that the Jni methods live in, as the application does. */
final class JniLoader {
    JniLoader() {
        SoLoader.loadLibrary("bttv_shim");
    }
}
