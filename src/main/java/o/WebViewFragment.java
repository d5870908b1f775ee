package o;

import com.bt.tve.otg.R;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.BaseFragment;

/**
 * Fragment that shows one URL in a WebView. All input comes from the arguments Bundle built by
 * Factory.
 */
public final class WebViewFragment extends BaseFragment {
    private static WebViewFragment.Factory FACTORY = new WebViewFragment.Factory((byte) 0);
    private final String tag = "InternalWebViewFragment";

    @Override
    public final String getTitle() {
        String string;
        Bundle arguments = getArguments();
        if (arguments != null) {
            string = arguments.getString("Title");
        } else {
            string = null;
        }
        // A missing Bundle or "Title" gives an empty title, never null.
        return string == null ? "" : string;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // The inflated root is kept in the inherited field and returned. attachToRoot is false, so
        // the container adds it.
        rootView = layoutInflater.inflate(R.layout.fragment_internal_web_view, viewGroup, false);
        WebView webView = (WebView) rootView.findViewById(R.id.internal_web_view);
        if (webView != null) {
            WebSettings settings = webView.getSettings();
            // JavaScript must stay on, because the padding client injects a javascript: URL.
            settings.setJavaScriptEnabled(true);
            StringBuilder sb = new StringBuilder();
            // The native call appends the user agent into the builder, and that string replaces
            // the WebView default.
            com.bt.tve.otg.Jni.bt_get_user_agent(sb);
            settings.setUserAgentString(sb.toString());
            Bundle arguments = getArguments();
            int padding = 0;
            if (arguments != null) {
                // Without arguments the padding is 0, which disables the injection.
                padding = arguments.getInt("PagePadding");
            }
            webView.setWebViewClient(new PaddingWebViewClient(padding));
            Bundle urlArguments = getArguments();
            String string = null;
            if (urlArguments != null) {
                string = urlArguments.getString("UrlToShow");
            }
            // A missing URL loads the empty string rather than failing on null.
            if (string == null) {
                string = "";
            }
            webView.loadUrl(string);
        }
        return rootView;
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Always writes PagePadding 0. DebugContext is stored in the Bundle but not read in this
         * class.
         */
        public static WebViewFragment create(String urlToShow, String debugContext, String title) {
            Intrinsics.checkNotNullParameter((Object) urlToShow, "");
            Intrinsics.checkNotNullParameter((Object) debugContext, "");
            Intrinsics.checkNotNullParameter((Object) title, "");
            WebViewFragment internalWebViewFragment = new WebViewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("Title", title);
            bundle.putString("UrlToShow", urlToShow);
            bundle.putString("DebugContext", debugContext);
            bundle.putInt("PagePadding", 0);
            internalWebViewFragment.setArguments(bundle);
            return internalWebViewFragment;
        }

        /**
         * Public entry to the private constructor, so the static FACTORY field can be built.
         */
        public Factory(byte b) {
            this();
        }
    }

    /**
     * Title and debug context default to empty strings.
     */
    public static final WebViewFragment newInstance(String url) {
        Intrinsics.checkNotNullParameter((Object) url, "");
        return WebViewFragment.Factory.create(url, "", "");
    }

    public static final WebViewFragment newInstance(String url, String debugContext) {
        Intrinsics.checkNotNullParameter((Object) url, "");
        Intrinsics.checkNotNullParameter((Object) debugContext, "");
        return WebViewFragment.Factory.create(url, debugContext, "");
    }
}
