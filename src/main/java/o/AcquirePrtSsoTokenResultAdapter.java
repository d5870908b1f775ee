/*
 * Converts AcquirePrtSsoTokenResult objects to and from JSON for Gson, with property names handled
 * as numeric ids through FieldNameWriter on output and FieldNameReader on input. write emits an
 * object holding the seven string fields and the telemetry map, each through the adapter
 * AdapterLookup finds for its type. read builds a fresh result and fills it from whichever ids it
 * meets, in any order. Both directions check AdapterLookup.exposeRequired on the shared Gson for
 * each field: when it returns true, write emits no fields and read skips every value, so the
 * result keeps what its no-argument constructor set.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.microsoft.identity.common.java.commands.AcquirePrtSsoTokenResult;

import java.io.EOFException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.Map;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public final class AcquirePrtSsoTokenResultAdapter extends TypeAdapter implements GeneratedAdapter {
	/**
	 * Shared Gson used to look up the adapters for nested values and passed to exposeRequired on
	 * every field.
	 */
	private Gson gson;
	private FieldNameReader nameReader;

	private FieldNameWriter nameWriter;

	public AcquirePrtSsoTokenResultAdapter(Gson gson, FieldNameReader nameReader, FieldNameWriter nameWriter) {
		this.gson = gson;
		this.nameReader = nameReader;
		this.nameWriter = nameWriter;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void write(JsonWriter out, Object value) throws IOException {
		// A null result becomes a JSON null rather than an empty object.
		if (value == null) {
			out.nullValue();
			return;
		}

		AcquirePrtSsoTokenResult tokenResult = (AcquirePrtSsoTokenResult) value;
		Gson currentGson = gson;
		FieldNameWriter writer = nameWriter;
		out.beginObject();
		// Every field follows one pattern: the id given to writeName names the entry, then the
		// adapter found for the value's class writes it.
		if (((Object) tokenResult != tokenResult.mAccountAuthority) && (!AdapterLookup.exposeRequired(currentGson))) {
			writer.writeName(out, 242);
			AdapterLookup.forClass(currentGson, String.class, tokenResult.mAccountAuthority).write(out, tokenResult.mAccountAuthority);
		}

		if (((Object) tokenResult != tokenResult.mAccountName) && (!AdapterLookup.exposeRequired(currentGson))) {
			writer.writeName(out, 214);
			AdapterLookup.forClass(currentGson, String.class, tokenResult.mAccountName).write(out, tokenResult.mAccountName);
		}

		if (((Object) tokenResult != tokenResult.mCookieContent) && (!AdapterLookup.exposeRequired(currentGson))) {
			writer.writeName(out, 7);
			AdapterLookup.forClass(currentGson, String.class, tokenResult.mCookieContent).write(out, tokenResult.mCookieContent);
		}

		if (((Object) tokenResult != tokenResult.mCookieName) && (!AdapterLookup.exposeRequired(currentGson))) {
			writer.writeName(out, 106);
			AdapterLookup.forClass(currentGson, String.class, tokenResult.mCookieName).write(out, tokenResult.mCookieName);
		}

		if (((Object) tokenResult != tokenResult.mError) && (!AdapterLookup.exposeRequired(currentGson))) {
			writer.writeName(out, 45);
			AdapterLookup.forClass(currentGson, String.class, tokenResult.mError).write(out, tokenResult.mError);
		}

		if (((Object) tokenResult != tokenResult.mHomeAccountId) && (!AdapterLookup.exposeRequired(currentGson))) {
			writer.writeName(out, 195);
			AdapterLookup.forClass(currentGson, String.class, tokenResult.mHomeAccountId).write(out, tokenResult.mHomeAccountId);
		}

		if (((Object) tokenResult != tokenResult.mLocalAccountId) && (!AdapterLookup.exposeRequired(currentGson))) {
			writer.writeName(out, 182);
			AdapterLookup.forClass(currentGson, String.class, tokenResult.mLocalAccountId).write(out, tokenResult.mLocalAccountId);
		}

		if ((tokenResult != tokenResult.mTelemetry) && (!AdapterLookup.exposeRequired(currentGson))) {
			writer.writeName(out, 167);
			// Telemetry is a map, so its adapter is found by the StringObjectMapType generic type
			// instead of a plain class.
			AdapterLookup.forType(currentGson, new StringObjectMapType(), tokenResult.mTelemetry).write(out, tokenResult.mTelemetry);
		}

		out.endObject();
	}

	@Override
	public final Object read(JsonReader in)
			throws MalformedJsonException, EOFException, MalformedURLException, UnknownHostException, IOException {
		// The null token is consumed so the reader moves past it, and the caller gets null instead
		// of an empty result.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}

		AcquirePrtSsoTokenResult tokenResult = new AcquirePrtSsoTokenResult();
		Gson currentGson = gson;
		FieldNameReader reader = nameReader;
		in.beginObject();
		while (in.hasNext()) {
			// The reader turns each property name into an id; the nested checks below choose the
			// field for that id, and an id none of them match is skipped.
			int fieldId = reader.readFieldId(in);
			// Checked before anything is read, so an explicit null can be handled apart from a
			// real value.
			boolean hasValue = in.peek() != JsonToken.NULL;
			if (!AdapterLookup.exposeRequired(currentGson)) {
				if (fieldId != 15) {
					if (fieldId != 21) {
						if (fieldId != 25) {
							if (fieldId != 131) {
								if (fieldId != 167) {
									if (fieldId != 238) {
										if (fieldId != 276) {
											if (fieldId == 277) {
												if (hasValue) {
													// A value that was read ends with continue,
													// bypassing the nextNull call at the bottom of the
													// loop, which is only for null tokens.
													tokenResult.mAccountAuthority = ((String) currentGson.getAdapter(TypeDescriptor.of(String.class)).read(in));
													continue;
												} else {
													// For example, a property read as id 277 holding
													// null gets here with hasValue false, sets
													// mAccountAuthority to null and drops out of the
													// chain to nextNull, which consumes the null token.
													tokenResult.mAccountAuthority = null;
												}
											} else {
												// Unknown field
												in.skipValue();
												continue;
											}
										} else if (hasValue) {
											tokenResult.mCookieContent = ((String) currentGson.getAdapter(TypeDescriptor.of(String.class)).read(in));
											continue;
										} else {
											tokenResult.mCookieContent = null;
										}
									} else if (hasValue) {
										tokenResult.mHomeAccountId = ((String) currentGson.getAdapter(TypeDescriptor.of(String.class)).read(in));
										continue;
									} else {
										tokenResult.mHomeAccountId = null;
									}
								} else if (hasValue) {
									tokenResult.mError = ((String) currentGson.getAdapter(TypeDescriptor.of(String.class)).read(in));
									continue;
								} else {
									tokenResult.mError = null;
								}
							} else if (hasValue) {
								tokenResult.mAccountName = ((String) currentGson.getAdapter(TypeDescriptor.of(String.class)).read(in));
								continue;
							} else {
								tokenResult.mAccountName = null;
							}
						} else if (hasValue) {
							tokenResult.mCookieName = ((String) currentGson.getAdapter(TypeDescriptor.of(String.class)).read(in));
							continue;
						} else {
							tokenResult.mCookieName = null;
						}
					} else if (hasValue) {
						// Read through the same map type's adapter that write uses, so the
						// telemetry round-trips as a map.
						tokenResult.mTelemetry = ((Map) currentGson.getAdapter(new StringObjectMapType()).read(in));
						continue;
					} else {
						tokenResult.mTelemetry = null;
					}
				} else if (hasValue) {
					tokenResult.mLocalAccountId = ((String) currentGson.getAdapter(TypeDescriptor.of(String.class)).read(in));
					continue;
				} else {
					tokenResult.mLocalAccountId = null;
				}
			} else {
				// When exposeRequired is true nothing is assigned; the value is skipped whole,
				// including any nested object or array.
				in.skipValue();
				continue;
			}

			// A known field holding an explicit null
			in.nextNull();
		}

		// Reached once hasNext reports no more properties; the new result is returned even when no
		// known id appeared.
		in.endObject();
		return tokenResult;
	}
}
