/*
 * Stand-in for Firebase Inject's provider (Provider, under the app's name), which no registry serves here.
 */
package unnamed;

public interface ObjectProvider {
    Object get();
}
