/*
 * Wraps the content URI, clip description and link URI behind one interface, so callers use the
 * same methods on every API level. From API 25 (N_MR1) each call goes to a real platform
 * InputContentInfo. Below that, a plain holder keeps the three values, requestPermission does
 * nothing and there is no platform object to return. The implementation is picked once at
 * construction, and every public method only forwards to it.
 */
package o;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoCompat {
    /**
     * Set once in a constructor and never replaced; every public method forwards to it.
     */
    private final InputContentInfoImpl mImpl;

    interface InputContentInfoImpl {
        Uri getContentUri();

        ClipDescription getDescription();

        Object getInputContentInfo();

        Uri getLinkUri();

        void requestPermission();
    }

    /**
     * On API 25 and above the values go into a new platform InputContentInfo; below it they are
     * only stored.
     */
    public InputContentInfoCompat(Uri contentUri, ClipDescription description, Uri linkUri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.mImpl = new InputContentInfoImplApi25(contentUri, description, linkUri);
        } else {
            this.mImpl = new InputContentInfoImplBase(contentUri, description, linkUri);
        }
    }

    /**
     * Used by wrap to adopt an existing platform object instead of building a new one.
     */
    private InputContentInfoCompat(InputContentInfoImpl impl) {
        this.mImpl = impl;
    }

    public final Uri getContentUri() {
        return this.mImpl.getContentUri();
    }

    public final ClipDescription getDescription() {
        return this.mImpl.getDescription();
    }

    public final Uri getLinkUri() {
        return this.mImpl.getLinkUri();
    }

    public final void requestPermission() {
        this.mImpl.requestPermission();
    }

    /**
     * Returns null for a null argument and on any API level below 25, because the holder used
     * there cannot carry a platform object.
     */
    public static InputContentInfoCompat wrap(Object inputContentInfo) {
        if (inputContentInfo == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return null;
        }
        return new InputContentInfoCompat(new InputContentInfoImplApi25(inputContentInfo));
    }

    /**
     * Gives the platform object on API 25 and above but null from the holder used below that, so
     * callers must check for null.
     */
    public final Object getInputContentInfo() {
        return this.mImpl.getInputContentInfo();
    }

    /**
     * Sends every call to one platform InputContentInfo, either adopted through wrap or built from
     * the three values.
     */
    static final class InputContentInfoImplApi25 implements InputContentInfoImpl {
        final InputContentInfo mInputContentInfo;

        /**
         * A non-null argument of any other type fails here with a ClassCastException.
         */
        InputContentInfoImplApi25(Object inputContentInfo) {
            this.mInputContentInfo = (InputContentInfo) inputContentInfo;
        }

        InputContentInfoImplApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
            this.mInputContentInfo = new InputContentInfo(contentUri, description, linkUri);
        }

        @Override // o.InputContentInfoCompat.InputContentInfoImpl
        public final Uri getContentUri() {
            return this.mInputContentInfo.getContentUri();
        }

        @Override // o.InputContentInfoCompat.InputContentInfoImpl
        public final ClipDescription getDescription() {
            return this.mInputContentInfo.getDescription();
        }

        @Override // o.InputContentInfoCompat.InputContentInfoImpl
        public final Uri getLinkUri() {
            return this.mInputContentInfo.getLinkUri();
        }

        @Override // o.InputContentInfoCompat.InputContentInfoImpl
        public final Object getInputContentInfo() {
            return this.mInputContentInfo;
        }

        @Override // o.InputContentInfoCompat.InputContentInfoImpl
        public final void requestPermission() {
            this.mInputContentInfo.requestPermission();
        }
    }

    /**
     * Holder for API levels below 25; it returns the three values exactly as they were given.
     */
    static final class InputContentInfoImplBase implements InputContentInfoImpl {
        private final Uri mContentUri;
        private final ClipDescription mDescription;
        private final Uri mLinkUri;

        InputContentInfoImplBase(Uri contentUri, ClipDescription description, Uri linkUri) {
            this.mContentUri = contentUri;
            this.mDescription = description;
            this.mLinkUri = linkUri;
        }

        @Override // o.InputContentInfoCompat.InputContentInfoImpl
        public final Uri getContentUri() {
            return this.mContentUri;
        }

        @Override // o.InputContentInfoCompat.InputContentInfoImpl
        public final ClipDescription getDescription() {
            return this.mDescription;
        }

        @Override // o.InputContentInfoCompat.InputContentInfoImpl
        public final Uri getLinkUri() {
            return this.mLinkUri;
        }

        /**
         * There is no platform object here, so there is nothing to request and the call returns at
         * once.
         */
        @Override // o.InputContentInfoCompat.InputContentInfoImpl
        public final void requestPermission() {
        }

        @Override // o.InputContentInfoCompat.InputContentInfoImpl
        public final Object getInputContentInfo() {
            return null;
        }
    }
}
