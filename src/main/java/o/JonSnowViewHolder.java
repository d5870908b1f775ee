package o;

import android.view.View;
import android.widget.TextView;

import com.bt.tve.otg.R;
import com.bt.tve.otg.model.ImageSource;

/** A carousel with a hero: the hero image, its title and description over the carousel of its entries. */
public final class JonSnowViewHolder extends CarouselViewHolder {
    private final RemoteImageView heroView;
    /** The hero's title, the row's title */
    final TextView titleView;
    final TextView subtitleView;
    /** The description shows where the hero has room for it */
    final boolean subtitleVisible;
    AnalyticsSink analyticsSink;

    JonSnowViewHolder(View view) {
        super(view);
        heroView = view.findViewById(R.id.rail_hero);
        titleView = getTitleView();
        subtitleView = view.findViewById(R.id.rail_subtitle);
        subtitleVisible = !view.getResources().getBoolean(R.bool.mobileresolution);
    }

    void bind(ImageSource source) {
        heroView.setVisibility(View.VISIBLE);
        heroView.setImage(source);
    }

    void hideHero() {
        heroView.setVisibility(View.GONE);
    }

    /** The hero shows the image of the entry with this id */
    void showHeroImage(String id) {
        heroView.setImage(ImageSource.create(ImageSource.Source.CATALOGUE, id, ""));
    }

    void hideCarousel() {
        packshots.setVisibility(View.GONE);
    }

    void setCarouselClickListener(boolean hasNextPage, View.OnClickListener listener) {
        nextButton.setVisibility(hasNextPage ? View.VISIBLE : View.GONE);
        nextButton.setOnClickListener(hasNextPage ? listener : null);
    }

    void bindEntries(JonSnowPayload payload) {
        packshots.setVisibility(View.VISIBLE);
        packshots.setAdapter(payload.childAdapter());
    }
}
