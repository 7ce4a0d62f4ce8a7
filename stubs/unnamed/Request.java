/*
 * Stand-in for an analytics SDK's internal (a request passed through the policy modules, under the app's name), which no registry serves.
 */
package unnamed;

public class Request {
    public final String name;

    public Request(String name) {
        this.name = name;
    }
}
