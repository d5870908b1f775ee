package app;

import androidx.lifecycle.Observer;

import com.bt.tve.otg.widgets.BTIconView;

import java.util.ArrayList;
import java.util.List;

/**
 * The programme on now of a channel's tap menu: where the guide gives it record links, its record
 * rows (the episode, then the series) go first, and the menu's rows, once drawn, are drawn again.
 */
final class CurrentProgrammeCallback implements Observer<Programme> {
    private final PackshotOnTapMenuHelper helper;
    private final List<PackshotOnTapMenuHelper.Option> options;

    CurrentProgrammeCallback(PackshotOnTapMenuHelper helper, List<PackshotOnTapMenuHelper.Option> options) {
        this.helper = helper;
        this.options = options;
    }

    @Override
    public void onChanged(Programme programme) {
        // a later programme on now replaces the rows of the one before
        options.removeIf(option -> option.id == 4 || option.id == 5);
        List<PackshotOnTapMenuHelper.Option> records = new ArrayList<>();
        if (programme != null) {
            if (programme.getEventRecordId() != null) {
                records.add(new PackshotOnTapMenuHelper.Option(4, PackshotOnTapMenuHelper.RECORD_EPISODE_LABEL, BTIconView.Icon.RECORD));
            }
            PackshotOnTapMenuHelper.addRecordSeries(records, programme);
        }
        options.addAll(0, records);
        // A programme kept from before comes at once, while buildOptions still adds its rows and
        // then draws them all; one that comes later draws the rows again.
        if (helper.container.getChildCount() > 0) {
            helper.container.removeAllViews();
            helper.addOptionViews(options);
        }
    }
}
