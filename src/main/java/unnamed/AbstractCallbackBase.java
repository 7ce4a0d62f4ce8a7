/*
 * Abstract base for DisposableListener implementations that adds no members of its own.
 */
package unnamed;

public abstract class AbstractCallbackBase implements DisposableListener {
}
