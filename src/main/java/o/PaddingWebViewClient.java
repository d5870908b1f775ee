/*
 * A WebViewClient that, after each page finishes loading, runs a JavaScript snippet setting the
 * body's left and right CSS padding to the configured pixel count. A zero or negative padding
 * leaves the page unchanged.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PaddingWebViewClient extends WebViewClient {
    private int padding;

    PaddingWebViewClient(int padding) {
        super();
        this.padding = padding;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        Intrinsics.checkNotNullParameter(webView, "");
        Intrinsics.checkNotNullParameter((Object) url, "");
        int px = this.padding;
        if (px > 0) {
            webView.loadUrl("javascript:(function(){ document.body.style.paddingLeft = '" + px + "px'; document.body.style.paddingRight = '" + px + "px';" + "})();");
        }
    }
}
