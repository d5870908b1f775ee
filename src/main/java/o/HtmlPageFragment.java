/*
 * A fragment that shows a string resource, parsed as HTML, in a TextView and sets its header bar's
 * close tag to this class's name.
 */
package o;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.BaseFragment;
import app.HeaderBar;
import com.bt.tve.otg.R;

public class HtmlPageFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View root = layoutInflater.inflate(R.layout.fragment_html_page, viewGroup, false);
        TextView textView = (TextView) root.findViewById(R.id.html_page_text);
        // API 24 and later use the fromHtml overload that takes flags. Older releases only have
        // the single-argument form, so both branches render the same resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(getString(R.string.html_page_text), 63));
        } else {
            textView.setText(Html.fromHtml(getString(R.string.html_page_text)));
        }
        ((HeaderBar) root.findViewById(R.id.download_header)).setCloseTag(HtmlPageFragment.class.getName());
        return root;
    }
}
