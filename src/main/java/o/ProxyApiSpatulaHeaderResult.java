/*
 * Holds a class name and creates a java.util.logging.Logger for it on the first getLogger call,
 * caching it in a volatile field so later calls return it without taking the lock.
 */
package o;

public final class ProxyApiSpatulaHeaderResult {

    private volatile java.util.logging.Logger logger;
    private final String qualifiedLoggedName;

    public ProxyApiSpatulaHeaderResult(Class<?> clazz) {
        this.qualifiedLoggedName = clazz.getName();
    }

    // Creates the logger lazily; double-checked so it is only created once.
    final java.util.logging.Logger getLogger() {
        java.util.logging.Logger logger = this.logger;
        if (logger != null) {
            return logger;
        }
        synchronized (this) {
            // Reads the field again under the lock, since another thread may have set it between
            // the unsynchronized check and here.
            java.util.logging.Logger logger2 = this.logger;
            if (logger2 == null) {
                java.util.logging.Logger logger3 = java.util.logging.Logger.getLogger(this.qualifiedLoggedName);
                this.logger = logger3;
                return logger3;
            }
            return logger2;
        }
    }
}
