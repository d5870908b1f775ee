/*
 * ScrollView that pins a tagged descendant at the top edge while content scrolls beneath it.
 * collectStickyViews gathers views whose tag contains "sticky" from added views and again after
 * each changed layout. updateCurrentSticky runs after each scroll and changed layout: it picks the
 * view that passed the edge last as currentSticky and works out how far the next one pushes it up.
 * dispatchDraw paints that view again over the content with an optional shadow. The touch methods
 * shift coordinates so touches on the pinned copy reach the real view, and the tag markers
 * "-hastransparancy" and "-nonconstant" change how it is hidden and repainted.
 */
package app;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import com.bt.tve.otg.R;

import java.util.ArrayList;

import o.ViewBackgrounds;

public final class StickyScrollView extends ScrollView {
  private int shadowHeight;
  private Drawable shadowDrawable;
  
  public StickyScrollView(Context context) {
    this(context, (AttributeSet)null);
  }
  
  // 16842880 is android.R.attr.scrollViewStyle
  public StickyScrollView(Context context, AttributeSet attrs) {
    this(context, attrs, 16842880);
  }
  
  public StickyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Reposts itself every 16 ms and invalidates only while a view is pinned; it is posted for
    // "-nonconstant" views and removed in clearCurrentSticky.
    this.invalidateRunnable = new Runnable() {
        @Override
        public final void run() {
          if (StickyScrollView.this.currentSticky != null)
            StickyScrollView.this.invalidate(); 
          StickyScrollView.this.postDelayed(this, 16L);
        }
      };
    this.needsDownEvent = true;
    // Creates stickyViews, which the addView overrides and onLayout fill.
    setup();
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StickyScrollView, defStyleAttr, 0);
    // -1 means no height was given; it falls back to the drawable's intrinsic height below.
    this.shadowHeight = typedArray.getDimensionPixelSize(R.styleable.StickyScrollView_shadowHeight, -1);
    // The attribute at index 0 is read as the shadow drawable's resource id; -1 means no shadow.
    int drawableId = typedArray.getResourceId(0, -1);
    if (drawableId != -1) {
      this.shadowDrawable = ContextCompat.getDrawable(context, drawableId);
      if (this.shadowHeight == -1 && this.shadowDrawable != null)
        this.shadowHeight = this.shadowDrawable.getIntrinsicHeight(); 
    } 
    typedArray.recycle();
  }
  
  public final void setShadowHeight(int height) {
    this.shadowHeight = height;
  }
  
  public View currentSticky;
  
  private ArrayList<View> stickyViews;
  
  private boolean clipToPadding;
  
  private boolean clipToPaddingSet;
  
  private final Runnable invalidateRunnable;
  
  // When set, the next touch event is preceded by a synthesized ACTION_DOWN.
  private boolean needsDownEvent;
  
  public final void setup() {
    this.stickyViews = new ArrayList<View>();
  }
  
  /**
   * Adds getLeft up the parent chain until it reaches the scroll view's single child, giving x
   * within that child; view must lie inside getChildAt(0).
   */
  private int getLeftOffset(View view) {
    int left = view.getLeft();
    while (view.getParent() != getChildAt(0)) {
      view = (View)view.getParent();
      left += view.getLeft();
    } 
    return left;
  }
  
  /**
   * Same walk as getLeftOffset using getTop; a view at top 40 in a container at top 100 gives 140.
   */
  private int getTopOffset(View view) {
    int top = view.getTop();
    while (view.getParent() != getChildAt(0)) {
      view = (View)view.getParent();
      top += view.getTop();
    } 
    return top;
  }
  
  @Override
  protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Until setClipToPadding is called, clipping to padding is taken as on.
    if (!this.clipToPaddingSet)
      this.clipToPadding = true; 
    // Only a changed layout rebuilds: the old pinned view is restored first, the list is cleared
    // so entries from addView are not doubled, then it is collected again and the pin recomputed.
    if (changed) {
      if (this.currentSticky != null)
        clearCurrentSticky(); 
      this.stickyViews.clear();
      collectStickyViews(getChildAt(0));
      updateCurrentSticky();
      invalidate();
    } 
  }
  
  @Override
  public final void setClipToPadding(boolean clip) {
    super.setClipToPadding(clip);
    this.clipToPadding = clip;
    this.clipToPaddingSet = true;
  }
  
  private float stickyTranslationY;
  
  private int stickyLeft;
  
  @Override
  public final void addView(View view) {
    // Each overload scans the newly added subtree, so its sticky views are known before the next
    // layout.
    super.addView(view);
    collectStickyViews(view);
  }
  
  @Override
  public final void addView(View view, int index) {
    super.addView(view, index);
    collectStickyViews(view);
  }
  
  @Override
  public final void addView(View view, int index, ViewGroup.LayoutParams params) {
    super.addView(view, index, params);
    collectStickyViews(view);
  }
  
  @Override
  public final void addView(View view, int width, int height) {
    super.addView(view, width, height);
    collectStickyViews(view);
  }
  
  @Override
  public final void addView(View view, ViewGroup.LayoutParams params) {
    super.addView(view, params);
    collectStickyViews(view);
  }
  
  @Override
  protected final void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    if (this.currentSticky != null) {
      canvas.save();
      // Moves the origin to the pin position: x to the view's offset in the child, y to the
      // visible top (scrollY) plus the push-up translation, plus top padding when clipping to
      // padding.
      canvas.translate((getPaddingLeft() + this.stickyLeft), getScrollY() + this.stickyTranslationY + (this.clipToPadding ? getPaddingTop() : 0));
      // Covers the view, its shadow band and one extra pixel; with clipping to padding the top
      // starts at -stickyTranslationY, so at a translation of -20 the top 20 px pushed past the
      // padding edge are cut.
      canvas.clipRect(0.0F, this.clipToPadding ? -this.stickyTranslationY : 0.0F, (getWidth() - this.stickyLeft), this.currentSticky.getHeight() + this.shadowHeight + 1);
      if (this.shadowDrawable != null) {
        int width = this.currentSticky.getWidth(), top = this.currentSticky.getHeight();
        int stickyHeight = this.currentSticky.getHeight();
        int shadow = this.shadowHeight;
        this.shadowDrawable.getIntrinsicHeight();
        // The shadow runs from the view's bottom down to height plus shadowHeight.
        this.shadowDrawable.setBounds(0, top, width, stickyHeight + shadow);
        this.shadowDrawable.draw(canvas);
      } 
      // Narrows the clip to the view's own height so the view cannot paint over the shadow band.
      canvas.clipRect(0.0F, this.clipToPadding ? -this.stickyTranslationY : 0.0F, getWidth(), this.currentSticky.getHeight());
      // The in-layout view is held at alpha 0 while pinned, so alpha is raised only for this draw
      // and the real view stays hidden.
      if (String.valueOf(this.currentSticky.getTag()).contains("-hastransparancy")) {
        this.currentSticky.setAlpha(1.0F);
        this.currentSticky.draw(canvas);
        this.currentSticky.setAlpha(0.0F);
      } else {
        this.currentSticky.draw(canvas);
      } 
      canvas.restore();
    } 
  }
  
  private boolean stickyTouchActive;
  
  @Override
  public final boolean dispatchTouchEvent(MotionEvent event) {
    // Routing to the pinned view starts on ACTION_DOWN and is checked again on each later event;
    // once an event falls outside, it stays off until the next ACTION_DOWN.
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      this.stickyTouchActive = true; 
    if (this.stickyTouchActive) {
      boolean hasSticky;
      if (this.currentSticky != null) {
        hasSticky = true;
      } else {
        hasSticky = false;
      } 
      this.stickyTouchActive = hasSticky;
      if (this.stickyTouchActive) {
        boolean inside = false;
        // Inside means y is within the visible height of the pinned view (its height plus the
        // non-positive translation) and x is between its left and right edges in child
        // coordinates.
        if (event.getY() <= this.currentSticky.getHeight() + this.stickyTranslationY && 
          event.getX() >= getLeftOffset(this.currentSticky)) {
          float x = event.getX();
          View view = this.currentSticky;
          int right = view.getRight();
          // Adds each ancestor's left to the view's right until the parent is the child, giving
          // the right edge in the same coordinates as getLeftOffset.
          for (;; right += view.getLeft()) {
            if (view.getParent() == getChildAt(0)) {
              if (x <= right)
                inside = true; 
              break;
            } 
            view = (View)view.getParent();
          } 
        } 
        this.stickyTouchActive = inside;
      } 
    } else if (this.currentSticky == null) {
      this.stickyTouchActive = false;
    } 
    // Moves y from the pinned copy to the real view: with scrollY 500, translation 0 and top
    // offset 300, a touch at y 10 becomes -190, which the content sees as 310, inside the real
    // view.
    if (this.stickyTouchActive)
      event.offsetLocation(0.0F, -(getScrollY() + this.stickyTranslationY - 
          getTopOffset(this.currentSticky))); 
    return super.dispatchTouchEvent(event);
  }
  
  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    // Reverses the shift from dispatchTouchEvent, so the ScrollView's own scrolling sees the
    // original coordinates.
    if (this.stickyTouchActive)
      event.offsetLocation(0.0F, getScrollY() + this.stickyTranslationY - getTopOffset(this.currentSticky)); 
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      this.needsDownEvent = false; 
    // The flag is cleared by a real ACTION_DOWN and set again on UP or CANCEL, so a synthetic down
    // is only needed for a gesture whose down this method did not see.
    if (this.needsDownEvent) {
      MotionEvent downEvent = MotionEvent.obtain(event);
      // 0 is ACTION_DOWN; a copy is changed so the original event keeps its action.
      downEvent.setAction(0);
      super.onTouchEvent(downEvent);
      this.needsDownEvent = false;
    } 
    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
      this.needsDownEvent = true; 
    return super.onTouchEvent(event);
  }
  
  @Override
  protected final void onScrollChanged(int x, int y, int oldX, int oldY) {
    super.onScrollChanged(x, y, oldX, oldY);
    // Every scroll step picks the pinned view and its push-up translation again.
    updateCurrentSticky();
  }
  
  private void updateCurrentSticky() {
    View stuck = null, next = null;
    for (View view : this.stickyViews) {
      // Distance from the view's top to the edge it pins against; zero or below means it has
      // reached or passed that edge.
      int offset = getTopOffset(view) - getScrollY() + (this.clipToPadding ? 0 : getPaddingTop());
      // Among views at or past the edge, the one with the largest offset, the one that passed it
      // last, is kept.
      if (offset <= 0) {
        if (stuck != null) {
          int top = getTopOffset(stuck);
          int scrollY = getScrollY();
          int padding = this.clipToPadding ? 0 : getPaddingTop();
          if (offset <= top - scrollY + padding)
            continue; 
        } 
        stuck = view;
        continue;
      } 
      // Among views still below the edge, the nearest is kept as next.
      if (next != null) {
        int top = getTopOffset(next);
        int scrollY = getScrollY();
        int padding = this.clipToPadding ? 0 : getPaddingTop();
        if (offset >= top - scrollY + padding)
          continue; 
      } 
      next = view;
    } 
    if (stuck != null) {
      // next pushes the pinned view up once it comes within its height: next 30 px below the edge
      // and a pinned height of 50 give min(0, 30 - 50) = -20; with no next view the translation is
      // 0.
      this.stickyTranslationY = (next == null) ? 0.0F : Math.min(0, 
          getTopOffset(next) - getScrollY() + (this.clipToPadding ? 0 : getPaddingTop()) - stuck.getHeight());
      // Switching pins restores the old view first and stores the new left offset that
      // dispatchDraw and the touch methods use.
      if (stuck != this.currentSticky) {
        if (this.currentSticky != null)
          clearCurrentSticky(); 
        this.stickyLeft = getLeftOffset(stuck);
        this.currentSticky = stuck;
        if (String.valueOf(stuck.getTag()).contains("-hastransparancy"))
          this.currentSticky.setAlpha(0.0F); 
        if (String.valueOf(this.currentSticky.getTag()).contains("-nonconstant"))
          post(this.invalidateRunnable); 
        // A tabs container in the pinned view gets a sticky background while pinned;
        // clearCurrentSticky removes it again.
        View view = this.currentSticky.findViewById(R.id.asset_details_tabs_container);
        if (view != null)
          ViewBackgrounds.applyStickyBackground(view); 
      } 
    } else {
      if (this.currentSticky != null)
        clearCurrentSticky(); 
    } 
  }
  
  /**
   * Undoes what pinning set: alpha, the container background and the repaint loop; currentSticky
   * must be non-null, which every caller checks first.
   */
  private void clearCurrentSticky() {
    if (String.valueOf(this.currentSticky.getTag()).contains("-hastransparancy"))
      this.currentSticky.setAlpha(1.0F); 
    View view = this.currentSticky.findViewById(R.id.asset_details_tabs_container);
    if (view != null)
      view.setBackground(null); 
    this.currentSticky = null;
    removeCallbacks(this.invalidateRunnable);
  }
  
  /**
   * Walks the subtree depth-first and adds views whose tag text contains "sticky"; a matching
   * group is added without looking inside it, so sticky views nested in a sticky view are not
   * collected.
   */
  private void collectStickyViews(View view) {
    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup)view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        String tag = String.valueOf(viewGroup.getChildAt(i).getTag());
        if (tag != null && tag.contains("sticky")) {
          this.stickyViews.add(viewGroup.getChildAt(i));
        } else if (viewGroup.getChildAt(i) instanceof ViewGroup) {
          collectStickyViews(viewGroup.getChildAt(i));
        } 
      } 
    } else {
      String tag = (String)view.getTag();
      if (tag != null && tag.contains("sticky"))
        this.stickyViews.add(view); 
    } 
  }
  
  /**
   * Returns the ScrollView value unchanged while making the method public.
   */
  @Override
  public final int computeVerticalScrollRange() {
    return super.computeVerticalScrollRange();
  }
  
  /**
   * Likewise returns the ScrollView offset unchanged, made public.
   */
  @Override
  public final int computeVerticalScrollOffset() {
    return super.computeVerticalScrollOffset();
  }
}
