/*
 * Static helpers that drive a vertically sliding carousel held by CarouselView. The carousel
 * parent's translationY moves between 0, the top position and the only one counted as visible, and
 * a maximum translation computed from the layout, and the overlay and background alpha follow that
 * position. Touch input goes through onScroll, which drags and clamps the translation, and
 * onActionUp, which snaps to whichever end is nearer. The swipe handlers show or hide the carousel
 * and finish in runnables posted 200 ms later. onActionUp, the swipe handlers and
 * scrollToSelectedItem return early unless canHandleGestures is true.
 */
package o;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tv.common.reporting.Log;

import java.util.Locale;
import androidx.core.content.ContextCompat;

public final class CarouselController {

    /**
     * After the popup is hidden, the overlay is shown, the background drawable is reset and the
     * arrow is pointed down; only then does focus return to the carousel background and the
     * CarouselView callbacks run.
     */
    public static void onPopUpDismiss(CarouselView carouselView) {
        Log.d(carouselView.getLogTag(), "onExamplePopUpDismiss");
        carouselView.getPopupView().setVisibility(View.GONE);
        carouselView.getOverlayBackground().setVisibility(View.VISIBLE);
        carouselView.getCarouselBackground().setBackground(ContextCompat.getDrawable(carouselView.getCarouselBackground().getContext(), 2131231638));
        carouselView.getArrowIndicator().setIcon(ArrowIndicator.Direction.DOWN);
        carouselView.restoreFocus(carouselView.getCarouselBackground());
        carouselView.onPopUpClosed();
        carouselView.updateCarouselState();
    }

    /**
     * Disables the view and its clicks, then posts EnableViewRunnable 100 ms later on a Handler
     * bound to the calling thread's looper, so this must be called on a looper thread such as the
     * main thread.
     */
    public static void disableTemporarily(View view) {
        view.setEnabled(false);
        view.setClickable(false);
        new Handler().postDelayed(new EnableViewRunnable(view), 100);
    }

    /**
     * Applies the same 100 ms lockout to every carousel item, posted on the CarouselView's own
     * handler and undone by the lambda.
     */
    public static void disableCarouselTemporarily(CarouselView carouselView) {
        carouselView.getCarouselAdapter().setItemsEnabled(false);
        carouselView.getHandler().postDelayed(() -> carouselView.getCarouselAdapter().setItemsEnabled(true), 100);
    }

    public static void showCarouselList(CarouselView carouselView) {
        carouselView.getCarouselRecyclerView().setVisibility(View.VISIBLE);
        carouselView.getLoadingView().setVisibility(View.GONE);
        carouselView.getErrorView().setVisibility(View.GONE);
    }

    /**
     * carouselParent goes INVISIBLE rather than GONE, so it keeps its place in layout while the
     * other views drop out of it.
     */
    public static void hideCarouselViews(CarouselView carouselView) {
        carouselView.getPopupView().setVisibility(View.GONE);
        carouselView.getCarouselParent().setVisibility(View.INVISIBLE);
        carouselView.getCarouselBackground().setVisibility(View.GONE);
        carouselView.getOverlayBackground().setVisibility(View.GONE);
    }

    /**
     * Starts CarouselView$4 only while the maximum translation is still -1; once
     * setTranslationYAndAlphaFactor stores another value, further calls do nothing.
     */
    public static void initialCarouselTranslation(CarouselView carouselView) {
        Log.d(carouselView.getLogTag(), "initialCarouselTranslation");
        // -1 means the maximum translation has not been calculated yet
        if (carouselView.getMaxTranslationY() == -1) {
            new CarouselView$4(carouselView).start();
        }
    }

