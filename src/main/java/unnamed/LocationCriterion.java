/*
 * Ad placement built from a DisposableListener whose type is LOCATION.
 */
package unnamed;

public final class LocationCriterion extends BaseAdPlacement {

  public LocationCriterion(DisposableListener listener) {
    super(listener);
  }

  @Override
  public final AdPlacementType getType() {
    return AdPlacementType.LOCATION;
  }
}
