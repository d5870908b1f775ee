/*
 * Target visitor that calls advance on each cursor passed to visit; it also holds a cursor
 * callback.
 */
package app;

public final class AdvanceVisitor
  implements Target.Visitor
{
  public final CursorCallback callback;
  
  public AdvanceVisitor(CursorCallback callback)
  {
    this.callback = callback;
  }
  
  @Override
  public final void visit(Host.Cursor cursor, int index) {
    cursor.advance();
  }
}
