/*
 * Keeps a lazily created singleton pool of buffers made and freed through DRMAgentNativeBridge; a
 * pooled buffer is reused only if its capacity covers the requested size, then its limit is set to
 * that size and its position to zero.
 */
package com.obmelia.drmagent.internal.pool;

import com.obmelia.drmagent.internal.DRMAgentNativeBridge;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferObjectPool extends ObjectPool<ByteBuffer> {
	
	private static ByteBufferObjectPool instance;
	
	public static int defaultBufferSize = 1024000;
	

	private ByteBufferObjectPool() {
		super("ByteBufferObjectPool");
	}
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException("Clone is not allowed");
    }
	
	static synchronized ByteBufferObjectPool getInstance() {
		if (instance == null) {
			instance = new ByteBufferObjectPool();
		}
		
		return instance;
	}
	
	static synchronized void release() {
		if (instance != null) {
			instance.releaseInstance();
			// Clearing the field makes the next getInstance build a fresh pool.
			instance = null;		
		}
	}	

	
	@Override
	protected ByteBuffer create(Object args) {
		// Capacity is never below defaultBufferSize: a request of 4096 gets 1024000 bytes, one of
		// 2000000 gets 2000000.
		return DRMAgentNativeBridge
				.createByteBuffer(args == null ? defaultBufferSize : Math
						.max((Integer) args, defaultBufferSize));
	}
	
	@Override
	public void freeObject(ByteBuffer bb) {
		DRMAgentNativeBridge.releaseByteBuffer(bb);
	}
	
	@Override
	protected void reset(ByteBuffer bb, Object args) {
		((Buffer) bb).limit(Math.min(bb.capacity(), (args != null) ? (Integer) args : defaultBufferSize));
		((Buffer) bb).position(0);
	}
	
	@Override
	public boolean validate(ByteBuffer bb, Object args) {
		return bb != null && bb.capacity() >= ((args != null) ? (Integer)args : defaultBufferSize);
	}
	
}
