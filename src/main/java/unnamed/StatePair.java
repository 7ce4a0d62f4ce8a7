package unnamed;

/**
 * StatePair, AppForegroundState 쌍 객체
 * AppForegroundState 의 변화를 추적하기 위해 사용함
 */
public final class StatePair {

    public final AppForegroundState previous;
    public final AppForegroundState current;

    public StatePair(AppForegroundState prev, AppForegroundState curr) {
        this.previous = prev;
        this.current = curr;
    }

    @Override
    public final String toString() {
        return "Previous" + this.previous.toString() + "Current" + this.current.toString();
    }
}
