/*
 * Keeps a fixed stack of up to 256 reusable objects. acquire pops the most recently released
 * object, or returns null when the stack is empty. release pushes one object and returns false
 * when the stack is full, and releaseAll pushes a batch until it fills.
 */
package app;

final class Pools {
  
  interface Pool<T> {
    T acquire();
    boolean release(T instance);
    void releaseAll(T[] instances, int count);
  }
  
  static final class SimplePool<T> implements Pool<T> {
    private final Object[] pool = new Object[256];
    private int poolSize;
    
    @Override
    public final T acquire() {
      if (this.poolSize > 0) {
        int index = this.poolSize - 1;
        Object[] objPool = this.pool;
        @SuppressWarnings("unchecked")
        T object = (T) objPool[index];
        // The vacated slot is cleared so the pool holds no reference to an object it has handed
        // out.
        objPool[index] = null;
        this.poolSize--;
        return object;
      } else {
        return null;
      }
    }
    
    @Override
    public final boolean release(T object) {
      if (this.poolSize < this.pool.length) {
        this.pool[this.poolSize] = object;
        this.poolSize++;
        return true;
      } else {
        return false;
      }
    }
    
    @Override
    public final void releaseAll(T[] objects, int count) {
      // count is clamped to the array length; objects beyond the remaining capacity are dropped
      // without notice, and null entries are stored like any other.
      if (count > objects.length) {
        count = objects.length;
      }
      for (int i = 0; i < count; i++) {
        T object = objects[i];
        if (this.poolSize < this.pool.length) {
          this.pool[this.poolSize] = object;
          this.poolSize++;
        }
      }
    }
  }
}
