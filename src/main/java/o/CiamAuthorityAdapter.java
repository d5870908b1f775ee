/*
 * Gson TypeAdapter for CIAMAuthority values that leaves the field handling to the authority
 * itself, passing it the Gson instance and a key map. Writing hands the writer and the write key
 * map to IconCompatParcelizer. Reading first checks for a JSON null; otherwise it builds an empty
 * CIAMAuthority and lets RemoteActionCompatParcelizer fill it from the reader using the read key
 * map. A null value is written as JSON null, and a JSON null is read back as null.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.microsoft.identity.common.java.authorities.CIAMAuthority;

import java.io.EOFException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class CiamAuthorityAdapter extends TypeAdapter
    implements GeneratedAdapter
{

    private Gson gson;
    private ReadKeyMap metadataType;
    private WriteKeyMap timeCalculator;

    public CiamAuthorityAdapter(Gson gson, ReadKeyMap readKeys, WriteKeyMap writeKeys)
    {
        this.gson = gson;
        metadataType = readKeys;
        timeCalculator = writeKeys;
    }

    @Override
    public final void write(JsonWriter out, Object obj) throws IOException
    {
        if (obj == null)
        {
            out.nullValue();
            return;
        } else
        {
            ((CIAMAuthority)obj).IconCompatParcelizer(gson, out, timeCalculator);
            return;
        }
    }

    @Override
    public final Object read(JsonReader in) throws MalformedJsonException, EOFException, MalformedURLException, UnknownHostException
    {
        boolean isNull;
        try
        {
            // A null token must be consumed with skipValue before returning null, so the enclosing
            // array or object can go on from the next token.
            isNull = in.peek() == JsonToken.NULL;
            if (isNull)
            {
                in.skipValue();
            }
        } catch (MalformedJsonException | EOFException | MalformedURLException | UnknownHostException e)
        {
            // The four declared exception types pass through unchanged, and any other IOException
            // from peek or skipValue is wrapped in MalformedJsonException, so read throws only
            // what it declares.
            throw e;
        } catch (IOException e)
        {
            throw new MalformedJsonException(e);
        }
        if (isNull)
        {
            return null;
        } else
        {
            CIAMAuthority authority = new CIAMAuthority();
            authority.RemoteActionCompatParcelizer(gson, in, metadataType);
            return authority;
        }
    }
}
