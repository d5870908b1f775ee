package o;

import app.CarouselData;

/** A MyTV tab whose content is a list of the user's own items, such as the downloads. */
public class ContentListMenu extends CarouselData {
}
