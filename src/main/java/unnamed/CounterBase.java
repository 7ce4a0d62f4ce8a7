/*
 * Gives each BaseNode subclass a mutable integer counter that starts at zero.
 */
package unnamed;

public abstract class CounterBase extends BaseNode {
    public int counter = 0;
}
