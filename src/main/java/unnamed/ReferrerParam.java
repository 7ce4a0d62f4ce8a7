/*
 * A referrer placement that hands its listener to the base constructor.
 */
package unnamed;

/**
 * 리퍼러 정보 제공을 위한 클래스
 */
@SuppressWarnings("unused")
public final class ReferrerParam extends BaseAdPlacement {

	public ReferrerParam(DisposableListener listener) {
		super(listener);
	}

	@Override
	public final AdPlacementType getType() {
		// Fixed type, whatever listener was given.
		return AdPlacementType.REFERRER;
	}
}
