/*
 * Wraps a Throwable with a handled flag kept as a volatile int, 1 or 0, so other code can change
 * the flag atomically through the shared field updater.
 */
package o;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class MiniControllerFragment
{
	 /**
	  * The updater finds the field by this exact name, so renaming the field makes class
	  * initialization fail.
	  */
	 static final AtomicIntegerFieldUpdater handledUpdater=AtomicIntegerFieldUpdater.newUpdater(MiniControllerFragment.class,"_handled$volatile");
	 public final Throwable cause;
	 private volatile int _handled$volatile;
	
	
	 public MiniControllerFragment(Throwable paramThrowable,boolean handled)
	 {
	    cause = paramThrowable;
	    _handled$volatile = (handled ? 1 : 0);
	 }

	  public MiniControllerFragment(Throwable paramThrowable) {
	    this(paramThrowable, false);
	  }
	  

	  @Override
	  public String toString()
	  {
	    return DebugStrings.getClassSimpleName(this) + '[' + this.cause + ']';
	  }

	  static final AtomicIntegerFieldUpdater updater()
	  {
	    return handledUpdater;
	  }
}
