package o;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.R;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * The series carousel's row of titles, one per series: the shown series' title is marked when the
 * row is highlighted, and a tap on a title asks the overlay for that series.
 */
class CarouselRow extends RecyclerView.Adapter<ModuleInterface> {
    private final OverlayState state;
    private List<String> titles = new ArrayList<>();
    boolean highlighted;
    /** The playing series' id, which the tablet's popup (SeriesPresenter) keeps and fetches again */
    String currentlyPlayingId;

    CarouselRow(OverlayState state) {
        this.state = state;
    }

    final void setItems(List<String> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    /** The position of the shown series in the list, -1 when it is not there. */
    protected int findPosition(List<String> list) {
        return list.indexOf(state.getSeriesData().getId());
    }

    final int selectedPosition() {
        return findPosition(titles);
    }

    /** Binds the title at a position; the tap hands on the entry of the list at that position. */
    public void onBindItem(ModuleInterface module, int position, List<String> list) {
        module.titleView.setText(titles.get(position));
        module.titleView.setSelected(highlighted && position == selectedPosition());
        String entry = list.get(position);
        module.itemView.setOnClickListener(view -> {
            ViewInstrumentation.onClick(view);
            state.onSeriesSelected(entry);
        });
    }

    @Override
    public final ModuleInterface onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView title = new TextView(parent.getContext());
        // The holder finds its title by this id.
        title.setId(R.id.hd_menu_label);
        title.setPadding(24, 16, 24, 16);
        return new ModuleInterface(title);
    }

    @Override
    public final void onBindViewHolder(ModuleInterface holder, int position) {
        onBindItem(holder, position, titles);
    }

    @Override
    public final int getItemCount() {
        return titles.size();
    }
}
