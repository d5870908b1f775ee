package o;

final class CarouselPositionWaiter extends Thread {

    final CarouselView carousel;

    CarouselPositionWaiter(CarouselView carousel) {
        this.carousel = carousel;
    }

    // Polls until the carousel has a vertical position in its window, then continues on the handler
    @Override
    public final void run() {
        int[] location = new int[2];
        // Exits only once y is positive. Each read is followed by a 500 ms sleep, and an interrupt
        // ends the thread without continuing on the handler.
        while (location[1] <= 0) {
            this.carousel.getCarouselParent().getLocationInWindow(location);
            try {
                Thread.sleep(500);
            } catch (Exception ignored) {
                return;
            }
        }
        this.carousel.getHandler().post(new CarouselPositionRunnable(this));
    }
}
