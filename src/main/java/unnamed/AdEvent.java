/*
 * Lists the ad lifecycle events, from loading and opening through clicking, closing and watching.
 */
package unnamed;

/**
 * 광고 이벤트 타입
 */
public enum AdEvent 
{
	AdLoadStart,
	AdLoadSuccess,
	AdLoadFailed,
	AdOpen,
	AdClick,
	AdClose,
	AdWatchFinish,
	AdWatchFailed
}
