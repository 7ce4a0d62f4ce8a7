/*
 * Builds an AlbumFile for one path from what the file system reports, or returns null when the
 * file is missing. The media type comes from a MIME type guessed from the file name alone, not
 * from the file's contents.
 */
package unnamed;

import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.net.URLConnection;

/** Describes a file of the album as an AlbumFile: path, type, size and date. */
public class AlbumLoader {
    public AlbumFile load(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        AlbumFile albumFile = new AlbumFile();
        albumFile.setPath(path);
        // A file with no parent directory gets an empty bucket name instead of throwing on
        // getName.
        albumFile.setBucketName(file.getParentFile() == null ? "" : file.getParentFile().getName());
        String mime = URLConnection.guessContentTypeFromName(file.getName());
        albumFile.setMimeType(mime);
        // A name with no guessable MIME type leaves mime null and is stored as an image; only a
        // type starting with "video" becomes TYPE_VIDEO.
        albumFile.setMediaType(mime != null && mime.startsWith("video") ? AlbumFile.TYPE_VIDEO : AlbumFile.TYPE_IMAGE);
        albumFile.setSize(file.length());
        // lastModified is in milliseconds since the epoch, and is 0 when it can't be read.
        albumFile.setAddDate(file.lastModified());
        return albumFile;
    }
}
