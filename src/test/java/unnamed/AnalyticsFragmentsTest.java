/*
 * Exercises small analytics pieces in isolation: events serialised to JSON, placement types, a
 * priority comparator, a request policy module, error reporters, frame listeners posting to a
 * shared EventBus, an origin-capping rule, a versioned serializer and component factories. Several
 * subjects keep static or singleton state, such as the reporter's enabled flag, the EventBus
 * instance, the rule's origin set and the frame counter. The tests therefore reset or unregister
 * what they change, clear state before use, or assert only relative values, as the frame counter
 * check does.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.firebase.components.ComponentContainer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The analytics SDK's events and placements: the JSON they write and the types they report. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsFragmentsTest {
    @Test
    public void eventsWriteTheirJsonKeys() throws Exception {
        // A negative orientation is written as 0, and a network status of -5 is written as -1.
        assertEquals(0, new AppOrientation(-3).toJson().getInt("fl.app.orientation"));
        assertEquals(-1, new NetworkStatusEvent(-5).toJson().getInt("fl.network.status"));
        // An empty key is left out of the JSON, not written as an empty string.
        JSONObject noKey = new NotificationEvent("", true).toJson();
        assertFalse(noKey.has("fl.notification.key"));
        assertEquals("daily", new NotificationEvent("daily", false).toJson().getString("fl.notification.key"));
        // With 100 and 50 the end comes before the start and is omitted; with 100 and 150 the end,
        // 150, is written.
        JSONObject early = new SessionStateEvent(7, 100, 50, 2).toJson();
        assertFalse("an end before the start is left out", early.has("fl.session.elapsed.end.time"));
        assertEquals(150, new SessionStateEvent(7, 100, 150, 2).toJson().getLong("fl.session.elapsed.end.time"));
    }

    @Test
    public void placementsReportTheirTypesAndTheFrameCounterCounts() throws Exception {
        assertEquals(AdPlacementType.REFERRER, new ReferrerParam(new AppOrientation(1)).getType());
        assertEquals(AdPlacementType.LOCATION, new LocationCriterion(new AppOrientation(1)).getType());
        // The counter runs across every call in the process, so only the step between two
        // consecutive frames, +1, is checked.
        FrameCounterSource first = FrameCounterSource.createNextFrameCounter();
        FrameCounterSource second = FrameCounterSource.createNextFrameCounter();
        assertEquals(AdPlacementType.FRAME_COUNTER, second.getType());
        assertEquals(first.payload.toJson().getLong("fl.frame.counter") + 1, second.payload.toJson().getLong("fl.frame.counter"));
    }

    /**
     * A CounterBase with the given counter and an execute that does nothing, used only as an item
     * for the comparator to sort.
     */
    private static CounterBase node(int counter) {
        CounterBase node = new CounterBase() {
            @Override
            public void execute() {
            }
        };
        node.counter = counter;
        return node;
    }

    @Test
    public void priorityComparatorOrdersByTheNodesCounter() {
        // Counters 5, a wrapped 1, a plain lambda and 3 sort to wrapped 1, 3, 5, lambda: the
        // wrapper reports its inner node's counter, and a plain Runnable gets Integer.MAX_VALUE,
        // so it sorts last.
        java.util.List<Runnable> queue = new java.util.ArrayList<>(java.util.Arrays.asList(node(5), new WrappedRunnable(node(1)), () -> { }, node(3)));
        queue.sort(new PriorityComparator());
        assertEquals(1, PriorityComparator.getPriority(queue.get(0)));
        assertEquals(3, PriorityComparator.getPriority(queue.get(1)));
        assertEquals(Integer.MAX_VALUE, PriorityComparator.getPriority(queue.get(3)));
    }

    @Test
    public void policyModuleProcessesAndForwardsEachRequestInOrder() throws Exception {
        // The scheduler answers QUEUED to every accept and DEFERRED to every defer, and ignores
        // completions.
        PolicyModule module = new PolicyModule(new Scheduler() {
            @Override
            public State onAccept(Request request) {
                return State.QUEUED;
            }

            @Override
            public State onDefer(Request request) {
                return State.DEFERRED;
            }

            @Override
            public void onComplete(Task task) {
            }
        });
        Request first = new Request("first");
        Request second = new Request("second");
        module.enqueue(first);
        module.enqueue(second);
        // dispatch returns the state the scheduler's onAccept gave.
        assertEquals(Scheduler.State.QUEUED, module.dispatch(new Request("third")));
        // Waiting on a no-op task's future acts as a barrier before forwarded and processed are
        // read; only the two enqueued requests, in enqueue order, are expected in forwarded.
        module.submit(() -> { }).get();
        assertEquals(java.util.Arrays.asList(first, second), module.forwarded);
        assertEquals(first, module.processed.get(0));
    }

    @Test
    public void errorReportersTellTheirObserversOnlyWhenEnabled() {
        java.util.List<String> seen = new java.util.ArrayList<>();
        FlurryErrorReporter flurry = new FlurryErrorReporter();
        flurry.subscribe(event -> seen.add(event.name));
        // enabled is static, so it is set back to false after the "on" call; "off", logged while
        // disabled, must not reach the subscriber.
        FlurryErrorReporter.enabled = false;
        flurry.logError("off");
        FlurryErrorReporter.enabled = true;
        flurry.logErrorWithCause("on", "message", new IllegalStateException());
        FlurryErrorReporter.enabled = false;
        assertEquals(java.util.Collections.singletonList("on"), seen);

        UncaughtErrorReporter crashes = new UncaughtErrorReporter();
        crashes.subscribe(report -> seen.add(report.errorId + " " + report.exceptionClassName));
        // captureEnabled starts false, so this first exception is not reported.
        crashes.uncaughtException(Thread.currentThread(), new IllegalStateException("ignored"));
        crashes.captureEnabled = true;
        crashes.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        // The report reads "uncaught" plus the exception class name; the message "boom" is not
        // part of it.
        assertEquals("uncaught java.lang.IllegalStateException", seen.get(1));
        assertEquals(2, seen.size());
    }

    @Test
    public void framesArePostedToTheEventBusAndOriginsAreCappedAtTen() {
        java.util.List<Object> posted = new java.util.ArrayList<>();
        EventBus.Subscriber subscriber = posted::add;
        // EventBus is a singleton, so the subscriber is removed before asserting, keeping other
        // tests from adding to this list.
        EventBus.getInstance().register(subscriber);
        new ReportingFrameListener().onFrame(new ReportingFrameData("report"));
        new SessionPropertyObserver().onFrame(new SessionPropertyData().put("app", "theme", "dark"));
        // A null frame posts nothing, so three calls give two posts.
        new ReportingFrameListener().onFrame(null);
        EventBus.getInstance().unregister(subscriber);
        assertEquals(2, posted.size());
        // The properties payload nests maps: "app" maps to a map in which "theme" is "dark".
        assertEquals("dark", ((SessionPropertiesFrame) posted.get(1)).payload.properties.get("app").get("theme"));

        OriginAttributeDropRule rule = new OriginAttributeDropRule();
        // origins is static and is cleared so that entries left by other tests do not count.
        OriginAttributeDropRule.origins.clear();
        // Ten distinct origins, o0 to o9, are allowed; an eleventh new one is dropped; o3, already
        // seen, is still allowed; and a different attribute key is not capped.
        for (int i = 0; i < 10; i++) {
            assertEquals(AttributeRule.Result.ALLOW, rule.evaluate(new AttributeEvent(AttributeKeys.ORIGIN_ATTRIBUTE, new OriginValue("o" + i))));
        }
        assertEquals(AttributeRule.Result.DROP, rule.evaluate(new AttributeEvent(AttributeKeys.ORIGIN_ATTRIBUTE, new OriginValue("o10"))));
        assertEquals(AttributeRule.Result.ALLOW, rule.evaluate(new AttributeEvent(AttributeKeys.ORIGIN_ATTRIBUTE, new OriginValue("o3"))));
        assertEquals(AttributeRule.Result.ALLOW, rule.evaluate(new AttributeEvent("other", "x")));
    }

    @Test
    public void versionedSerializerWritesItsSignatureAndVersionAndRejectsOthers() throws Exception {
        Serializer<String> text = new Serializer<String>() {
            @Override
            public void write(java.io.OutputStream stream, String model) throws java.io.IOException {
                new java.io.DataOutputStream(stream).writeUTF(model);
            }

            @Override
            public String read(java.io.InputStream stream) throws java.io.IOException {
                return new java.io.DataInputStream(stream).readUTF();
            }
        };
        // Signature "model", version 2; the lambda returns the same body serializer for any
        // version.
        VersionedSerializer<String> serializer = new VersionedSerializer<>("model", 2, version -> text);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        serializer.write(out, "hello");
        assertEquals("hello", serializer.read(new java.io.ByteArrayInputStream(out.toByteArray())));
        try {
            // Reading the same bytes under the signature "other" must throw IOException; a normal
            // return reaches fail().
            new VersionedSerializer<>("other", 2, version -> text).read(new java.io.ByteArrayInputStream(out.toByteArray()));
            org.junit.Assert.fail("a foreign signature is refused");
        } catch (java.io.IOException expected) {
        }
    }

    @Test
    public void componentFragmentsBuildTheirObjects() {
        // The container returns null for every type; the factory is only checked for storing it.
        ComponentContainer container = new ComponentContainer() {
            @Override
            public <T> T get(Class<T> type) {
                return null;
            }
        };
        Object component = AbtComponentFactory.getInstance().create(container);
        assertEquals(container, ((com.google.firebase.abt.component.AbtRegistrar.AbtComponent) component).container);
        assertEquals(java.util.Collections.emptySet(), EmptySetProvider.getInstance().get());
        // The Kotlin class looked up for String must report the simple name "String".
        assertEquals("String", ReflectionHolder.getKotlinClass(String.class).getSimpleName());
    }
}
