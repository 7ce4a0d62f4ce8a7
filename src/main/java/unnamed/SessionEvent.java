/*
 * Names the two session boundaries, start and end, with no data attached.
 */
package unnamed;

public enum SessionEvent {
    SESSION_START,
    SESSION_END;

    private SessionEvent() {
    }
}
