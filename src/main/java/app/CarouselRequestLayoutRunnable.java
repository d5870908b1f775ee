/*
 * Clears one field on a carousel layout manager when run, then asks the manager's stored view to
 * lay itself out again.
 */
package app;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselRequestLayoutRunnable implements Runnable {
  private CarouselLayoutManager layoutManager;
  
  public CarouselRequestLayoutRunnable(CarouselLayoutManager paramCarouselLayoutManager) {
    layoutManager = paramCarouselLayoutManager;
  }
  
  @Override
  public final void run() {
    layoutManager.AudioAttributesCompatParcelizer = null;
    // The null check skips the layout request while the manager holds no view.
    if ((layoutManager).MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver != null)
      (layoutManager).MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver.requestLayout(); 
  }
}
