package app;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration
{
    private final int rightOffset;
    private final int topOffset;
    
    {
        this.topOffset = (int)MethodDispatcher.read(new Object[] { 2131166182 }, -1689409841, 1689409842, 2131166182);
        this.rightOffset = (int)MethodDispatcher.read(new Object[] { 2131166181 }, -1689409841, 1689409842, 2131166181);
    }
    
    @Override
    public final void getItemOffsets(final Rect rect, final View view, final RecyclerView recyclerView, final RecyclerView.State state) {
        rect.right = this.rightOffset;
        rect.top = this.topOffset;
    }
}
