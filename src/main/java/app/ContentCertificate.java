package app;

/** The age certificate of the content that the carousel overlay was loaded for. */
public class ContentCertificate {
    public String rating;
}
