/*
 * Lists genre names as plain padded TextView rows. The row equal to selectedGenre is coloured
 * light blue and every other row white. A tap stores that genre as selected and rebinds every row,
 * so the highlight moves. It then hands the genre to the overlay through onGenreSelected.
 */
package app;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * The genres of the live player's channel carousel, one row each; the selected one is marked, and
 * a tap on a row hands its genre to the carousel, which shows its channels.
 */
public final class GenreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final BasePlayerOverlay overlay;
    private final List<String> genres;
    public String selectedGenre;

    public GenreAdapter(BasePlayerOverlay overlay, List<String> genres) {
        this.overlay = overlay;
        // A null list becomes an empty one, so the item count is zero rather than a failure.
        this.genres = genres == null ? new ArrayList<>() : genres;
    }

    public int getSelectedGenrePosition() {
        // indexOf gives -1 when no genre is selected or the selected one is not listed, and max
        // turns that into 0. With genres [News, Sport] and selection Film, the result is the first
        // row.
        return Math.max(0, genres.indexOf(selectedGenre));
    }

    @Override
    public int getItemCount() {
        return genres.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(32, 24, 32, 24);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String genre = genres.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(genre);
        row.setTextColor(genre.equals(selectedGenre) ? 0xFF4FC3F7 : 0xFFFFFFFF);
        row.setOnClickListener((View view) -> {
            ViewInstrumentation.onClick(view);
            selectedGenre = genre;
            notifyDataSetChanged();
            overlay.onGenreSelected(genre);
        });
    }
}
