/*
 * Abstracts a fetched response with a success check, content type, body stream and error text,
 * released through Closeable.
 */
package app.network;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public interface NetworkResponse extends Closeable {
    boolean isSuccessful();

    String getContentType();

    InputStream getInputStream() throws IOException;

    String getErrorMessage();
}
