package unnamed;

/** Called when an animation ends. */
public interface AnimatorStopListener {
    void onStop();
}
