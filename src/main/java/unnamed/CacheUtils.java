package unnamed;

import android.content.Context;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** The app's thumbnail cache folder and file names for it. */
public class CacheUtils {
    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "album");
        dir.mkdirs();
        return dir;
    }

    /** A file name from an address: its MD5 in hex. */
    public static String getFileName(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return String.valueOf(url.hashCode());
        }
    }
}
