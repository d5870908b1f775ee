package app;

/** A details item that names the guid its more-like-this rail is fetched by. */
public interface MoreLikeThisHolder {
    MoreLikeThisInfo getMoreLikeThis();
}
