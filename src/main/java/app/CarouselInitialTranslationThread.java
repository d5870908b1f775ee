package app;

import com.bt.tv.common.reporting.Log;

final class CarouselInitialTranslationThread extends Thread {
    final CarouselView  carouselView;

    CarouselInitialTranslationThread(CarouselView carouselView) {
        this.carouselView = carouselView;
    }

    @Override
    public void run() {
        Log.d(carouselView.getLogTag(), "initialCarouselTranslation: entering thread");
        // Starts at zero, so the loop below always runs at least once.
        int[] pos = new int[2];
        // Polls until the carousel container has a position below the top of the window.
        while (pos[1] <= 0) {
            carouselView.getCarouselContainer().getLocationInWindow(pos);
            try {
                // Waits 500 ms between polls. Interruption ends polling without posting the task.
                sleep(500L);
                Log.d(carouselView.getLogTag(), "initialCarouselTranslation: thread sleep");
            } catch (InterruptedException e) {
                return;
            } catch (Exception ignored) {
            }
        }
        // Posts the task to the view's handler instead of running it on this thread.
        carouselView.getHandler().post(new InitialTranslationTask(this));
    }
}
