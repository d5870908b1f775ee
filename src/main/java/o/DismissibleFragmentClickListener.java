package o;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

/**
 * The dismiss button of a {@link DismissibleFragment}: closes it as its header's close does.
 */
final class DismissibleFragmentClickListener implements View.OnClickListener {
    private final DismissibleFragment fragment;

    DismissibleFragmentClickListener(DismissibleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ViewInstrumentation.onClick(view);
        this.fragment.getParentFragmentManager().popBackStack(DismissibleFragment.class.getName(),
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
