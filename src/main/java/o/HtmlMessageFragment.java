/*
 * Shows a fixed HTML string resource as styled text with clickable links, plus a button whose
 * clicks go to HtmlMessageFragmentClickListener.
 */
package o;

import app.BaseFragment;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.bt.tve.otg.R;

public class HtmlMessageFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.html_message_fragment, viewGroup, false);
        TextView textView = (TextView) view.findViewById(R.id.html_message_text);
        String message = getString(R.string.html_message);
        // From API 24 the fromHtml overload that takes flags is called with legacy mode 0; older
        // releases only have the one-argument form.
        textView.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(message, 0) : Html.fromHtml(message));
        // LinkMovementMethod makes the parsed links respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // -1 is the ARGB int for opaque white.
        textView.setLinkTextColor(-1);
        view.findViewById(R.id.html_message_button).setOnClickListener(new HtmlMessageFragmentClickListener(this));
        return view;
    }
}
