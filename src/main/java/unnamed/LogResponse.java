package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

import org.json.JSONException;
import org.json.JSONObject;

/** The CCT log server's answer: how long to wait before the next upload. */
public final class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    // Reads the JSON answer; a missing nextRequestWaitMillis is 0.
    public static LogResponse fromReader(Reader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        BufferedReader lines = new BufferedReader(reader);
        for (String line = lines.readLine(); line != null; line = lines.readLine()) {
            text.append(line);
        }
        try {
            return new LogResponse(new JSONObject(text.toString()).optLong("nextRequestWaitMillis", 0L));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
