/*
 * Stand-in for an analytics SDK's internal (the ids of error kinds, under the app's name), which no registry serves.
 */
package unnamed;

public enum ErrorIdType {
    UNCAUGHT_EXCEPTION_ID("uncaught");

    public final String id;

    ErrorIdType(String id) {
        this.id = id;
    }
}
