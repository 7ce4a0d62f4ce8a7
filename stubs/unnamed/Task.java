/*
 * Stand-in for an analytics SDK's internal (a finished piece of scheduled work, under the app's name), which no registry serves.
 */
package unnamed;

public class Task {
    public final Request request;

    public Task(Request request) {
        this.request = request;
    }
}
