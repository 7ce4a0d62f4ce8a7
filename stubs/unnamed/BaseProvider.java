/*
 * Stand-in for an analytics SDK's internal (a named source of data that tells its observers, under the app's name), which no registry serves.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaseProvider<T> {
    public interface Observer<T> {
        void onData(T data);
    }

    public final String name;
    private final List<Observer<T>> observers = new CopyOnWriteArrayList<>();

    public BaseProvider(String name) {
        this.name = name;
    }

    public void subscribe(Observer<T> observer) {
        observers.add(observer);
    }

    protected void notifyObservers(T data) {
        for (Observer<T> observer : observers) {
            observer.onData(data);
        }
    }
}
