/*
 * Declares registration and removal of listeners of the nested, memberless Listener type.
 */
package unnamed;

public interface Listenable
{

    void addListener(Listener listener);

    void removeListener(Listener listener);

    interface Listener {

    }

}