    /**
     * Needs both that the parent and its ancestors are shown and that the translation is exactly
     * 0; any partial drag, such as translationY 0.5, counts as not visible.
     */
    public static boolean isCarouselVisible(CarouselView carouselView) {
        Log.d(carouselView.getLogTag(), "isCarouselVisible()");
        boolean shown = carouselView.getCarouselParent().isShown();
        boolean visible = false;
        if (shown) {
            Log.d(carouselView.getLogTag(), "getCarouselParent().isShown()");
            float translationY = carouselView.getCarouselParent().getTranslationY();
            Log.d(carouselView.getLogTag(), new StringBuilder("getCarouselParent().getTranslationY()=").append(translationY).toString());
            if (translationY == 0.0f) {
                visible = true;
            }
        }
        return visible;
    }

    public static void setOverlayAlpha(CarouselView carouselView, float alpha) {
        // Any value other than -1.0 is applied to both backgrounds as given.
        if (alpha != -1.0f) {
            carouselView.getOverlayBackground().setAlpha(alpha);
            carouselView.getCarouselBackground().setAlpha(alpha);
            return;
        }
        // -1 derives the alpha from the carousel's current translation
        float alphaFactor = carouselView.getAlphaFactor();
        float translationY = carouselView.getCarouselParent().getTranslationY();
        View overlay = carouselView.getOverlayBackground();
        // With alphaFactor set to 1/maxTranslationY by setTranslationYAndAlphaFactor, alpha falls
        // linearly from 1 at the top to 0 at the bottom; for a maximum of 400 and translationY 100
        // it is 1 - 100/400 = 0.75.
        float computedAlpha = 1.0f - alphaFactor * translationY;
        overlay.setAlpha(computedAlpha);
        carouselView.getCarouselBackground().setAlpha(computedAlpha);
    }

    /**
     * Passing true leaves everything as it is. Otherwise the parent is made INVISIBLE, so it keeps
     * its layout position but is not drawn, is moved to translation 0, and TranslationRunnable is
     * posted to the parent's queue so that it runs on a later turn of the message loop.
     */
    public static void resetTranslation(CarouselView carouselView, boolean keepTranslation) {
        if (!keepTranslation) {
            carouselView.getCarouselParent().setVisibility(View.INVISIBLE);
            carouselView.immediateTranslateY(0);
            carouselView.getCarouselParent().post(new TranslationRunnable(carouselView));
        }
    }

    /**
     * A zero-duration ObjectAnimator applies the target translation as soon as it starts, so the
     * move shows no animation.
     */
    public static void immediateTranslateY(CarouselView carouselView, int translationY) {
        Log.d(carouselView.getLogTag(), new StringBuilder("immediateTranslateY(), Setting mCarousleParent translation to = ").append(translationY).toString());
        ObjectAnimator animator = ObjectAnimator.ofFloat(carouselView.getCarouselParent(), "translationY", new float[]{translationY});
        animator.setDuration(0);
        animator.start();
    }

    /**
     * Stores the bottom offset as the maximum translation and its reciprocal as the alpha factor
     * that setOverlayAlpha uses; an offset of 400 gives a factor of 0.0025.
     */
    public static void setTranslationYAndAlphaFactor(CarouselView carouselView) {
        int maxTranslationY = carouselView.getCarouselBottomOffset();
        Log.d(carouselView.getLogTag(), new StringBuilder("setTranslationYAndAlphaFactor() mMaxTranslationY=").append(maxTranslationY).toString());
        carouselView.setMaxTranslationY(maxTranslationY);
        carouselView.setAlphaFactor(1.0f / maxTranslationY);
    }

