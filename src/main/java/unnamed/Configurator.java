/*
 * Applies settings to an object of type T, using the given Android Context.
 */
package unnamed;

import android.content.Context;

public interface Configurator<T>
{
    void configure(Context ctx, T t);
}
