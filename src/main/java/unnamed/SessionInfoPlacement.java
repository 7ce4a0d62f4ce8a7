/*
 * An ad placement of type SESSION_INFO; everything else comes from BaseAdPlacement.
 */
package unnamed;

public final class SessionInfoPlacement extends BaseAdPlacement {

    public SessionInfoPlacement(PlacementParams params) {
        super(params);
    }

    @Override
    public final AdPlacementType getType() {
        return AdPlacementType.SESSION_INFO;
    }
}