    /**
     * Returns 0 when there is no current activity, when that activity is finishing, or when the
     * carousel parent is not attached, because no position can be measured in those cases.
     */
    public static int computeCarouselBottomOffset(CarouselView carouselView) {
        Activity activity = DisplayInfo.getInstance().currentActivity;
        if (activity != null && !activity.isFinishing()) {
            View carouselParent = carouselView.getCarouselParent();
            if (!carouselParent.isAttachedToWindow()) {
                Log.d(carouselView.getLogTag(), "carousel view isn't attached to window, returning 0");
                return 0;
            }
            ViewGroup root = (ViewGroup) activity.findViewById(2131362899);
            DisplayInfo.getInstance();
            int top = DisplayInfo.getRelativeBounds(root, carouselParent).top;
            String tag = carouselView.getLogTag();
            Locale locale = Locale.UK;
            int height = root.getHeight();
            Log.d(tag, String.format(locale, "carouselY=%d, activity height=%d", Integer.valueOf(top), Integer.valueOf(height)));
            // Gives the space below the carousel's top edge within the root view, less the value
            // returned by DisplayInfo.dispatch. For a root 1080 high, a carousel top at 700 and a
            // dispatched value of 80, the offset is 300.
            return root.getHeight() - top
                    - ((Integer) DisplayInfo.dispatch(new Object[]{Integer.valueOf(2131166180)}, -1689409841, 1689409842, 2131166180)).intValue();
        }
        return 0;
    }

    public static void animateCarouselToTop(CarouselView carouselView) {
        Log.d(carouselView.getLogTag(), "animateCarouselToTop()");
        ObjectAnimator animator = ObjectAnimator.ofFloat(carouselView.getCarouselParent(), "translationY", new float[]{0.0f});
        // Both snap animations run for 200 ms, the same delay the swipe handlers wait before
        // posting their follow-up runnables.
        animator.setDuration(200);
        animator.start();
    }

    public static void animateCarouselToBottom(CarouselView carouselView) {
        Log.d(carouselView.getLogTag(), "animateCarouselToBottom()");
        ObjectAnimator animator = ObjectAnimator.ofFloat(carouselView.getCarouselParent(), "translationY", new float[]{carouselView.getMaxTranslationY()});
        animator.setDuration(200);
        animator.start();
    }

    /**
     * dy is subtracted from the current translation, so a positive dy moves the carousel up. The
     * target is applied with a zero-duration animator, and the alpha is then recomputed from the
     * new position.
     */
    public static boolean onScroll(CarouselView carouselView, float dy) {
        Log.d(carouselView.getLogTag(), new StringBuilder("onScroll(), dy=").append(dy).toString());
        float translationY = carouselView.getCarouselParent().getTranslationY();
        Log.d(carouselView.getLogTag(), new StringBuilder("mCarouselParent.getTranslationY()=").append(translationY).toString());
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(carouselView.getCarouselParent(), "translationY", new float[]{translationY});
        ofFloat.setDuration(0);
        float f2 = translationY - dy;
        // An upward drag makes the carousel and its background visible and clamps at 0:
        // translation 30 with dy 50 gives -20, which is stored as 0. A downward drag clamps at the
        // maximum: 380 minus -50 is 430, stored as 400 when the maximum is 400. Each branch clamps
        // only its own end.
        if (dy > 0.0f) {
            carouselView.getCarouselBackground().setVisibility(View.VISIBLE);
            carouselView.getCarouselParent().setVisibility(View.VISIBLE);
            carouselView.onCarouselDragStarted();
            if (f2 < 0.0f) {
                f2 = 0.0f;
            }
        } else if (f2 > ((float) carouselView.getMaxTranslationY())) {
            f2 = (float) carouselView.getMaxTranslationY();
        }
        ofFloat.setFloatValues(new float[]{f2});
        ofFloat.start();
        carouselView.setOverlayAlpha(-1.0f);
        // The scroll is reported as consumed on every call.
        return true;
    }

    /**
     * The backgrounds return with an alpha derived from the current translation, whereas
     * hideOverlayBgs resets them to full alpha.
     */
    public static void showOverlayBgs(CarouselView carouselView) {
        Log.d(carouselView.getLogTag(), "showOverlayBgs()");
        carouselView.getCarouselBackground().setVisibility(View.VISIBLE);
        carouselView.getOverlayBackground().setVisibility(View.VISIBLE);
        carouselView.getPopupView().setVisibility(View.GONE);
        carouselView.onOverlayBgsShown();
        carouselView.setOverlayAlpha(-1.0f);
    }

