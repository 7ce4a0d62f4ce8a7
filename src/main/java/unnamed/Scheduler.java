package unnamed;

/**
 * A scheduler of {@link Request}s that can queue, defer or reject them.
 */
public interface Scheduler {

    /**
     * A classification of a request.
     */
    public enum State {
        /**
         * A request has been queued.
         */
        QUEUED,
        /**
         * A request has been rejected.
         */
        ERROR,
        /**
         * A request has been deferred.
         */
        DEFERRED
    }

    /**
     * Classifies a {@link Request}.
     *
     * @param request
     *            {@link Request} to classify.
     * @return The {@link State}.
     */
    State onAccept(Request request);

    /**
     * Reclassifies the {@link Request}.
     *
     * @param request
     *            {@link Request} to reclassify.
     * @return The {@link State}.
     */
    State onDefer(Request request);

    /**
     * Notifies the scheduler of a completed {@link Task}.
     *
     * @param task
     *            The completed {@link Task}.
     */
    void onComplete(Task task);
}
