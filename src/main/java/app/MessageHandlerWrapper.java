/*
 * Adapts an Android Handler to the MessageHandler interface, wrapping each obtained Message in a
 * PooledMessage taken from a static pool shared by all instances. obtainMessage takes a holder
 * from the pool, or makes a new one, and sets its Message and owner. sendToTarget or
 * sendMessageAtFrontOfQueue then sends it, clears both fields and returns the holder to the pool
 * unless the pool already holds 50. A holder can be sent only once, since its payload is null
 * afterwards. Every pool access synchronizes on the list.
 */
package app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

final class MessageHandlerWrapper implements MessageHandler {
  private final Handler handler;
  // Recycled message holders, capped at 50 entries.
  private static final List<PooledMessage> POOL = new ArrayList<>(50);

  public MessageHandlerWrapper(Handler handler) {
    this.handler = handler;
  }

  @Override
  public final Looper getLooper() {
    return this.handler.getLooper();
  }

  @Override
  public final boolean hasMessages() {
    // Checks only for messages whose what code is 1.
    return this.handler.hasMessages(1);
  }

  @Override
  public final MessageHandler.PendingMessage obtainMessage(int i) {
    PooledMessage obtainPooled = obtainPooled();
    obtainPooled.payload = this.handler.obtainMessage(i);
    obtainPooled.owner = this;
    return obtainPooled;
  }

  @Override
  public final MessageHandler.PendingMessage obtainMessage(int i, Object object) {
    PooledMessage obtainPooled = obtainPooled();
    obtainPooled.payload = this.handler.obtainMessage(i, object);
    obtainPooled.owner = this;
    return obtainPooled;
  }

  @Override
  public final MessageHandler.PendingMessage obtainMessage(int i, int i2, int i3) {
    PooledMessage obtainPooled = obtainPooled();
    obtainPooled.payload = this.handler.obtainMessage(i, i2, i3);
    obtainPooled.owner = this;
    return obtainPooled;
  }

  @Override
  public final MessageHandler.PendingMessage obtainMessage(int i, int i2, int i3, Object object) {
    PooledMessage obtainPooled = obtainPooled();
    obtainPooled.payload = this.handler.obtainMessage(i, i2, i3, object);
    obtainPooled.owner = this;
    return obtainPooled;
  }

  @Override
  public final boolean sendMessageAtFrontOfQueue(MessageHandler.PendingMessage pendingMessage) {
    PooledMessage pooled = (PooledMessage) pendingMessage;
    boolean sent = this.handler.sendMessageAtFrontOfQueue(pooled.payload);
    // Fields are cleared before recycling so a pooled holder keeps no Message or wrapper
    // reachable.
    pooled.payload = null;
    pooled.owner = null;
    recycle(pooled);
    return sent;
  }

  @Override
  public final boolean sendEmptyMessage(int i) {
    return this.handler.sendEmptyMessage(i);
  }

  @Override
  public final boolean sendEmptyMessageAtTime(long j) {
    // Always uses what code 2, with j as an absolute time in the SystemClock.uptimeMillis base.
    return this.handler.sendEmptyMessageAtTime(2, j);
  }

  @Override
  public final void removeMessages(int i) {
    // Code 0 is rejected, so this method never clears messages whose what value is 0.
    if (i == 0) {
      throw new IllegalArgumentException();
    }
    this.handler.removeMessages(i);
  }

  @Override
  public final void removeCallbacksAndMessages() {
    // A null token removes every pending callback and message on this handler.
    this.handler.removeCallbacksAndMessages(null);
  }

  @Override
  public final boolean post(Runnable runnable) {
    return this.handler.post(runnable);
  }

  private static MessageHandlerWrapper.PooledMessage obtainPooled() {
    List<PooledMessage> list = POOL;
    synchronized (list) {
      Object obj = null;
      if (!POOL.isEmpty()) {
        // Taking from the end of the list keeps removal constant time.
        obj = POOL.remove(POOL.size() - 1);
      }
      if (obj == null) {
        return new PooledMessage();
      }
      return (PooledMessage) obj;
    }
  }

  private static void recycle(PooledMessage message) {
    List<PooledMessage> list = POOL;
    synchronized (list) {
      // Holders beyond 50 are dropped and left to the garbage collector.
      if (POOL.size() < 50) {
        POOL.add(message);
      }
    }
  }

  static final class PooledMessage implements MessageHandler.PendingMessage {
    MessageHandlerWrapper owner;
    Message payload;

    private PooledMessage() {
    }

    @Override
    public final void sendToTarget() {
      this.payload.sendToTarget();
      this.payload = null;
      this.owner = null;
      List<PooledMessage> list = POOL;
      synchronized (list) {
        if (POOL.size() < 50) {
          POOL.add(this);
        }
      }
    }
  }
}
