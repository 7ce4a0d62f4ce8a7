/*
 * Stand-in for an analytics SDK's internal (a module that runs its work in order on its own thread and hands requests to its scheduler, under the app's name), which no registry serves.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BasePolicyModule {
    public final String name;
    public final Scheduler scheduler;
    public final List<Request> processed = new ArrayList<>();
    public final List<Request> forwarded = new ArrayList<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public BasePolicyModule(String name, Scheduler scheduler) {
        this.name = name;
        this.scheduler = scheduler;
    }

    public Future<?> submit(Runnable runnable) {
        return executor.submit(runnable);
    }

    public synchronized void process(Request request) {
        processed.add(request);
    }

    public synchronized void forward(Request request) {
        forwarded.add(request);
    }

    public Scheduler.State dispatch(Request request) {
        return scheduler.onAccept(request);
    }
}
