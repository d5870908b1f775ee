/*
 * Loads an Interpolator from an animation resource id by passing the context and id straight to
 * AnimationUtils.loadInterpolator.
 */
package o;

import android.content.Context;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class ConfigurationFetcher {

    public static Interpolator loadInterpolator(Context context, int id) {
        return AnimationUtils.loadInterpolator(context,id);
    }

}
