/*
 * Callback interface with start, stop and reset events, extending BaseCallback.
 */
package app;

public abstract interface ScreenCallback
  extends BaseCallback
{
  public abstract void onStart();
  
  public abstract void onStop();
  
  public abstract void onReset();
}
