/*
 * Moves a file descriptor's offset to an absolute position with lseek, and rethrows the platform's
 * ErrnoException as an IOException.
 */
package unnamed;

import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.FileDescriptor;
import java.io.IOException;

/** File descriptor positioning. */
public final class Files {
    private Files() {
    }

    public static void seek(FileDescriptor fileDescriptor, long position) throws IOException {
        try {
            Os.lseek(fileDescriptor, position, OsConstants.SEEK_SET);
        } catch (ErrnoException e) {
            throw new IOException(e);
        }
    }
}
