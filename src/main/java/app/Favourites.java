package app;

import o.FavouritesManager;

/** The user's favourites under the name the packshot menu asks by: FavouritesManager's. */
final class Favourites {
    private Favourites() {
    }

    static boolean contains(String contentId) {
        return FavouritesManager.isFavourite(contentId);
    }
}
