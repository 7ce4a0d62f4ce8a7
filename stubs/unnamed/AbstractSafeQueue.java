/*
 * Stand-in for an analytics SDK's internal (a queue base, under the app's name), which no registry serves.
 */
package unnamed;

public abstract class AbstractSafeQueue<E> {
    public abstract boolean offer(E e);
}
