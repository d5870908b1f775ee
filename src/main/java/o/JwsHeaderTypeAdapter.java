/*
 * Converts a JWSBuilder.JwsHeader to and from a JSON object for Gson, carrying its algorithm,
 * certificate array and type fields. On write, each field goes out under a numeric id emitted by
 * the FieldIdWriter, with its value written by an adapter that AdapterResolver picks. On read, the
 * FieldIdReader yields an id for each entry, and that id routes the value into the matching field.
 * Both directions handle a field only when AdapterLookup.exposeRequired(gson) returns false. The
 * Gson instance and the id reader and writer are fixed at construction and shared by every call.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.microsoft.identity.common.java.util.JWSBuilder;

import java.io.IOException;

/**
 * Gson TypeAdapter for serializing / deserializing an instance of
 * {@link JWSBuilder.JwsHeader} to / from JSON.
 */
public final class JwsHeaderTypeAdapter extends TypeAdapter implements GeneratedAdapter {
    private Gson gson;
    private FieldIdReader fieldIdReader;
    private FieldIdWriter fieldIdWriter;

    /**
     * Constructs a JwsHeaderTypeAdapter.
     *
     * @param gson Gson
     * @param fieldIdReader FieldIdReader
     * @param fieldIdWriter FieldIdWriter
     */
    public JwsHeaderTypeAdapter(final Gson gson,
                                final FieldIdReader fieldIdReader,
                                final FieldIdWriter fieldIdWriter) {
        this.gson = gson;
        this.fieldIdReader = fieldIdReader;
        this.fieldIdWriter = fieldIdWriter;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final Object jwsHeader) throws IOException {
        if (jwsHeader == null) {
            jsonWriter.nullValue();
            return;
        }

        final JWSBuilder.JwsHeader value = (JWSBuilder.JwsHeader) jwsHeader;
        final Gson gson = this.gson;
        final FieldIdWriter fieldIdWriter = this.fieldIdWriter;

        jsonWriter.beginObject();

        // Write the "mAlgorithm" field unless the Gson configuration excludes it
        final String m_algorithm = value.mAlgorithm;

        if (!AdapterLookup.exposeRequired(gson)) {
            // The entry name comes from fieldIdWriter for id 80. The value is then written by the
            // adapter resolved from the declared String class and the runtime value.
            fieldIdWriter.writeId(jsonWriter, 80);
            final Class clazz = String.class;
            final String m_algorithm_runtime = value.mAlgorithm;
            final TypeAdapter typeAdapter = AdapterResolver.resolve(gson, clazz, m_algorithm_runtime);
            typeAdapter.write(jsonWriter, m_algorithm_runtime);
        }

        // Write the "mCert" field unless the Gson configuration excludes it
        final String[] m_cert = value.mCert;

        if (!AdapterLookup.exposeRequired(gson)) {
            // Certificates are written under id 150, with the adapter resolved for String[] and
            // the actual array, which may be null.
            fieldIdWriter.writeId(jsonWriter, 150);
            final Class clazz = String[].class;
            final String[] m_cert_runtime = value.mCert;
            final TypeAdapter typeAdapter = AdapterResolver.resolve(gson, clazz, m_cert_runtime);
            typeAdapter.write(jsonWriter, m_cert_runtime);
        }

        // Write the "mType" field unless the Gson configuration excludes it
        final String m_type = value.mType;

        if (!AdapterLookup.exposeRequired(gson)) {
            // Type is written under id 0, through the same String resolution used for the
            // algorithm.
            fieldIdWriter.writeId(jsonWriter, 0);
            final Class clazz = String.class;
            final String m_type_runtime = value.mType;
            final TypeAdapter typeAdapter = AdapterResolver.resolve(gson, clazz, m_type_runtime);
            typeAdapter.write(jsonWriter, m_type_runtime);
        }

        jsonWriter.endObject();
    }

    @Override
    public Object read(final JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }

        final JWSBuilder.JwsHeader jwsHeader = new JWSBuilder.JwsHeader();

        final Gson gson = this.gson;
        final FieldIdReader fieldIdReader = this.fieldIdReader;

        jsonReader.beginObject();

        while (jsonReader.hasNext()) {
            // The reader's field ids differ from the ids used when writing
            final int fieldId = fieldIdReader.readId(jsonReader);
            // The null check comes before dispatch, so a JSON null is consumed with nextNull and
            // stored as null rather than passed to the value adapter.
            final boolean isNonNull = jsonReader.peek() != JsonToken.NULL;

            if (!AdapterLookup.exposeRequired(gson)) {
                // Ids 50, 78 and 281 fill the certificates, algorithm and type. If the same id
                // appears twice, the later value overwrites the earlier one.
                if (fieldId == 50) {
                    if (isNonNull) {
                        jwsHeader.mCert = gson.getAdapter(TypeToken.get(String[].class)).read(jsonReader);
                    } else {
                        jwsHeader.mCert = null;
                        jsonReader.nextNull();
                    }
                    continue;
                }
                else if (fieldId == 78) {
                    if (isNonNull) {
                        jwsHeader.mAlgorithm = gson.getAdapter(TypeToken.get(String.class)).read(jsonReader);
                    } else {
                        jwsHeader.mAlgorithm = null;
                        jsonReader.nextNull();
                    }
                    continue;
                }
                else if (fieldId == 281) {
                    if (isNonNull) {
                        jwsHeader.mType = gson.getAdapter(TypeToken.get(String.class)).read(jsonReader);
                    } else {
                        jwsHeader.mType = null;
                        jsonReader.nextNull();
                    }
                    continue;
                }
            }

            // This line is reached for any other id, or for every entry when exposeRequired is
            // true. Skipping the value keeps the reader positioned at the next name.
            jsonReader.skipValue();
        }

        jsonReader.endObject();

        return jwsHeader;
    }
}
