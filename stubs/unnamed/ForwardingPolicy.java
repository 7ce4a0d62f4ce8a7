/*
 * Stand-in for an analytics SDK's internal (the policy that has every request processed, under the app's name), which no registry serves.
 */
package unnamed;

public class ForwardingPolicy implements Policy {
    private final PolicyListener listener;

    public ForwardingPolicy(PolicyListener listener) {
        this.listener = listener;
    }

    @Override
    public void apply(Request request) {
        listener.onProcess(request);
    }
}
