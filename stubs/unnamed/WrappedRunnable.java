/*
 * Stand-in for an analytics SDK's internal (a runnable wrapping another, under the app's name), which no registry serves.
 */
package unnamed;

public class WrappedRunnable implements Runnable {
    private final Runnable wrapped;

    public WrappedRunnable(Runnable wrapped) {
        this.wrapped = wrapped;
    }

    public Runnable getWrapped() {
        return wrapped;
    }

    @Override
    public void run() {
        wrapped.run();
    }
}
