// Stand-in for the operator's sign-in service (not rebuilt): a user's name and password, checked by the backend stand-in, give an access token.
package signin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class SignInService {

    /** The sign-in refused the user, or could not be reached. */
    public static final class SignInException extends Exception {
        public SignInException(String message) {
            super(message);
        }
    }

    private SignInService() {
    }

    /**
     * Signs the user in; blocks, so call it off the main thread. The service is the backend at the
     * setting bttv.backend.url, as for the native core.
     *
     * @return the access token
     */
    public static String signIn(String username, String password) throws SignInException {
        JsonObject request = new JsonObject();
        request.addProperty("username", username);
        request.addProperty("password", password);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    System.getProperty("bttv.backend.url", "http://localhost:8321") + "/signin").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            try (InputStream in = status < 300 ? connection.getInputStream() : connection.getErrorStream()) {
                JsonObject answer = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                        .getAsJsonObject();
                if (status >= 300) {
                    throw new SignInException(answer.get("description").getAsString());
                }
                return answer.get("accessToken").getAsString();
            }
        } catch (IOException | RuntimeException e) {
            throw new SignInException("The sign-in service cannot be reached: " + e.getMessage());
        }
    }
}
