/*
 * Stand-in for Firebase Components' container (ComponentContainer, under the app's name): dependencies by class, which no registry serves here.
 */
package unnamed;

public interface DependencyContainer {
    <T> T get(Class<T> type);
}
