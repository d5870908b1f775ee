package o;

/**
 * StreamSkipAction subclass that adds no members and keeps all inherited behaviour.
 */
public class DefaultStreamSkipAction extends StreamSkipAction {}
