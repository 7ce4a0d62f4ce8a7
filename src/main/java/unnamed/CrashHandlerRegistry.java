/*
 * Installs a process-wide uncaught-exception handler that passes each crash to weakly held
 * handlers and then to the default handler that existed before. The singleton captures that
 * previous default in a field initializer, which runs before the constructor replaces it, so the
 * forwarder can chain to it.
 */
package unnamed;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class CrashHandlerRegistry {
    public static CrashHandlerRegistry instance;
    public final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    /**
     * Keys are held weakly, so a handler drops out of the set once nothing else references it; the
     * Void values carry nothing.
     */
    public final Map<Thread.UncaughtExceptionHandler, Void> handlers = new WeakHashMap<>();

    public CrashHandlerRegistry() {
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionForwarder());
    }

    /**
     * Synchronized so concurrent first calls create the registry, and install the forwarder, only
     * once.
     */
    public static synchronized CrashHandlerRegistry getInstance() {
        if (instance == null) {
            instance = new CrashHandlerRegistry();
        }
        return instance;
    }

    public final Set<Thread.UncaughtExceptionHandler> getHandlers() {
        synchronized (handlers) {
            // Returns the map's live key view rather than a copy.
            return handlers.keySet();
        }
    }

    public final class ExceptionForwarder implements Thread.UncaughtExceptionHandler {
        public ExceptionForwarder() {
        }

        // Passes the exception to every registered handler, then to the previous default handler.
        @Override
        public final void uncaughtException(Thread t, Throwable throwable) {
            for (Thread.UncaughtExceptionHandler handler : CrashHandlerRegistry.this.getHandlers()) {
                try {
                    // A failing handler's exception is swallowed so the remaining handlers and the
                    // previous default still run.
                    handler.uncaughtException(t, throwable);
                } catch (Throwable ignored) {
                }
            }

            Thread.UncaughtExceptionHandler previous = CrashHandlerRegistry.this.defaultHandler;
            if (previous != null) {
                try {
                    previous.uncaughtException(t, throwable);
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
