/*
 * CompositeStep that sets up mode 1 and a fixed chain of three steps: directional step 2, a
 * default step, then directional step 1.
 */
package app;

import android.content.Context;
import android.util.AttributeSet;

public final class ChainedView extends CompositeStep {
    public ChainedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors end in init, so either path builds the same chain.
        init();
    }
    public ChainedView() {
        init();
    }

    private void init() {
        setMode(1);
        add(new DirectionalStep(2)).add(new DefaultStep())
                .add(new DirectionalStep(1));
    }
}
