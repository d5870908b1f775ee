/*
 * Marker interface: an EventComponent that declares nothing of its own.
 */
package o;

public interface EventReceiver extends EventComponent {}
