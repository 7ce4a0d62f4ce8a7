/*
 * Reads a byte range of a file descriptor as a media DataSource, and createFactory makes sources
 * that all share one descriptor, offset, length and lock object. open sets the absolute read
 * position and byte budget. read repositions the descriptor under the lock before each read and
 * shrinks the budget. close releases the stream and ends the transfer, and open must come before
 * read.
 */
package unnamed;

import androidx.media2.exoplayer.external.upstream.BaseDataSource;
import androidx.media2.exoplayer.external.upstream.DataSource;
import androidx.media2.exoplayer.external.upstream.DataSpec;
import androidx.media2.exoplayer.external.util.Assertions;

import android.annotation.SuppressLint;
import android.net.Uri;

import java.io.EOFException;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A {@link DataSource} that reads from a file descriptor, starting at a given offset.
 */
@SuppressLint("RestrictedApi")
public class FileDataSource extends BaseDataSource {
    public final FileDescriptor fileDescriptor;
    public final long fileLength;
    public final long startOffset;
    public final Object lock;

    public long position;
    public long bytesRemaining;
    public InputStream inputStream;
    public boolean opened;
    public Uri uri;

    /**
     * Creates an instance.
     */
    public FileDataSource(final FileDescriptor fileDescriptor, final long startOffset, final long fileLength, final Object lock) {
        super(/* isNetwork= */ false);
        this.fileDescriptor = fileDescriptor;
        this.startOffset = startOffset;
        this.fileLength = fileLength;
        this.lock = lock;
    }

    public static DataSource.Factory createFactory(final FileDescriptor fileDescriptor,
                                        final long startOffset, final long fileLength, final Object lock) {
        // Every source from this factory reuses the same descriptor and lock, so reads from
        // several sources are serialized.
        return new DataSource.Factory() {
            @Override
            public DataSource createDataSource() {
                return new FileDataSource(fileDescriptor, startOffset, fileLength, lock);
            }
        };
    }

    @Override
    public long open(DataSpec dataSpec) {
        uri = dataSpec.uri;
        transferInitializing(dataSpec);

        // The stream reads at the descriptor's shared file offset, which is why read seeks before
        // every read instead of open skipping ahead here.
        inputStream = new FileInputStream(fileDescriptor);

        // The budget is the explicit length if given, else fileLength minus the requested position
        // (1000 and 200 give 800), else -1 for unbounded.
        if (dataSpec.length != -1L) {
            bytesRemaining = dataSpec.length;
        } else {
            if (fileLength != -1L) {
                bytesRemaining = fileLength - dataSpec.position;
            } else {
                bytesRemaining = -1L;
            }
        }

        // This is the absolute offset in the descriptor: startOffset 50 plus position 200 reads
        // from 250.
        position = startOffset + dataSpec.position;
        opened = true;

        transferStarted(dataSpec);
        return bytesRemaining;
    }

    @Override
    public void close() throws IOException {
        uri = null;
        try {
            // The finally block clears the stream and calls transferEnded only when open had run,
            // so a second close reports nothing.
            if (inputStream != null) {
                inputStream.close();
            }
        } finally {
            inputStream = null;
            if (opened) {
                opened = false;
                transferEnded();
            }
        }
    }

    @Override
    public Uri getUri() {
        Uri uri = this.uri;
        Assertions.checkNotNull(uri);
        return uri;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        // A zero-length request returns 0 even at the end, and a spent budget returns -1 for end
        // of input.
        if (readLength == 0) {
            return 0;
        } else if (bytesRemaining == 0) {
            return -1;
        }

        if (bytesRemaining != -1L) {
            // The clamp keeps a read inside the budget, so with 300 left and 1000 requested at
            // most 300 are read.
            readLength = (int) Math.min(bytesRemaining, readLength);
        }

        int bytesRead;
        synchronized (lock) {
            // Position the descriptor before every read, as it is shared by everyone holding the lock.
            Files.seek(fileDescriptor, position);

            InputStream inputStream = this.inputStream;
            Assertions.checkNotNull(inputStream);
            bytesRead = inputStream.read(buffer, offset, readLength);
            // Reaching the end before the budget is spent throws EOFException, while in the
            // unbounded case it is a normal -1.
            if (bytesRead == -1) {
                if (bytesRemaining != -1L) {
                    // Only throw an EOFException if we're not in the unbounded case.
                    throw new EOFException();
                }
                return -1;
            }
            position += bytesRead;
        }

        if (bytesRemaining != -1L) {
            bytesRemaining -= bytesRead;
        }
        bytesTransferred(bytesRead);

        return bytesRead;
    }
}
