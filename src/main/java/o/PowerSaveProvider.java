package o;

import android.content.Context;

public final class PowerSaveProvider extends ComponentProvider {
    @Override
    public final Component create(Context context) {
        Checks.checkNotNull(context, "");
        return new PowerSaveComponent(context);
    }
}
