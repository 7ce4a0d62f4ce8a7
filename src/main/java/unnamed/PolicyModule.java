/*
 * Runs requests through a list of policies as tasks on the module's work queue. enqueue submits a
 * task that applies every policy to the request and then forwards it. dispatch submits a
 * policy-only task and also returns the result of the base class's dispatch. Policies receive a
 * listener through which they can process, forward or submit work back through this module, and
 * the constructor installs a ForwardingPolicy with that listener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;

public final class PolicyModule extends BasePolicyModule
{
    public List<Policy> policies;
    public PolicyListener listener;

    public static Future submitRunnable(PolicyModule module, Runnable runnable) {
        return module.submit(runnable);
    }

    public static void notifyPolicies(PolicyModule module, Request request) {
        // Policies are applied in list order, starting with the ForwardingPolicy added in the
        // constructor.
        Iterator<Policy> iterator = module.policies.iterator();

        while (iterator.hasNext()) {
            Policy policy = iterator.next();
            policy.apply(request);
        }
    }

    public PolicyModule(Scheduler scheduler)
    {
        super("PolicyModule", scheduler);

        // The listener is built before the policy list because the ForwardingPolicy constructor
        // below needs it.
        listener = new PolicyListener()
        {
            public final void onProcess(Request request) {
                PolicyModule.this.process(request);
            }

            public final void onForward(Request request) {
                PolicyModule.this.forward(request);
            }

            public final void onSubmit(Runnable runnable) {
                submitRunnable(PolicyModule.this, runnable);
            }

        };

        policies = new ArrayList<>();
        policies.add(new ForwardingPolicy(listener));
    }

    public final void enqueue(final Request request) {
        submit(new BaseNode() {
            public final void execute() {
                notifyPolicies(PolicyModule.this, request);
                // Forwarding happens inside the same task, only after every policy has seen the
                // request.
                PolicyModule.this.forward(request);
            }
        });
    }

    public final Scheduler.State dispatch(final Request request) {
        submit(new BaseNode() {
            public final void execute() throws Exception {
                notifyPolicies(PolicyModule.this, request);
            }
        });
        return super.dispatch(request);
    }

}
