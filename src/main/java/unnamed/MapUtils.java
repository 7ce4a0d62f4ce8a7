/*
 * Returns an empty map for any DataSource, ignoring the argument.
 */
package unnamed;

import androidx.media2.exoplayer.external.upstream.DataSource;

import java.util.Collections;
import java.util.Map;

public abstract class MapUtils
{
    public static Map emptyMap(DataSource dataSource)
    {
        return Collections.emptyMap();
    }

}
