package o;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.microsoft.identity.common.java.eststelemetry.LastRequestTelemetry;

import java.io.EOFException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class TelemetryTypeAdapter extends GoogleSignInClient implements getIconUrl {
    private Gson gson;
    private ApplicationMetadata metadata;
    private setCurrentBreakClipTimeInMs factory;

    public TelemetryTypeAdapter(Gson gson, ApplicationMetadata configuredMetadata, setCurrentBreakClipTimeInMs configuredFactory) {
        this.gson = gson;
        this.metadata = configuredMetadata;
        this.factory = configuredFactory;
    }

    @Override // o.GoogleSignInClient
    public final void write(getImpliedScopes out, Object object) throws IOException {
        if (object == null) {
            out.AudioAttributesImplApi26Parcelizer();
        } else {
            ((LastRequestTelemetry) object).IconCompatParcelizer(this.gson, out, this.factory);
        }
    }

    @Override // o.GoogleSignInClient
    public final Object read(GoogleSignInResult in) throws MalformedJsonException, EOFException, MalformedURLException, UnknownHostException {
        // skipValue consumes the JSON null so the reader moves past it before returning.
        if (in.peek() == getExtensionType.NULL) {
            in.skipValue();
            return null;
        }
        // Reading uses metadata, while writing uses factory. Both come from the constructor.
        LastRequestTelemetry representation = new LastRequestTelemetry();
        representation.AudioAttributesCompatParcelizer(this.gson, in, this.metadata);
        return representation;
    }
}
