package app;

/**
 * One update of a session, as app.SessionUpdateCallback takes and returns it.
 */
public class SessionUpdate {}
