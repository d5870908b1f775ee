/*
 * Picks a tile binder for an inflated view from its layout resource id. Three branches build new
 * binder objects around the view. The rest return the tile view found under one shared id, cast to
 * the type that layout uses. Loading the class makes one instance through the private constructor.
 */
package o;

import android.view.View;
import com.bt.tve.otg.R;

public final class TileBinderFactory {
    static {
        new TileBinderFactory();
    }

    private TileBinderFactory() {
    }

    public static final TileBinder create(View view, int layoutId) {
        if (layoutId == 2131558707) {
            return new ConvivaLegacyAdPlayerMonitor(view);
        }
        if (layoutId == 2131558649) {
            return new SimpleTileBinder(view);
        }
        if (layoutId == 2131558734 || layoutId == 2131558732 || layoutId == 2131558731) {
            return new GroupedTileBinder(view);
        }
        // These branches return the child view itself. If the child is missing the result is null,
        // and if it has another type the cast throws.
        if (layoutId == R.layout.watch_live_channel_item || layoutId == 2131558727 || layoutId == 2131558726) {
            View findViewById = view.findViewById(2131362844);
            return (CompactTileView) findViewById;
        } else if (layoutId == 2131558703) {
            View findViewById2 = view.findViewById(2131362844);
            return (FeaturedTileView) findViewById2;
        } else if (layoutId == R.layout.more_like_this_packshot) {
            View findViewById3 = view.findViewById(2131362844);
            return (StandardTileView) findViewById3;
        } else {
            // Any layout id not listed falls back to a standard tile view.
            return (StandardTileView) view.findViewById(2131362844);
        }
    }
}
