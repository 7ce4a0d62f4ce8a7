/*
 * Keeps unlock state for filters and a shared purchase client, backed by preference keys read
 * through PrefsHelper and by a static in-memory list of lock ids. isLocked checks, in a fixed
 * order, a global flag, a stored id string, per-filter flags and expiry times, and a per-filter
 * timestamp written by saveLockFilterTime. updateLockId keeps the lock id list ordered so that
 * getLastLockId returns the most recently added id. getBilling lazily creates one Billing instance
 * whose public key depends on the running package name.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import org.solovyev.android.checkout.Billing;

import galdevio.camera.com.commonlib.BaseApplication;

public class UnlockManager {
	public static String unlockForeverKey = "UNLOCK_FOREVER_RESID";
	public static String unlockExpirationKey = "UNLOCK_RESID_EXPIRATION_DATE";
	public static Billing billing;
	
	/**
	 * Process-wide list ordered oldest first; entries are compared case-insensitively by
	 * updateLockId.
	 */
	public static ArrayList<String> lockIds = new ArrayList<String>();
	
	/**
	 * Removes the last case-insensitive match, then appends the id only when remove is true. For a
	 * list [a, b, c], calling it with "A" and true gives [b, c, A], and with false gives [b, c].
	 * Errors are swallowed.
	 */
	public static void updateLockId(String willRemoveLockId, boolean remove) {
		try {
			ensureLockList();
			for (int i = lockIds.size() - 1; i >= 0; --i) {
				if (lockIds.get(i).equalsIgnoreCase(willRemoveLockId)) {
					lockIds.remove(i);
					break;
				}
			}
			if (remove) {
				lockIds.add(willRemoveLockId);
			}
		} catch (Throwable e) {
		}
	}
	
	public static void markLockFilter(Context context, String filterTypeString) {
		saveLockFilterTime(context, filterTypeString, false);
	}
	
	/**
	 * Writes to the same key that isLocked reads in its last check, so the two must build it the
	 * same way.
	 */
	public static void saveLockFilterTime(Context context, String filterTypeString, boolean unlock) {
		String key = "newlockidfiltertype" + filterTypeString;
		if (unlock) {
			// -10086 marks the filter type as unlocked for good
			PrefsHelper.putLong(context, key, -10086L);
		} else {
			// A current timestamp makes isLocked return true until lockTime milliseconds have
			// passed since this call.
			PrefsHelper.putLong(context, key, System.currentTimeMillis());
		}
	}
	
	public static String getAllLockPrice(Context context, String defaultPrice) {
		return PrefsHelper.getString(context, "alllockprice", defaultPrice);
	}
	
	/**
	 * Recreates the list if the static field was set to null; every list reader calls this first.
	 */
	public static void ensureLockList() {
		if (lockIds == null) {
			lockIds = new ArrayList<String>();
		}
	}
	
	/**
	 * Returns the cached instance after the first call. BaseApplication.appContext must already be
	 * set, because the constructor and getPublicKey both use it.
	 */
	public static Billing getBilling() {
		if (billing != null) {
			return billing;
		}
		billing = new Billing(BaseApplication.appContext, new Billing.DefaultConfiguration() {
			@Override
			public String getPublicKey() {
				Context activityContext = BaseApplication.appContext;
				if (activityContext.getPackageName().equalsIgnoreCase(PackageIds.appPackage5)) {
					return "YOUR_PUBLIC_KEY_FOR_APP_PACKAGE_5";
				} else if (activityContext.getPackageName().equalsIgnoreCase(PackageIds.appPackage6)) {
					return "YOUR_PUBLIC_KEY_FOR_APP_PACKAGE_6";
				} else if (activityContext.getPackageName().equalsIgnoreCase(PackageIds.appPackage7)) {
					return "YOUR_PUBLIC_KEY_FOR_APP_PACKAGE_7";
				} else if (activityContext.getPackageName().equalsIgnoreCase(PackageIds.appPackage9)) {
					return "YOUR_PUBLIC_KEY_FOR_APP_PACKAGE_9";
				} else if (activityContext.getPackageName().equalsIgnoreCase(PackageIds.appPackage10)) {
					return "YOUR_PUBLIC_KEY_FOR_APP_PACKAGE_10";
				} else if (activityContext.getPackageName().equalsIgnoreCase(PackageIds.appPackage11)) {
					return "YOUR_PUBLIC_KEY_FOR_APP_PACKAGE_11";
				} else if (activityContext.getPackageName().equalsIgnoreCase(PackageIds.appPackage8)) {
					return "YOUR_PUBLIC_KEY_FOR_APP_PACKAGE_8";
				} else if (activityContext.getPackageName().equalsIgnoreCase(PackageIds.appPackage4)) {
					return "YOUR_PUBLIC_KEY_FOR_APP_PACKAGE_4";
				} else if (activityContext.getPackageName().equalsIgnoreCase(PackageIds.appPackage3)) {
					return "YOUR_PUBLIC_KEY_FOR_APP_PACKAGE_3";
				} else if (activityContext.getPackageName().equalsIgnoreCase(PackageIds.appPackage1)) {
					return "YOUR_PUBLIC_KEY_FOR_APP_PACKAGE_1";
				} else if (activityContext.getPackageName().equalsIgnoreCase(PackageIds.appPackage2)) {
					return "YOUR_PUBLIC_KEY_FOR_APP_PACKAGE_2";
				} else if (activityContext.getPackageName().equalsIgnoreCase(PackageIds.appPackage12)) {
					return "YOUR_PUBLIC_KEY_FOR_APP_PACKAGE_12";
				} else if (activityContext.getPackageName().equalsIgnoreCase(PackageIds.appPackage13)) {
					return "YOUR_PUBLIC_KEY_FOR_APP_PACKAGE_13";
				} else if (activityContext.getPackageName().equalsIgnoreCase(PackageIds.appPackage14)) {
					return "YOUR_PUBLIC_KEY_FOR_APP_PACKAGE_14";
				} else if (activityContext.getPackageName().equalsIgnoreCase(PackageIds.appPackage17)) {
					return "YOUR_PUBLIC_KEY_FOR_APP_PACKAGE_17";
				} else if (activityContext.getPackageName().equalsIgnoreCase(PackageIds.appPackage16)) {
					return "YOUR_PUBLIC_KEY_FOR_APP_PACKAGE_16";
				} else if (activityContext.getPackageName().equalsIgnoreCase(PackageIds.appPackage18)) {
					return "YOUR_PUBLIC_KEY_FOR_APP_PACKAGE_18";
				} else if (activityContext.getPackageName().equalsIgnoreCase("org.wysaid.cgedemo")) {
					return "YOUR_PUBLIC_KEY_FOR_APP_PACKAGE_18";
				} else if (activityContext.getPackageName().equalsIgnoreCase(PackageIds.appPackage20)) {
					return "YOUR_PUBLIC_KEY_FOR_APP_PACKAGE_20";
				} else if (activityContext.getPackageName().equalsIgnoreCase(PackageIds.appPackage22)) {
					return "YOUR_PUBLIC_KEY_FOR_APP_PACKAGE_22";
				} else if (activityContext.getPackageName().equalsIgnoreCase(PackageIds.appPackage19)) {
					return "YOUR_PUBLIC_KEY_FOR_APP_PACKAGE_19";
				}
				// Returned for any package not matched above.
				return "N";
			}
		});
		return billing;
	}
	
	/**
	 * Gives the tail of the list, which updateLockId keeps as the most recently added id, or ""
	 * when the list is empty.
	 */
	public static String getLastLockId() {
		String lockId = "";
		try {
			ensureLockList();
			if (hasLockIds()) {
				lockId = lockIds.get(lockIds.size() - 1);
			}
		} catch (Throwable e) {
		}
		return lockId;
	}
	
	/**
	 * Checks run in order and the first match returns true. Only the global flags are read when
	 * lockId and filterType are both null.
	 */
	public static boolean isLocked(Context context, String lockId, String filterType, long lockTime) {
		if (isAllLocked(context)) {
			return true;
		}
		if (lockId != null) {
			String newLockIds = PrefsHelper.getString(context, "newlockid", "");
			// This is a substring test on one stored string, so the lockId "ab" also matches a
			// stored value "cab".
			if (newLockIds.contains(lockId)) {
				return true;
			}
		}
		if (filterType != null) {
			if (PrefsHelper.getBoolean(context, unlockForeverKey + filterType, false)) {
				return true;
			}
			long expirationTime = PrefsHelper.getLong(context, unlockExpirationKey + filterType, 0L);
			long nowTime = System.currentTimeMillis();
			if (nowTime < expirationTime) {
				return true;
			}
		}
		if (filterType != null) {
			long lockFilterTime = PrefsHelper.getLong(context, "newlockidfiltertype" + filterType, 0L);
			if (lockFilterTime == -10086) {
				return true;
			}
			// With no saved time the value is 0, so the elapsed time equals the current epoch time
			// and is not below any realistic lockTime. A time saved one hour ago with a 24-hour
			// lockTime gives 3,600,000 < 86,400,000, so the result is true.
			long unlockPassTime = System.currentTimeMillis() - lockFilterTime;
			if (unlockPassTime < lockTime) {
				return true;
			}
		}
		return false;
	}
	
	public static boolean isLockedOneDay(Context context, String lockId, String filterType) {
		// The product 86,400,000 fits in an int, so the multiplication does not overflow.
		return isLocked(context, lockId, filterType, 24 * 60 * 60 * 1000);
	}
	
	public static boolean isAllLocked(Context context) {
		// The forced flag is checked first, so when it is set the stored "alllock" value has no
		// effect.
		if (PrefsHelper.getBoolean(context, "alllock_force", false)) {
			return true;
		}
		return PrefsHelper.getBoolean(context, "alllock", false);
	}
	
	public static boolean hasLockIds() {
		boolean hasId = false;
		try {
			ensureLockList();
			if (lockIds.size() > 0) {
				hasId = true;
			}
		} catch (Throwable e) {
		}
		return hasId;
	}
	
	public static void setAllLockPrice(Context context, String allLockPrice) {
		PrefsHelper.putString(context, "alllockprice", allLockPrice);
	}
	
	public static void setAllLock(Context context, boolean isLock) {
		PrefsHelper.putBoolean(context, "alllock", isLock);
	}
}
