package com.obmelia.drmagent.internal.pool;

import com.obmelia.drmagent.DRMAgentException;
import com.obmelia.drmagent.DRMError;
import com.obmelia.drmagent.internal.logging.DRMAgentLogger;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public abstract class ObjectPool<T> {

	// List of active objects.
	private List<T> activeObjects;
	// List of objects that are in standby, ready to be used.
	private List<T> inactiveObjects;
	// Maximum number of inactive objects that should be in the pool.
	private int maxInactiveCount = 100;
	// Allows thread protection of state and collection(s).
	private Lock lock = new ReentrantLock();
	// Indicates that this object pool is shutting down.
	private boolean shutdown = false;
	private final String poolName;

	// Make sure to set the max size of each pool appropriately based on your
	// use-case.
	protected ObjectPool(String poolName) {
		this.poolName = poolName;
		this.activeObjects = new LinkedList<T>();
		this.inactiveObjects = new LinkedList<T>();
	}

	/**
	 * poolSize sets maxInactiveCount only. The number of active objects is never limited.
	 */
	protected ObjectPool(String poolName, int poolSize) {
		this.poolName = poolName;
		maxInactiveCount = poolSize;
		this.activeObjects = new LinkedList<T>();
		this.inactiveObjects = new LinkedList<T>();
	}

	private T acquireObjectInternal(Object args) {
		T object = null;

		lock.lock();

		try {
			if (shutdown) {
				throw new DRMAgentException("Object pool is shutdown",
						DRMError.INVALID_STATE);
			}

			// Every inactive object examined is removed from the list. A request larger than the
			// pooled objects can therefore free several of them before one passes validate.
			for (Iterator<T> iter = inactiveObjects.iterator(); iter.hasNext();) {

				object = iter.next();
				iter.remove();

				// Objects that are no longer usable for the given 'args' are
				// freed and the next inactive object is tried instead.
				if (validate(object, args)) {
					reset(object, args);
					break;
				}

				freeObject(object);
				object = null;
			}

			// Runs while the lock is held, so creation blocks other acquires and releases.
			if (object == null) {
				object = create(args);
			}

			// Move this one from 'inactive' to 'active'.
			activeObjects.add(object);
		} finally {
			lock.unlock();
		}

		return object;
	}

	protected abstract T create(Object args);

	protected void freeObject(T obj) {
	}

	public static BandwidthMonitorObjectPool getBandwidthMonitorObjectPool() {
		return BandwidthMonitorObjectPool.getInstance();
	}

	public static BandwidthSegmentAverageObjectPool getBandwidthSegmentAverageObjectPool() {
		return BandwidthSegmentAverageObjectPool.getInstance();
	}

	public static ByteArrayObjectPool getByteArrayObjectPool() {
		return ByteArrayObjectPool.getInstance();
	}

	public static ByteBufferObjectPool getByteBufferObjectPool() {
		return ByteBufferObjectPool.getInstance();
	}

	public static DRMLogEntryObjectPool getDRMLogEntryObjectPool() {
		return DRMLogEntryObjectPool.getInstance();
	}

	/**
	 * At verbose logging, getInstance() is called before release. This creates any pool that did
	 * not yet exist just to dump its statistics.
	 */
	public static void releaseAllInstances() {
		if (DRMAgentLogger.isLoggableV()) {
			BandwidthMonitorObjectPool.getInstance().dumpStatistics();
			BaseActivity.getInstance().dumpStatistics();
			BandwidthSegmentAverageObjectPool.getInstance().dumpStatistics();
			ByteBufferObjectPool.getInstance().dumpStatistics();
			ByteArrayObjectPool.getInstance().dumpStatistics();
			DRMLogEntryObjectPool.getInstance().dumpStatistics();
		}

		BandwidthMonitorObjectPool.release();
		BaseActivity.release();
		BandwidthSegmentAverageObjectPool.release();
		ByteBufferObjectPool.release();
		ByteArrayObjectPool.release();
		DRMLogEntryObjectPool.release();
	}

	/**
	 * After shutdown, acquire and release throw INVALID_STATE. Objects still held by callers are
	 * freed too.
	 */
	private void releaseResources() {
		activeObjects.isEmpty();
		lock.lock();
		try {
			if (shutdown == false) {
				// Prevents any new objects from being added to the inactive
				// list.
				shutdown = true;
				for (T obj : activeObjects) {
					freeObject(obj);
				}
				activeObjects.clear();
				for (T obj : inactiveObjects) {
					freeObject(obj);
				}
				inactiveObjects.clear();
			}
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Null args tells subclasses to use their own defaults, such as defaultBufferSize.
	 */
	public T acquireObject() {
		return acquireObjectInternal(null);
	}

	public T acquireObject(Object args) {
		return acquireObjectInternal(args);
	}

	void dumpStatistics() {
		new StringBuilder("Dumping object pool statistics for ")
				.append(getClass().getName());
		new StringBuilder("  Active:    ").append(activeObjects.size());
		new StringBuilder("  In-Active: ").append(inactiveObjects.size());
	}

	public int getNumActiveObjects() {
		return activeObjects.size();
	}

	public int getNumInActiveObjects() {
		return inactiveObjects.size();
	}

	/**
	 * Clears the shutdown flag afterwards, so this same pool object accepts acquires again with
	 * empty lists.
	 */
	final void releaseInstance() {
		releaseResources();
		shutdown = false;
	}

	/**
	 * Objects are matched by identity (==), not equals(). Releasing an object that is not active,
	 * is listed twice, or is already inactive throws.
	 */
	public void releaseObject(T obj) {
		com.obmelia.drmagent.internal.AgentHelper.checkNotNull("object", obj);

		lock.lock();

		try {
			if (shutdown) {
				throw new DRMAgentException("Object pool is shutdown",
						DRMError.INVALID_STATE);
			}

			boolean found = false;
			// The whole list is scanned instead of stopping at the first match, so a duplicate
			// entry is detected.
			for (Iterator<T> iter = activeObjects.iterator(); iter.hasNext();) {
				T object = iter.next();

				if (object == obj) {
					if (found) {
						throw new DRMAgentException(
								"Object to be released found twice in the active collection",
								DRMError.INVALID_STATE);
					}

					iter.remove();
					found = true;
				}
			}

			/*
			 * If we did not find the object in the active collection, that
			 * means the user is trying to release an object that was either
			 * already released or was never in the active collection to begin
			 * with.
			 */
			if (found == false) {
				throw new DRMAgentException(
						"Object to be released does not exist in the active collection",
						DRMError.INVALID_STATE);
			}

			// Make sure the object to be released does not already exist in the
			// inactive collection.
			for (T object : inactiveObjects) {
				if (object == obj) {
					throw new DRMAgentException(
							"Object to be released already exists in the inactive collection",
							DRMError.INVALID_STATE);
				}
			}

			// Make sure the inactive list does not grow beyond specified
			// size...
			if (inactiveObjects.size() < maxInactiveCount) {
				inactiveObjects.add(obj);
				return;
			}

			freeObject(obj);
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Stops at the first object that throws. Objects earlier in the list stay released.
	 */
	public void releaseObjects(List<T> objects) {
		for (T obj : objects) {
			releaseObject(obj);
		}
	}

	protected void reset(T obj, Object args) {

	}

	protected boolean validate(T obj, Object args) {
		return true;
	}
}
