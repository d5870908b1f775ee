/*
 * Fragment that inflates its layout once and keeps it in rootView. It wires a click handler and a
 * header close action that removes it from the back stack.
 */
package o;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import app.BaseFragment;
import app.HeaderBar;
import com.bt.tve.otg.R;

public class DismissibleFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // A view kept from an earlier call is returned as is, so inflating and wiring the listener
        // run only when rootView is still null.
        View view = this.rootView;
        if (view != null) {
            return view;
        }
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View root = layoutInflater.inflate(R.layout.fragment_dismissible, viewGroup, false);
        this.rootView = root;
        root.findViewById(2131362013).setOnClickListener(new DismissibleFragmentClickListener(this));
        return this.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Closing pops this fragment's back stack entry, inclusive.
        ((HeaderBar) this.rootView.findViewById(R.id.download_header)).setCloseHandler(() -> {
            FragmentManager parentFragmentManager = getParentFragmentManager();
            // The class name is used as the back stack entry name, so the pop only matches an
            // entry added under that name.
            String name = DismissibleFragment.class.getName();
            parentFragmentManager.popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        });
    }
}
