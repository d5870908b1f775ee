package app;

import android.os.AsyncTask;

/** The carousel overlay loader's pending load, which the controller cancels on destroy. */
public abstract class CarouselOverlayLoadTask extends AsyncTask<Void, Void, CarouselOverlayData> {
}
