/*
 * Target visitor that calls reset on each cursor passed to visit; it also holds a cursor handler.
 */
package app;

public final class ResetVisitor
  implements Target.Visitor
{
  public final CursorHandler handler;
  
  public ResetVisitor(CursorHandler handler)
  {
    this.handler = handler;
  }
  
  @Override
  public final void visit(Host.Cursor cursor, int index) {
    cursor.reset();
  }
}
