package unnamed;

public final class SafeQueue<E> extends AbstractSafeQueue<E> {

    // Not supported: always throws.
    public boolean offer(E e) {
        throw null;
    }
}
