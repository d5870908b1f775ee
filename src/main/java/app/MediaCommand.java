/*
 * Value type for a media command that is either predefined, identified by a nonzero code, or
 * custom, with code 0 plus an action string and extra arguments. It goes to and from a Bundle:
 * toBundle writes the code, action and extras under three keys from BundleKeys, and fromBundle
 * reads them back. fromBundle picks the constructor by whether the stored code is zero.
 */
package app;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Arrays;

public final class MediaCommand {
	static final ValueSet<java.lang.Integer> singleCodeSet = ValueSet.single(java.lang.Integer.valueOf(40010));
	static final ValueSet<java.lang.Integer> codeRangeSet = ValueSet.of(
		java.lang.Integer.valueOf(50000),
		java.lang.Integer.valueOf(50001),
		java.lang.Integer.valueOf(50002),
		java.lang.Integer.valueOf(50003),
		java.lang.Integer.valueOf(50004),
		java.lang.Integer.valueOf(50005),
		java.lang.Integer.valueOf(50006));

	private static final String FIELD_COMMAND_CODE = BundleKeys.keyFor(0);
	private static final String FIELD_CUSTOM_ACTION = BundleKeys.keyFor(1);
	private static final String FIELD_EXTRAS = BundleKeys.keyFor(2);
	public final int commandCode;
	public final String customAction;
	public final Bundle extras;
	/**
	 * Rejects 0 because that code marks a custom command; a predefined command gets an empty
	 * action and the shared Bundle.EMPTY as extras.
	 */
	public MediaCommand(int commandCode) {
		boolean notCustom = commandCode != 0;

		if (!notCustom) {
			throw new IllegalArgumentException("commandCode shouldn't be COMMAND_CODE_CUSTOM");
		}

		this.commandCode = commandCode;
		customAction = "";
		extras = Bundle.EMPTY;
	}
	public MediaCommand(String customAction, Bundle extras) {
		this.commandCode = 0;
		this.customAction = customAction;

		// Extras go into a new Bundle, so later puts or removes on the caller's bundle do not
		// change this command.
		this.extras = new Bundle(extras);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof MediaCommand)) {
			return false;
		}
		MediaCommand other = (MediaCommand) obj;
		// Only the code and action take part in equality, as in hashCode; two commands that differ
		// only in extras are equal.
		return commandCode == other.commandCode
				   && TextUtils.equals(customAction, other.customAction);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[] { customAction, java.lang.Integer.valueOf(commandCode) });
	}

	public Bundle toBundle() {
		Bundle bundle = new Bundle();
		bundle.putInt(FIELD_COMMAND_CODE, commandCode);
		bundle.putString(FIELD_CUSTOM_ACTION, customAction);
		bundle.putBundle(FIELD_EXTRAS, extras);
		return bundle;
	}
	public static MediaCommand fromBundle(Bundle bundle) {
		// A bundle without the code key reads as 0 and so decodes as a custom command.
		int code = bundle.getInt(FIELD_COMMAND_CODE, 0);

		if (code != 0) {
			return new MediaCommand(code);
		} else {
			String customAction = bundle.getString(FIELD_CUSTOM_ACTION);
			Bundle extras = bundle.getBundle(FIELD_EXTRAS);

			// A missing extras entry becomes Bundle.EMPTY, so the decoded command never holds null
			// extras.
			if (extras == null) {
				extras = Bundle.EMPTY;
			}

			return new MediaCommand(customAction, extras);
		}
	}
}