    public static void onActionUp(CarouselView carouselView) {
        Log.d(carouselView.getLogTag(), "onActionUp()");
        if (!carouselView.canHandleGestures()) {
            return;
        }
        // Snaps to the nearer end. With a maximum of 400, a translation of 150 snaps to the top,
        // and 200 or more snaps to the bottom.
        if (carouselView.getCarouselParent().getTranslationY() < ((float) carouselView.getMaxTranslationY()) / 2.0f) {
            carouselView.snapCarouselToTop();
            return;
        }
        carouselView.snapCarouselToBottom();
    }

    public static void hideOverlayBgs(CarouselView carouselView) {
        Log.d(carouselView.getLogTag(), "hideOverlayBgs()");
        carouselView.getCarouselBackground().setVisibility(View.GONE);
        carouselView.getOverlayBackground().setVisibility(View.GONE);
        carouselView.getPopupView().setVisibility(View.GONE);
        carouselView.onOverlayBgsHidden();
        carouselView.setOverlayAlpha(1.0f);
    }

    public static void onSwipeUp(CarouselView carouselView) {
        Log.d(carouselView.getLogTag(), "onSwipeUp()");
        if (!carouselView.canHandleGestures()) {
            return;
        }
        carouselView.prepareForSwipeUp();
        carouselView.onSwipeUpStarted();
        carouselView.hideCarousel();
        // SwipeUpRunnable is posted 200 ms after hideCarousel, which equals the duration of the
        // snap animations.
        carouselView.getHandler().postDelayed(new SwipeUpRunnable(carouselView), 200);
    }

    public static void onSwipeDown(CarouselView carouselView) {
        Log.d(carouselView.getLogTag(), "onSwipeDown()");
        if (!carouselView.canHandleGestures()) {
            return;
        }
        carouselView.prepareForSwipeDown();
        carouselView.showCarousel();
        carouselView.getHandler().postDelayed(new SwipeDownRunnable(carouselView), 200);
    }

    /**
     * Toggles the carousel parent's own parent between VISIBLE and GONE, which hides the carousel
     * together with its container.
     */
    public static void setCarouselVisibility(CarouselView carouselView, boolean visible) {
        if (visible) {
            ((View) carouselView.getCarouselParent().getParent()).setVisibility(View.VISIBLE);
            return;
        }
        ((View) carouselView.getCarouselParent().getParent()).setVisibility(View.GONE);
    }

    public static void scrollToSelectedItem(CarouselView carouselView) {
        if (!carouselView.canHandleGestures()) {
            return;
        }
        int position = carouselView.getCarouselAdapter().getSelectedPosition();
        // -1 is treated as no selected item. When an active item exists, it is cleared before
        // RemoteActionCompatParcelizer runs and onActiveItemCleared fires afterwards. In either
        // case ScrollToPositionRunnable is posted to the recycler view's queue.
        if (position != -1) {
            if (carouselView.hasActiveItem()) {
                carouselView.clearActiveItem();
                carouselView.getCarouselRecyclerView().RemoteActionCompatParcelizer(position);
                carouselView.onActiveItemCleared();
            } else {
                carouselView.getCarouselRecyclerView().RemoteActionCompatParcelizer(position);
            }
            carouselView.getCarouselRecyclerView().post(new ScrollToPositionRunnable(carouselView, position));
        }
    }

    public static void freezeCarousel(CarouselView carouselView) {
        // Does nothing when there is no adapter, the adapter has no items, or the popup is shown.
        // Otherwise it marks the carousel frozen, disables the items and freezes the recycler's
        // layout; deFreezeCarousel reverses all three without these checks.
        if (carouselView.getCarouselAdapter() != null && carouselView.getCarouselAdapter().getItemCount() != 0) {
            if (carouselView.isPopupShown()) {
                Log.d(carouselView.getLogTag(), "freezeCarousel(): isShown()");
                return;
            }
            carouselView.setFrozen(true);
            carouselView.getCarouselAdapter().setItemsEnabled(false);
            carouselView.getCarouselRecyclerView().setLayoutFrozen(true);
        }
    }

