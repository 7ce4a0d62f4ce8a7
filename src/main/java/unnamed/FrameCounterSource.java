package unnamed;

/**
 * Placement of type {@link AdPlacementType#FRAME_COUNTER}.
 */
public final class FrameCounterSource extends BaseAdPlacement {

    /**
     * Creates a new frame counter source.
     *
     * @param adListener ad listener
     */
    public FrameCounterSource(DisposableListener adListener) {
        super(adListener);
    }

    /**
     * Increments the stored frame counter and returns a source for the new value.
     */
    public static FrameCounterSource createNextFrameCounter() {
        final String FRAME_COUNTER_KEY = "frame.counter";
        long currentCount = PrefsStore.getLong(FRAME_COUNTER_KEY, 0L) + 1L;
        PrefsStore.putLong(FRAME_COUNTER_KEY, currentCount);

        FrameCounterImpl adListener = new FrameCounterImpl(currentCount);
        return new FrameCounterSource(adListener);
    }

    @Override
    public final AdPlacementType getType() {
        return AdPlacementType.FRAME_COUNTER;
    }

}
