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

public class HtmlPageFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View root = layoutInflater.inflate(2131558522, viewGroup, false);
        TextView textView = (TextView) root.findViewById(2131362539);
        // 63 is Html.FROM_HTML_MODE_COMPACT, which is only available from API 24. Older devices
        // use the one-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            textView.setText(Html.fromHtml(getString(2131951939), 63));
        } else {
            textView.setText(Html.fromHtml(getString(2131951939)));
        }
        ((HeaderBar) root.findViewById(2131362452)).setCloseTag(HtmlPageFragment.class.getName());
        return root;
    }
}
