/*
 * Puts a media codec behind an interface whose methods cover input and output buffer handling,
 * flushing, output surface changes and parameter updates. A Factory turns a Configuration holding
 * the format, surface, crypto and callback into a codec instance. OnFrameRenderedListener reports
 * rendered frames back to the caller, and Callback reports start and stop events.
 */
package o;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface MultiSelectListPreference
{

	public abstract void releaseOutputBuffer(int paramInt);

	public abstract void releaseOutputBuffer(int paramInt, long paramLong);

	public abstract ByteBuffer getInputBuffer(int paramInt);
	
	public abstract int dequeueOutputBuffer(MediaCodec.BufferInfo paramBufferInfo);

	public abstract void setOnFrameRenderedListener(OnFrameRenderedListener paramOnFrameRenderedListener, Handler paramHandler);

	public abstract void flush();

	public abstract boolean setCallback(Callback paramCallback);

	public abstract void start();

	public abstract void setOutputEnabled(int paramInt,boolean paramBoolean);
	
	public abstract MediaFormat getOutputFormat();

	public abstract void setParameters(Bundle paramBundle);

	public abstract void queueInputBuffer(int paramInt1, int paramInt2, long paramLong, int paramInt3);

	public abstract void queueSecureInputBuffer(int paramInt1, SecureInputInfo paramSecureInputInfo, long paramLong, int paramInt2);

	public abstract int dequeueInputBuffer();

	public abstract void setOutputSurface(Surface paramSurface);
	
	public abstract ByteBuffer getOutputBuffer(int paramInt);

	public static abstract interface Factory
	{
		// Creates a ListPreference when the interface is initialized.
		public static final boolean INITIALIZED =initialize();

		/**
		 * Creation can fail with IOException, which every caller has to handle.
		 */
		public abstract MultiSelectListPreference create( MultiSelectListPreference.Configuration paramConfiguration) throws IOException;

		/**
		 * Runs when Factory is first initialized, because INITIALIZED is not a compile-time
		 * constant and its initializer calls this method. Implementing Factory alone does not
		 * trigger it, since the interface declares no default methods.
		 */
		static boolean initialize()
		{
			new ListPreference();
			return true;
		}
	}

	public static abstract interface OnFrameRenderedListener
	{

		public abstract void onFrameRendered(MultiSelectListPreference codec, long presentationTimeUs, long nanoTime);
	}
	
	public static abstract interface Callback
	{

		public abstract void onStart();

		public abstract void onStop();
	}
	public static final class Configuration
	{
		public final PreferenceScreen screen;

		public final CodecCallback callback;

		public final int flags;

		public final Surface surface;

		public final MediaCrypto crypto;

		public final MediaFormat format;

		public Configuration(PreferenceScreen screen2, MediaFormat format,CodecCallback callback,Surface surface, MediaCrypto crypto)
		{
			// flags is always 0, because no constructor argument sets it.
			flags=0;
			screen=screen2;
			this.format=format;
			this.callback=callback;
			this.surface=surface;
			this.crypto=crypto;
		}
	}
}
