package o;

import java.util.ArrayList;
import java.util.List;

import core.Carousel;
import model.BrandItem;
import model.ContentItem;

/**
 * A carousel row whose displayed titles and seriesIds are parallel lists. Entry i in each list
 * refers to the same series.
 */
class AndroidStorageInterface extends CarouselRow {
    private List<String> seriesIds;

    AndroidStorageInterface(OverlayState state, ContentItem source) {
        super(state);
        ArrayList titles = new ArrayList();
        this.seriesIds = new ArrayList();
        // Any source that is not a single series (a Carousel) is cast to BrandItem, which throws
        // ClassCastException for other types.
        if (source instanceof Carousel) {
            titles.add(source.getTitle());
            this.seriesIds.add(source.getId());
        } else {
            for (BrandItem.Series series : ((BrandItem) source).mSeries) {
                titles.add(series.mTitle);
                this.seriesIds.add(series.mId);
            }
        }
        setItems(titles);
    }

    // The row shows titles but binds and looks up items by series id.
    @Override // app.CarouselRow
    public final void onBindItem(ModuleInterface module, int position, List<String> list) {
        // The list argument is ignored.
        super.onBindItem(module, position, this.seriesIds);
    }

    @Override // app.CarouselRow
    protected final int findPosition(List<String> list) {
        return super.findPosition(this.seriesIds);
    }
}
