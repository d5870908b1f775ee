package app;

/** Parameters that an app.Writers.Writer writes. */
public interface Params {
}
