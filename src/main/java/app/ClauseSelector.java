/*
 * Tracks one selection in a single volatile state field that changes only by compare-and-set
 * through a shared field updater. trySelectInternal turns the registering marker into a one-clause
 * list and appends later clauses. It swaps a pending state for a Waiter and resumes it with the
 * result. Completed, cancelled and Waiter states end the attempt with a code, and trySelect
 * reports true only for code 0. onCancelled replaces any state except completed with the cancelled
 * marker, and setSegment stores a segment and index without touching the state.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class ClauseSelector<R> implements CancellationHandler, SelectTarget<R> {

    /**
     * The updater finds the state$volatile field by its name, so renaming that field makes class
     * initialization fail.
     */
    private static final AtomicReferenceFieldUpdater<ClauseSelector, Object> STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ClauseSelector.class, Object.class, "state$volatile");

    private int index;
    private Object intent;
    private ExecutionContext owner;
    /**
     * Holds the registering marker, a list of clauses, a PendingState, a Waiter, completed or
     * cancelled; any other value makes trySelectInternal throw.
     */
    private volatile Object state$volatile;
    private List<ClauseSelector<R>.Waiter> waiters;

    @Override
    public final ExecutionContext getContext() {
        return this.owner;
    }

    @Override
    public final void setSegment(final Segment<?> segment, final int index) {
        this.intent = segment;
        this.index = index;
    }

    @Override
    public final boolean trySelect(final Object clause, final Object result) {
        return trySelectInternal(clause, result) == 0;
    }

    // Adds the clause to the state list, or reports the current state by its code
    public final int trySelectInternal(final Object clause, final Object result) {
        AtomicReferenceFieldUpdater<ClauseSelector, Object> state_UPDATER;
        Object state;
        Object singletonList;
        // A failed compare-and-set means another thread changed the state, so it is reread and
        // retried. A pending state's waiter is resumed with the result.
        while (true) {
            state_UPDATER = STATE_UPDATER;
            state = state_UPDATER.get(this);
            if (state instanceof PendingState) {
                if (state_UPDATER.compareAndSet(this, state, new Waiter())) {
                    // The state becomes a Waiter before the resume, so even when the resume fails
                    // the selection stays closed and later calls get 3.
                    return ((PendingState) state).tryResume(result) ? 0 : 2;
                }
                continue;
            }
            if (Intrinsics.areEqual(state, SelectStates.completed())) {
                // Result codes: 0 selected, 1 clause registered, 2 cancelled, 3 already completed or
                // held by a waiter.
                return 3;
            }
            if (state instanceof ClauseSelector.Waiter) {
                return 3;
            }
            if (Intrinsics.areEqual(state, SelectStates.cancelled())) {
                return 2;
            }
            if (Intrinsics.areEqual(state, SelectStates.registering())) {
                // The first clause replaces the registering marker with a one-element list; later
                // clauses go through the append branch below.
                singletonList = Collections.singletonList(clause);
                Intrinsics.checkNotNullExpressionValue(singletonList, "");
            }
            else {
                if (!(state instanceof List)) {
                    // A state that is none of the known markers, a pending state, a Waiter or a
                    // list leaves the loop and ends in the IllegalStateException below.
                    break;
                }
                singletonList = CollectionUtils.append((Collection) state, clause);
            }
            if (state_UPDATER.compareAndSet(this, state, singletonList)) {
                return 1;
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Unexpected state: ");
        sb.append(state);
        throw new IllegalStateException(sb.toString().toString());
    }

    @Override
    public final void onCancelled(final Throwable cause) {
        final AtomicReferenceFieldUpdater<ClauseSelector, Object> state_UPDATER = STATE_UPDATER;
        Object state;
        // Retries until cancelled is stored; only a completed selection is left alone, while a
        // list, pending state or Waiter is overwritten.
        do {
            state = state_UPDATER.get(this);
            if (state == SelectStates.completed()) {
                return;
            }
        } while (!state_UPDATER.compareAndSet(this, state, SelectStates.cancelled()));
    }

    /**
     * Stored in place of a resumed pending state; trySelectInternal returns 3 whenever it finds
     * one.
     */
    public final class Waiter {
    }
}
