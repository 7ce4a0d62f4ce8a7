package unnamed;

import androidx.media2.exoplayer.external.util.Assertions;

import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps listeners, each paired with the Handler it is called on, and delivers events by posting
 * them to those handlers. remove marks a holder released, so events that were already posted but
 * have not yet run are dropped.
 */
public final class ListenerSet<T> {

  public interface Event<S> {

    void invoke(S listener);
  }

  public static final class ListenerHolder<T> {

    public final T listener;

    public final Handler handler;

    public boolean released;

    public ListenerHolder(Handler handler, T listener) {
      this.handler = handler;
      this.listener = listener;
    }

    public void invoke(Event<T> event) {
      handler.post(() -> {
        // Check in case removal occurred before the handler message executed.
        if (!released) {
          event.invoke(listener);
        }
      });
    }

    public void release() {
      released = true;
    }
  }

  public final CopyOnWriteArrayList<ListenerHolder<T>> listeners;

  public ListenerSet() {
    listeners = new CopyOnWriteArrayList<>();
  }

  public void add(Handler handler, T listener) {
    Assertions.checkArgument(handler != null && listener != null);
    // Removing first means that adding a listener again replaces its handler instead of adding a
    // duplicate.
    remove(listener);
    listeners.add(new ListenerHolder<>(handler, listener));
  }

  public void remove(T listener) {
    for (ListenerHolder<T> listenerHolder : listeners) {
      // This matches by identity, not equals, and the copy-on-write list allows removal during
      // this loop.
      if (listenerHolder.listener == listener) {
        listenerHolder.release();
        listeners.remove(listenerHolder);
      }
    }
  }

  public void invokeAll(Event<T> invoker) {
    for (ListenerHolder<T> holder : listeners) {
      holder.invoke(invoker);
    }
  }
}
