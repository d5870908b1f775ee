package app;

/** The more-like-this reference of a details item. */
public class MoreLikeThisInfo {
    public String mMoreLikeThisGuid;
}
