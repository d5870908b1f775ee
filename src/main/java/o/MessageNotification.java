/*
 * Hands out numbered futures and completes each one either with a result delivered by id or, after
 * a flush, with the default value it was created with. All state is guarded by lock. Once flush
 * has run, new futures complete at once. If a runnable and its handler are set, the completion
 * that empties pending triggers flush, which posts that runnable once and then clears it.
 */
package o;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class MessageNotification
{
  Runnable runnable;
  final Object lock;
  private int nextId;
  private boolean flushed;
  Handler handler;
  /**
   * Futures still waiting for a result, keyed by the id that nextRequestId gave them.
   */
  final SimpleMap<java.lang.Integer, SequencedFuture<?>> pending;

  public MessageNotification()
  {
    lock = new Object();
    pending = new SimpleMap();
  }
  public final int nextRequestId()
  {
    synchronized (lock)
    {
      return nextId++;
    }
  }
  public final <T> SequencedFuture<T> create(T paramT)
  {
    synchronized (lock)
    {
      int i = nextRequestId();
      SequencedFuture localSequencedFuture = SequencedFuture.create(i, paramT);
      if (flushed)
      {
        localSequencedFuture.set(localSequencedFuture.value);
      }
      else
      {
        pending.put(i, localSequencedFuture);
      }
      return localSequencedFuture;
    }
  }

  public final <T> void complete(int paramInt, T paramT)
  {
    synchronized (lock)
    {
      SequencedFuture localSequencedFuture = (SequencedFuture)pending.remove(java.lang.Integer.valueOf(paramInt));
      if (localSequencedFuture != null)
      {
        // A result is accepted only if its runtime class exactly equals that of the default value,
        // so a subclass is rejected and only logged; the entry is removed from pending either way.
        if (localSequencedFuture.value.getClass() == paramT.getClass())
          localSequencedFuture.set(paramT);
        else
          Logger.log("SequencedFutureManager", "Type mismatch, expected " + localSequencedFuture.value.getClass() + ", but was " + paramT.getClass());
      }
      if ((runnable != null) && (pending.isEmpty()))
        flush();
    }
  }

  public final void flush()
  {
    Object localObject2;
    Object localObject1;
    synchronized (lock)
    {
      flushed = true;
      // Pending futures are copied and the map cleared under the lock; when flush is called
      // directly, their defaults are set only after the synchronized block ends.
      localObject2 = new ArrayList(pending.values());
      pending.clear();
      if (runnable != null)
      {
        localObject1 = handler;
        ((Handler)localObject1).post(runnable);
        runnable = null;
        handler = null;
      }
    }
    localObject1 = ((List)localObject2).iterator();
    while (((Iterator)localObject1).hasNext())
    {
      SequencedFuture localSequencedFuture = (SequencedFuture)((Iterator)localObject1).next();
      localSequencedFuture.set(localSequencedFuture.value);
    }
  }

  public static final class SequencedFuture<T> extends ResultFuture<T>
  {

    final T value;
    final int id;

    private SequencedFuture(int paramInt, T paramT)
    {
      id = paramInt;
      value = paramT;
    }

    @Override
    public final boolean set(T paramT)
    {
      return super.set(paramT);
    }
    public static <T> SequencedFuture<T> create(int id, T value)
    {
      return new SequencedFuture(id, value);
    }

  }

}
