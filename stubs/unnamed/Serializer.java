/*
 * Stand-in for an analytics SDK's internal (a serializer of models, under the app's name), which no registry serves.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface Serializer<T> {
    void write(OutputStream stream, T model) throws IOException;

    T read(InputStream stream) throws IOException;
}
