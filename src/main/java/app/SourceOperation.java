/*
 * Operation that passes its stored source, the target and the receiver to Operations.performOn and
 * returns that result; the index argument is not passed on.
 */
package app;

public final class SourceOperation
  implements Operations.Operation
{
  public final OperationSource source;
  
  public SourceOperation(OperationSource source)
  {
    this.source = source;
  }
  
  @Override
  public final Object perform(Target target, Host.Receiver receiver, int index)
  {
    return Operations.performOn(source, target, receiver);
  }
}
