/*
 * Stand-in for an analytics SDK's internal (a rule applied to each request, under the app's name), which no registry serves.
 */
package unnamed;

public interface Policy {
    void apply(Request request);
}
