package unnamed;

import android.os.Handler;

/** Sends a message to a handler after a delay, from its own thread. */
public class DelayedMessage implements Runnable {
    private final Handler handler;
    private final int what;
    private final long delayMillis;
    private final Object payload;

    public DelayedMessage(Handler handler, int what, long delayMillis, Object payload) {
        this.handler = handler;
        this.what = what;
        this.delayMillis = delayMillis;
        this.payload = payload;
    }

    @Override
    public void run() {
        handler.sendMessageDelayed(handler.obtainMessage(what, payload), delayMillis);
    }
}
