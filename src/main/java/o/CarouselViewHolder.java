package o;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.R;

/**
 * A carousel's row: its header (title, "Show All" and the next button, which open the feed's
 * grid), its wallpaper and its entries in a horizontal list.
 */
public class CarouselViewHolder extends MenuViewHolder {
    /** The header, whose tap opens the carousel's grid */
    final View recyclerView;
    final TextView titleView;
    final View nextButton;
    final View wallpaperBackground;
    final RemoteImageView recyclerView2;
    public final RecyclerView packshots;

    CarouselViewHolder(View view) {
        super(view);
        recyclerView = view.findViewById(R.id.rail_header);
        titleView = view.findViewById(R.id.rail_view_all);
        nextButton = view.findViewById(R.id.rail_next);
        wallpaperBackground = view.findViewById(R.id.rail_wallpaper);
        recyclerView2 = view.findViewById(R.id.rail_wallpaper_image);
        packshots = view.findViewById(R.id.rail_packshots);
        packshots.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /** Keeps the row's place while its feed loads or after it failed, with no entries */
    final void hideWithError(String size) {
        packshots.setAdapter(null);
        packshots.setVisibility(View.GONE);
    }

    final void showCarousel(boolean show) {
        itemView.setVisibility(show ? View.VISIBLE : View.GONE);
        packshots.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    final void bindEntries(ItemState state) {
        packshots.setAdapter(state.childAdapter());
    }

    @Override
    final void onRecycled() {
        wallpaperBackground.setBackground(null);
        recyclerView2.clearImage();
    }
}
