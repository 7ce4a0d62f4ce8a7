/*
 * Stand-in for Firebase Components' component factory (ComponentFactory, under the app's name), which no registry serves here.
 */
package unnamed;

public interface ComponentCreator {
    Object create(DependencyContainer container);
}