    public static void deFreezeCarousel(CarouselView carouselView) {
        Log.d(carouselView.getLogTag(), "deFreezeCarousel");
        carouselView.setFrozen(false);
        carouselView.getCarouselAdapter().setItemsEnabled(true);
        carouselView.getCarouselRecyclerView().setLayoutFrozen(false);
    }

    public static void scrollToViewHolder(CarouselView carouselView, RecyclerView.ViewHolder shelfItemViewHolder) {
        if (shelfItemViewHolder == null) {
            return;
        }
        int scrollDistance = carouselView.getScrollDistance(shelfItemViewHolder);
        int computeHorizontalScrollOffset = carouselView.getCarouselRecyclerView().computeHorizontalScrollOffset();
        int left = shelfItemViewHolder.itemView.getLeft();
        // When an item's left edge lies beyond half the screen width, -scrollDistance is passed to
        // adK_ unchanged.
        if (left > DisplayInfo.getInstance().screenWidth / 2) {
            carouselView.getCarouselRecyclerView().adK_(-scrollDistance, 0, null, Integer.MIN_VALUE, false);
            return;
        }
        // The scroll range less the visible width is the furthest offset possible. At or past it,
        // the item's left edge is subtracted from the distance; otherwise the distance is capped
        // at the current offset, so a distance of 300 with an offset of 100 becomes 100.
        int computeHorizontalScrollRange = carouselView.getCarouselRecyclerView().computeHorizontalScrollRange() - carouselView.getCarouselRecyclerView().getMeasuredWidth();
        if (computeHorizontalScrollOffset >= computeHorizontalScrollRange) {
            scrollDistance -= left;
        } else if (scrollDistance > computeHorizontalScrollOffset) {
            scrollDistance = computeHorizontalScrollOffset;
        }
        carouselView.getCarouselRecyclerView().adK_(-scrollDistance, 0, null, Integer.MIN_VALUE, false);
    }

    /**
     * Returns the signed distance from the item's centre to the screen centre, taking half the
     * dispatched value as the half width. With a screen 1920 wide, left 600 and a dispatched value
     * of 400, the result is 960 - (600 + 200) = 160; a positive result means the centre lies left
     * of the screen centre. A null holder gives 0.
     */
    public static int getOffsetFromCenter(RecyclerView.ViewHolder shelfItemViewHolder) {
        if (shelfItemViewHolder != null) {
            int left = shelfItemViewHolder.itemView.getLeft();
            int halfItemWidth = ((Integer) DisplayInfo.dispatch(new Object[]{Integer.valueOf(2131166234)}, -1689409841, 1689409842, 2131166234)).intValue() / 2;
            return DisplayInfo.getInstance().screenWidth / 2 - (left + halfItemWidth);
        }
        return 0;
    }

    /**
     * Ready requires a non-null adapter with at least one item and a carousel parent that is not
     * INVISIBLE; VISIBLE and GONE both pass.
     */
    public static boolean isCarouselReady(CarouselView carouselView) {
        if (carouselView.getCarouselAdapter() == null || carouselView.getCarouselAdapter().getItemCount() == 0) {
            Log.d(carouselView.getLogTag(), "Returning since carousel data isn't loaded yet.");
            return false;
        } else if (carouselView.getCarouselParent().getVisibility() != View.INVISIBLE) {
            return true;
        } else {
            Log.d(carouselView.getLogTag(), "Returning since carousel is INVISIBLE. INVISIBLE state is used only during translation calculations thus returning so as not to interfere with the same.");
            return false;
        }
    }

}
