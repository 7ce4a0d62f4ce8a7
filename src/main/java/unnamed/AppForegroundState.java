/*
 * Foreground states, each paired with an integer code held in a public field.
 */
package unnamed;

public enum AppForegroundState {
    UNKNOWN(-1),
    FOREGROUND(0),
    BACKGROUND(2);

    public int value;

    AppForegroundState(int value) {
        this.value = value;
    }
}
