/*
 * Shows a list of ContentItem entries in a RecyclerView. Each row is inflated from the
 * more_like_this_packshot layout and bound to a PackshotView with a packshot, a title, a hidden
 * overflow icon and a click listener. A PackshotClickListener built from the adapter, the item and
 * its position handles clicks. The main-looper handler, pendingRunnable and listener are
 * package-visible fields.
 */
package o;

import com.bt.tve.otg.R;
import model.ContentItem;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class UpNextAdapter extends RecyclerView.Adapter {
   private List<ContentItem> items;
   Handler handler = new Handler(Looper.getMainLooper());
   Runnable pendingRunnable;
   UpNextListener listener;

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      UpNextAdapter.ItemViewHolder itemHolder = (UpNextAdapter.ItemViewHolder)holder;
      // position indexes the list reference passed to the constructor, so the adapter reflects
      // later changes to that list.
      ContentItem item = this.items.get(position);
      itemHolder.binding.setPackshot(item, "upnext");
      itemHolder.binding.setTitle(item.getTitle());
      // 8 is View.GONE, so the overflow icon takes no space.
      itemHolder.binding.setOverflowIconVisibility(8);
      itemHolder.binding.setOnPackshotClickListener(new PackshotClickListener(this, item, position));
   }

   public UpNextAdapter(UpNextListener listener, List<ContentItem> items) {
      this.items = items;
      this.listener = listener;
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      return new UpNextAdapter.ItemViewHolder(inflater.inflate(R.layout.more_like_this_packshot, parent, false));
   }

   static final class ItemViewHolder extends RecyclerView.ViewHolder {
      private PackshotView binding;

      public ItemViewHolder(View view) {
         super(view);
         // The PackshotView is found using the layout resource id as the lookup key.
         this.binding = (PackshotView)ViewLookup.find(view, R.layout.more_like_this_packshot);
      }
   }
}
