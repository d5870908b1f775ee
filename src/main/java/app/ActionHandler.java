/*
 * Callback that receives one action object through its handle method.
 */
package app;

public interface ActionHandler {
    void handle(r8lambdaCACpOq66L91F0lQtuSOLzOdwRnI action);
}
