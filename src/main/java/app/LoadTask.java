/*
 * Task whose call loads the handler's store and returns null as its result.
 */
package app;

public final class LoadTask
  implements Tasks.Task
{
  private StorageHandler handler;
  
  public LoadTask(StorageHandler handler)
  {
    this.handler = handler;
  }
  
  @Override
  public final Object call()
  {
    handler.store.load();
    return null;
  }
}
