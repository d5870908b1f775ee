/*
 * Opens the first item in the list through the content navigator on click, passing the rail's info
 * and the HERO source. The list needs at least one item, because get(0) on an empty list throws.
 */
package o;

import model.ContentItem;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

import java.util.ArrayList;

public final class HeroItemClickListener implements View.OnClickListener {
    private ArrayList<ContentItem> items;
    private HeroRail rail;

    public HeroItemClickListener(ArrayList<ContentItem> arrayList, HeroRail heroRail) {
        this.items = arrayList;
        this.rail = heroRail;
    }

    @Override
    public final void onClick(View view) {
        ViewInstrumentation.onClick(view);
        ContentNavigator.open(this.items.get(0), this.rail.getRailInfo(), HTTPTask.HERO);
    }
}
