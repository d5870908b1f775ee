package o;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.R;

/** The views of one row of a menu (MenuAdapter's ItemViewHolder holds it): its title over the row's content. */
public abstract class MenuViewHolder extends RecyclerView.ViewHolder {
    static final String LOG_TAG = "MenuViewHolder";
    /** The carousels' wallpaper gradient, made once */
    static GradientDrawable wallpaperGradient;
    private final TextView headerView;

    MenuViewHolder(View view) {
        super(view);
        headerView = view.findViewById(R.id.rail_title);
    }

    public final TextView getTitleView() {
        return headerView;
    }

    final void bindTitle(String title) {
        headerView.setText(title);
    }

    /** Clears what the last binding left */
    void onRecycled() {
    }
}
