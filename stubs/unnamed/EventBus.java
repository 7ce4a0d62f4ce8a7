/*
 * Stand-in for an analytics SDK's internal (the bus that carries events to their senders, under the app's name), which no registry serves.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    public interface Subscriber {
        void onEvent(Object event);
    }

    private static final EventBus instance = new EventBus();
    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    public static EventBus getInstance() {
        return instance;
    }

    public void register(Subscriber subscriber) {
        subscribers.add(subscriber);
    }

    public void unregister(Subscriber subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        for (Subscriber subscriber : subscribers) {
            subscriber.onEvent(event);
        }
    }
}
