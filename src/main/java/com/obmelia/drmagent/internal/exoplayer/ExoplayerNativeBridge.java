/*
 * Links MediaCodec sample input to native decryption. The two native queueInputBuffer methods take
 * per-sample crypto data plus a native handle, and the static helpers here prepare those
 * arguments. Handles come from the first header info of a DRMContentImpl;
 * bindAndResolveNativeHandle first makes sure that handle exists. fabricateSampleEncryptionBox
 * turns a CryptoInfo into a box in a pooled ByteBuffer: size, type, system id, flags, entry count,
 * IV prefix and an optional subsample table. calculateBufferSize gives the total bytes that a
 * CryptoInfo describes.
 */
package com.obmelia.drmagent.internal.exoplayer;

import android.media.MediaCodec;

import com.obmelia.drmagent.DRMContent;
import com.obmelia.drmagent.DRMScheme;
import com.obmelia.drmagent.internal.DRMContentImpl;
import com.obmelia.drmagent.internal.DRMHeaderInfo;
import com.obmelia.drmagent.internal.pool.ObjectPool;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ExoplayerNativeBridge {

    public static native void queueInputBufferWidevine(MediaCodec mediaCodec, ByteBuffer sampleBuffer, long sampleOffset, long presentationTimeUs, byte key[], byte iv[], int ivLen, int numBytesOfClearData[], int numBytesOfEncryptedData[], int subSamplesCount, int flags, int size, long nativeHandle, int drmInitRetryCount, int drmInitRetryDelay, DRMContent drmContent);
    public static native void queueInputBufferPlayReady(MediaCodec mediaCodec, ByteBuffer sampleBuffer, long sampleOffset, long presentationTimeUs, byte key[], ByteBuffer sampleEncryptionBox, int offset, int sampleEncryptionBoxSize, int offsetBytes, int sizeBytes, long nativeHandle, int flags, boolean appendNewSampleEncryptionBox, int offsetLookup, DRMContent drmContent);
    
    /**
     * @return native handle or 0 if content is not DRM protected (DRM handle not found)
     */
    public static long bindAndResolveNativeHandle(DRMContent drmContent, MediaCodec.CryptoInfo cryptoInfo) {
        // A DRMContent that is not a DRMContentImpl throws ClassCastException.
        DRMContentImpl drmContentImpl = (DRMContentImpl) drmContent;

        if (!drmContentImpl.isProtected()) {
            return 0;
        }
        
        // make sure content is open
        drmContentImpl.ensureNativeHandle();

        // Only header info 0 supplies the handle, even when the content carries several headers.
        return ((DRMHeaderInfo) drmContentImpl.getHeaderInfos().get(0)).getNativeHandlePointer();
    }

    /**
     * @return native handle or 0 if content is not DRM protected (DRM handle not found)
     */
    public static long resolveNativeHandle(DRMContent drmContent, MediaCodec.CryptoInfo cryptoInfo) {
        DRMContentImpl drmContentImpl = (DRMContentImpl) drmContent;

        if (!drmContentImpl.isProtected()) {
            return 0;
        }

        // Reads the same pointer as bindAndResolveNativeHandle but skips ensureNativeHandle, so it
        // returns whatever the header holds at call time.
        return ((DRMHeaderInfo) drmContentImpl.getHeaderInfos().get(0)).getNativeHandlePointer();
    }

    public static int calculateBufferSize(MediaCodec.CryptoInfo cryptoInfo) {
        int size = 0;

        // Example: with numSubSamples 2, clear {10, 0} and encrypted {100, 50}, the result is 160.
        // Both arrays need at least numSubSamples entries.
        for (int i = 0; i < cryptoInfo.numSubSamples; i++) {
            size += cryptoInfo.numBytesOfClearData[i] + cryptoInfo.numBytesOfEncryptedData[i];
        }

        return size;
    }

    public static ByteBuffer fabricateSampleEncryptionBox(MediaCodec.CryptoInfo cryptoInfo, DRMScheme drmScheme) {
        boolean sampleEncryptionBoxUsesSubSampleEncryption = usesSubSampleEncryption(cryptoInfo, drmScheme);
        // map sample encryption box: fixed part plus 6 bytes per subsample entry
        int sampleEncryptionBoxSize = 50 + (sampleEncryptionBoxUsesSubSampleEncryption && cryptoInfo.numBytesOfClearData != null ? 6 * cryptoInfo.numBytesOfClearData.length : 0);
        // The fields written below take 40 bytes: 4 size, 4 type, 16 system id, 4 flags, 4 count
        // and 8 IV. The subsample table adds 2 bytes plus 6 per entry. For example, 3 subsamples
        // write 60 bytes into a 68-byte request.
        ByteBuffer sampleEncryptionBox = ObjectPool.getByteBufferObjectPool().acquireObject(sampleEncryptionBoxSize);
        // Zero is written as the box size and overwritten once the final position is known.
        sampleEncryptionBox.putInt(0);
        sampleEncryptionBox.put(boxType);
        sampleEncryptionBox.put(systemId);
        // Flags are 2 when a subsample table follows, otherwise 0.
        sampleEncryptionBox.putInt(0 + (sampleEncryptionBoxUsesSubSampleEncryption ? 2 : 0));
        sampleEncryptionBox.putInt(1); // 1 entry
        // cryptoInfo.iv must hold at least 8 bytes, or put throws IndexOutOfBoundsException.
        sampleEncryptionBox.put(cryptoInfo.iv, 0, 8); // first 8 bytes of the IV
        if (sampleEncryptionBoxUsesSubSampleEncryption) {
            sampleEncryptionBox.putShort((short) cryptoInfo.numSubSamples);

            for (int i = 0; i < cryptoInfo.numSubSamples; i++) {
                // Each entry is a 2-byte clear count followed by a 4-byte encrypted count, which
                // matches the 6 bytes per entry reserved above.
                sampleEncryptionBox.putShort((short) cryptoInfo.numBytesOfClearData[i]);
                sampleEncryptionBox.putInt(cryptoInfo.numBytesOfEncryptedData[i]);
            }
        }

        int finalPosition = sampleEncryptionBox.position();
        // The absolute putInt writes the total box length at index 0 and leaves the position
        // unchanged.
        sampleEncryptionBox.putInt(0, finalPosition);

        // prepare for buffer consumption
        ((Buffer) sampleEncryptionBox).rewind();
        ((Buffer) sampleEncryptionBox).limit(finalPosition);

        return sampleEncryptionBox;
    }

    private static boolean usesSubSampleEncryption(MediaCodec.CryptoInfo cryptoInfo, DRMScheme drmScheme) {
        // for playready, sub-encryption is only used if numSubSamples > 0 && subSamples[0].clear > 0
        // for widevine, sub-encryption is used only if numSubSamples > 0
        return drmScheme == DRMScheme.PLAYREADY ? cryptoInfo.numSubSamples > 0 && cryptoInfo.numBytesOfClearData[0] > 0 : cryptoInfo.numSubSamples > 0;
    }

    /**
     * These 16 bytes are written right after the box type.
     */
    private static final byte[] systemId = new byte[]{
            (byte) 0xa2, (byte) 0x39, (byte) 0x4f, (byte) 0x52, (byte) 0x5a, (byte) 0x9b, (byte) 0x4f, (byte) 0x14,
            (byte) 0xa2, (byte) 0x44, (byte) 0x6c, (byte) 0x42, (byte) 0x7c, (byte) 0x64, (byte) 0x8d, (byte) 0xf4
    };

    /**
     * These four ASCII bytes are written as the box type after the size field.
     */
    public static byte[] boxType = new byte[]{'u', 'u', 'i', 'd'};
}
