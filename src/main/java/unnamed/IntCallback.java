package unnamed;

/** Receives an int value. */
public interface IntCallback {
    void onValue(int value);
}
