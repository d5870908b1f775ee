package app;

/** A piece of work that logs and reports under its own name. */
public abstract class NamedTask {
    private final String name;

    protected NamedTask(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }
}
