package o;

import com.bt.tve.otg.model.ImageSource;

/** The image of an address, as the source of its kind serves it (ImageSource). */
public final class ImageUrlBuilder {
    private ImageUrlBuilder() {
    }

    public enum ImageConfig {
        CONFIG
    }

    public static ImageSource build(ImageConfig config, String url, String title) {
        return ImageSource.create(ImageSource.Source.valueOf(config.name()), url, title);
    }
}
