/*
 * Ad placement built from a LocaleConfig whose type is LOCALE.
 */
package unnamed;

public final class LocaleCriterion extends BaseAdPlacement {

    public LocaleCriterion(LocaleConfig config) {
        super(config);
    }

    @Override
    public final AdPlacementType getType() {
        return AdPlacementType.LOCALE;
    }

}
