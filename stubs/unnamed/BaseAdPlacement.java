/*
 * Stand-in for an analytics SDK's internal (a placement: its type and its payload, under the app's name), which no registry serves.
 */
package unnamed;

public abstract class BaseAdPlacement {
    public final DisposableListener payload;

    protected BaseAdPlacement(DisposableListener payload) {
        this.payload = payload;
    }

    public abstract AdPlacementType getType();
}
