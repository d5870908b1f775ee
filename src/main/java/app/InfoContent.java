package app;

/** The title and message that an app.InfoDialog shows. */
public class InfoContent {
    public String mTitle;
    private String message;

    public String getMessage() {
        return message;
    }
}
