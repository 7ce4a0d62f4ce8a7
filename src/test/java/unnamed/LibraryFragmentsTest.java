/*
 * Tests three pieces on their own. A three-entry cache must evict the least recently used key. A
 * SerialExecutor must pass tasks to the executor it wraps one at a time. A crash-handler registry
 * must run its handlers before the default uncaught-exception handler it replaced.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The library fragments in unnamed/ that compute something on their own. */
public class LibraryFragmentsTest {

    @Test
    public void sizeBoundedCacheEvictsLeastRecentlyUsed() {
        // Collects the keys given to onEntryEvicted, in the order they are evicted.
        List<String> evicted = new ArrayList<>();
        SizeBoundedCache<String, String> cache = new SizeBoundedCache<String, String>(3) {
            @Override
            public void onEntryEvicted(String key, String value) {
                evicted.add(key);
            }
        };
        cache.put("a", "1");
        cache.put("b", "2");
        cache.put("c", "3");
        // Reading "a" makes it the most recently used entry. The order goes from a, b, c to b, c,
        // a, so when "d" overflows the capacity of 3, "b" is the one evicted.
        cache.get("a");
        cache.put("d", "4");
        assertEquals(List.of("b"), evicted);
        assertNull(cache.get("b"));
        assertEquals("1", cache.get("a"));
        cache.evictAll();
        // After evictAll the size field is expected to be back to 0.
        assertEquals(0, cache.size);
    }

    @Test
    public void serialExecutorRunsTasksOneAfterAnother() {
        ArrayDeque<Runnable> queued = new ArrayDeque<>();
        // The wrapped executor only queues tasks, so the test decides when each one runs by
        // draining the queue itself.
        SerialExecutor executor = new SerialExecutor(queued::add);
        List<Integer> order = new ArrayList<>();
        executor.execute(() -> order.add(1));
        executor.execute(() -> order.add(2));
        assertEquals("only the first task is handed on", 1, queued.size());
        // Running a handed-on task is what lets the SerialExecutor pass on the next one, so the
        // queue refills until both tasks have run.
        while (!queued.isEmpty()) {
            queued.poll().run();
        }
        assertEquals(List.of(1, 2), order);
    }

    @Test
    public void crashHandlerRegistryForwardsToHandlersThenPrevious() {
        // The default handler is shared by the whole process, so it is saved here and restored in
        // the finally block for other tests.
        Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();
        List<String> calls = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> calls.add("previous"));
        try {
            CrashHandlerRegistry registry = new CrashHandlerRegistry();
            Thread.UncaughtExceptionHandler handler = (t, e) -> calls.add("registered");
            // A handler is registered by putting it as a key with a null value.
            registry.handlers.put(handler, null);
            RuntimeException crash = new RuntimeException("boom");
            // Expects the registry's constructor to have replaced the handler set above. Its
            // handler must call the registered handler first and then forward to the previous one.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertEquals(List.of("registered", "previous"), calls);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(saved);
        }
    }
}
