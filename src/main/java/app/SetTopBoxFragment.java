/*
 * Page in a pairing flow that shows one selected set-top box. A tap on the pair button either
 * opens a PairingFragment for that box, or logs the box as unsupported and shows an alert. The box
 * arrives as the "yv_selected_stb" parcelable argument and is passed on under the same key.
 */
package app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bt.tve.otg.R;
import o.NavigationInstrumentationCompanion;
import o.PairingFragment;
import o.StateFuture;
import o.PairingPageFragment;

public class SetTopBoxFragment extends PairingPageFragment {
    private NavigationInstrumentationCompanion.SetTopBox selectedStb = null;

    @Override // app.BaseFragment, androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // A root view kept from an earlier call is returned as is, so inflation, argument reading
        // and listener setup run only on the first call.
        View view = this.rootView;
        if (view != null) {
            return view;
        }
        View root = layoutInflater.inflate(R.layout.yv_page_set_top_box, viewGroup, false);
        this.rootView = root;
        this.selectedStb = (NavigationInstrumentationCompanion.SetTopBox) getArguments().getParcelable("yv_selected_stb");
        root.findViewById(R.id.yv_stb_pair).setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(view);
                // Boxes that cannot pair never reach the state check below; they go straight to
                // the unsupported branch.
                if (SetTopBoxFragment.this.selectedStb.canPair) {
                    int pairingState = StateFuture.instance.getNetworkType();
                    // Values 0, 2 and 3 fall through to open the pairing page; any other value
                    // calls showDialog and stops.
                    if (!(pairingState == 0 || pairingState == 2)) {
                        if (pairingState != 3) {
                            SetTopBoxFragment.this.showDialog();
                            return;
                        }
                    }
                    PairingFragment pairingFragment = new PairingFragment();
                    Bundle arguments = new Bundle();
                    arguments.putParcelable("yv_selected_stb", SetTopBoxFragment.this.selectedStb);
                    pairingFragment.setArguments(arguments);
                    SetTopBoxFragment.this.showFragment((Fragment) pairingFragment, false);
                    return;
                }
                // The log line reads "device unsupported: " followed by vendor, a dash and model,
                // recorded under the YOUVIEW_PAIR category.
                StringBuilder sb = new StringBuilder("device unsupported: ");
                sb.append(SetTopBoxFragment.this.selectedStb.vendor);
                sb.append("-");
                sb.append(SetTopBoxFragment.this.selectedStb.model);
                DiagnosticsLog.record(DiagnosticsCategory.YOUVIEW_PAIR, sb.toString());
                AlertDialog.Builder builder = new AlertDialog.Builder(SetTopBoxFragment.this.getContext());
                builder.setTitle(R.string.yv_stb_unsupported_title);
                builder.setMessage(R.string.yv_stb_unsupported_message);
                // A DismissClickListener built without a fragment only closes the alert.
                builder.setPositiveButton(R.string.yv_stb_unsupported_ok, new DismissClickListener());
                builder.create().show();
            }
        });
        // The label joins vendor and model, adds the not-supported string when the box cannot
        // pair, then adds the found string.
        if (this.selectedStb != null) {
            ((TextView) this.rootView.findViewById(R.id.yv_stb_name)).setText(this.selectedStb.vendor + " " + this.selectedStb.model + (this.selectedStb.canPair ? "" : " " + getString(R.string.yv_stb_not_supported)) + " " + getString(R.string.yv_stb_found));
        }
        return this.rootView;
    }
}
