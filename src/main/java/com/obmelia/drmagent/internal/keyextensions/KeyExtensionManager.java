/*
 * Resolves the decryption parameters for one HLS playlist entry, chosen by the header string. It
 * finds the entry in the content's playlist and takes a KeyExtension from the entry's key tag
 * attribute. Failing that, it uses the map given to setKeyEntries. It then copies the extension's
 * method, type, IV and DRM header into a KeyInformation. The DRMContent built for a KeyEntry is
 * stored on that entry, so later lookups that share the entry reuse one instance.
 */
package com.obmelia.drmagent.internal.keyextensions;

import com.obmelia.drmagent.DRMContent;
import com.obmelia.drmagent.internal.DRMContentImpl;
import com.obmelia.drmagent.internal.AgentHelper;
import com.obmelia.drmagent.internal.keyextensions.KeyExtension.KeyEntry;
import com.obmelia.drmagent.internal.keyextensions.KeyExtension.KeyTagInfo;
import com.obmelia.drmagent.internal.hls.ManifestEntry;
import com.obmelia.drmagent.internal.hls.manifest.HlsMediaManifest;
import com.obmelia.drmagent.internal.hls.playlist.HlsPlaylist;

import java.util.Arrays;
import java.util.Map;

public final class KeyExtensionManager {

	private static String TAG = "KeyExtensionManager";
	private Map<String, KeyEntry> keyEntries;

	public KeyExtensionManager() {
	}

	/**
	 * Returns null when the entry is missing, its lookup throws, it is marked clear, the key map
	 * is empty, or no extension can be chosen.
	 */
	public final KeyInformation getKeyInformation(DRMContent drmContent, String drmHeader) {

		// The casts require a DRMContentImpl whose manifest is an HlsMediaManifest, or a
		// ClassCastException is thrown.
		DRMContentImpl drmContentImpl = (DRMContentImpl) drmContent;

		HlsPlaylist playlist = ((HlsMediaManifest) drmContentImpl.getMediaManifest()).getPlaylist();

		ManifestEntry entry = null;
		try {
			entry = playlist.getEntry(drmHeader);
		} catch (Exception e) {
		}
	
		if (entry != null) {
			KeyTagInfo keyTagInfo = (KeyTagInfo) entry.getAttribute("KEY_INFORMATION_TAG");
			
			KeyExtension keyExtension;
			if (keyTagInfo == null) {
				
				if (entry.getAttribute("KEY_EXTENSIONS_CLEAR_SEGMENT") != null) {
					return null;
				} else {
					// The fallback reads keyEntries, so setKeyEntries must run first; the stored
					// entry is used only when its type is MS_PR_HLS, with the method fixed to
					// AES-128-CTR.
					if (keyEntries.isEmpty()) {
						new StringBuilder().append("No encryption information available for ").append(entry.getId());
						return null;
					} else {
						
						KeyEntry keyEntry = keyEntries.get("00000000-0000-0000-0000-000000000000");
						if (keyEntry != null && keyEntry.headlessType == KeyExtensionManager.HeadlessType.MS_PR_HLS) {
							keyExtension = new KeyExtension();
							keyExtension.entry = keyEntry;
							keyExtension.encryptionMethod = "AES-128-CTR";
							keyExtension.headlessType = HeadlessType.MS_PR_HLS;
						} else {
							keyExtension = null;
						}
						
					}
				}
			} else {
				keyExtension = keyTagInfo.extension;
			}
			
			if(keyExtension == null) {
				return null;
			}
			
			KeyInformation keyInfo = new KeyInformation();
			keyInfo.encryptionMethod = keyExtension.encryptionMethod;
			keyInfo.headlessType = keyExtension.headlessType;
			
			// Only AES-128-CTR gets a header and content instance; any other method returns just
			// the method and type.
			if ("AES-128-CTR".equals(keyExtension.encryptionMethod)) {
				switch (keyExtension.headlessType) {
					case KRYPTON: {
						// IV: first 8 bytes of the seed advanced by the counter, last 8 bytes taken from the seed
						byte[] seed = keyExtension.seed;
						// Example: if the first 8 seed bytes read as the long 5 and counter is 3,
						// IV bytes 0-7 come from longToBytes(8) and bytes 8-15 are seed bytes
						// 8-15.
						int counter = keyTagInfo.counter;
						byte[] seedHigh = new byte[8];
						System.arraycopy(seed, 0, seedHigh, 0, 8);
						byte[] counterBytes = AgentHelper.longToBytes(AgentHelper.bytesToLong(seedHigh) + counter);
						byte[] iv = new byte[16];
						System.arraycopy(counterBytes, 0, iv, 0, 8);
						System.arraycopy(seed, 8, iv, 8, 8);
						keyInfo.iv = iv;
					}
					// falls through to also set the DRM header
					case MS_PR_HLS:
						keyInfo.drmHeader = keyExtension.entry.drmHeader;
						break;
					default:
				}

				// Created once per KeyEntry from this content and the header, then reused.
				if (keyExtension.entry.drmContent == null) {
					keyExtension.entry.drmContent = DRMContentImpl.createDRMContent(drmContentImpl, keyInfo.drmHeader);
				}
			
				keyInfo.drmContentInstance = keyExtension.entry.drmContent;
			}

			return keyInfo;
		} else {
			return null;
		}

	}

	public final void setKeyEntries(Map<String, KeyEntry> keyEntries) {
		this.keyEntries = keyEntries;
	}

	/**
	 * equals and hashCode compare iv and drmHeader by content, plus method and type;
	 * drmContentInstance is ignored.
	 */
	public static class KeyInformation {
		public byte[] iv;
		public byte[] drmHeader;
		public String encryptionMethod;
		public HeadlessType headlessType = HeadlessType.NONE;
		public DRMContent drmContentInstance;

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof KeyInformation)) {
				return false;
			}

			KeyInformation that = (KeyInformation) o;

			if (!Arrays.equals(drmHeader, that.drmHeader)) {
				return false;
			}
			if (encryptionMethod != null ? !encryptionMethod.equals(that.encryptionMethod) :
					that.encryptionMethod != null) {
				return false;
			}
			if (!Arrays.equals(iv, that.iv)) {
				return false;
			}
			return headlessType == that.headlessType;

		}

		/**
		 * Returns the ordinal (NONE 0, KRYPTON 1, MS_PR_HLS 2), so reordering the enum changes
		 * this value.
		 */
		public int getHeadlessType() {
			return headlessType.ordinal();
		}

		@Override
		public int hashCode() {
			int result = iv != null ? Arrays.hashCode(iv) : 0;
			result = 31 * result + (drmHeader != null ? Arrays.hashCode(drmHeader) : 0);
			result = 31 * result + (encryptionMethod != null ? encryptionMethod.hashCode() : 0);
			result = 31 * result + headlessType.ordinal();
			return result;
		}
	}

	public enum HeadlessType {
		NONE,
		KRYPTON,
		MS_PR_HLS
	}
}
