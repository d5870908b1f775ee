/*
 * Session that passes true as the superclass's second constructor flag, and reports each exception
 * it handles to SessionErrors before returning true.
 */
package o;

class ErrorAwareSession extends AbstractSession<SessionResult> {
    public ErrorAwareSession(SessionContext context, boolean active) {
        super(context, true, active);
    }

    @Override
    protected final boolean handleException(Throwable error) {
        SessionErrors.handle(getContext(), error);
        return true;
    }
}
