/*
 * Replaces a list state's items with a frozen copy and rebuilds its rows. It then posts a
 * RowsChangedTask on the state's executor, carrying the position and whether the rows changed. It
 * does nothing when the state has no target.
 */
package app;

import java.util.List;
import java.util.Objects;

public final class SubmitListAction implements ListUpdater.Action
{
    public final int position;
    public final List items;
    
    @Override
    public final void apply(final ListState state) {
        final int position = this.position;
        final List items = this.items;
        if (state.target == null) {
            return;
        }
        final FrozenList<Row> previousRows = state.rows;
        state.items = FrozenList.copyOf(items);
        // state.rows is assigned inside the comparison, so previousRows must be read first; equal
        // rows still post the task, with changed set to false.
        final boolean equals = Objects.equals(state.rows = Row.buildRows(items, state.rowConfig, state.rowSpec), previousRows);
        state.getExecutor().execute(new RowsChangedTask(state, !equals, position));
    }
    
    public SubmitListAction(final int position, final List items) {
        this.position = position;
        this.items = items;
    }
}
