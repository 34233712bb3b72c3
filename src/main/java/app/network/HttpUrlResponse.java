/*
 * Wraps an HttpURLConnection as a NetworkResponse. Any 2xx status counts as success, and the body
 * is the connection's input stream. On failure, getErrorMessage builds text from the URL, the
 * status code and the error stream's contents. Closing the response disconnects the connection.
 */
package app.network;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import com.airbnb.lottie.utils.Logger;

public class HttpUrlResponse implements NetworkResponse {

    public final HttpURLConnection connection;

    public HttpUrlResponse(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public void close() {
        connection.disconnect();
    }

    @Override
    public boolean isSuccessful() {
        try {
            // Integer division keeps only the hundreds digit, so 204 gives 2 and succeeds while
            // 304 gives 3 and fails. An IOException while reading the code also counts as failure.
            return connection.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public String getContentType() {
        return connection.getContentType();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    @Override
    public String getErrorMessage() {
        try {
            if (isSuccessful()) {
                return null;
            } else {
                return "Unable to fetch "
                        + connection.getURL()
                        + ". Failed with "
                        + connection.getResponseCode()
                        + "\n"
                        + readErrorStream(connection);
            }
        } catch (IOException e) {
            Logger.warning("get error failed ", e);
            // If reading the status code or the error stream throws, the exception's own message
            // is returned instead.
            return e.getMessage();
        }
    }

    public final String readErrorStream(HttpURLConnection connection) throws IOException {
        InputStream errorStream = connection.getErrorStream();
        // no error body available
        if (errorStream == null) {
            return "";
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
        StringBuilder builder = new StringBuilder();
        try {
            String str;
            while ((str = reader.readLine()) != null) {
                // readLine strips line endings, so each line gets a newline back and the result
                // ends with one whenever any line was read.
                builder.append(str).append('\n');
            }
        } finally {
            try {
                reader.close();
            } catch (Exception e) {
            }
        }

        return builder.toString();
    }
}
