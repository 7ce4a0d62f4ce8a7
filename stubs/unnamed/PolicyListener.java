/*
 * Stand-in for an analytics SDK's internal (what a policy asks its module to do, under the app's name), which no registry serves.
 */
package unnamed;

public interface PolicyListener {
    void onProcess(Request request);

    void onForward(Request request);

    void onSubmit(Runnable runnable);
}
