/*
 * Resolves per-app identifiers for ad zones, ad units, the app id, a license key and a tracking id
 * from the running app's package name. Each getter reads context.getPackageName(), compares it
 * case-insensitively against PackageIds constants in an if/else chain, returns the literal of the
 * first match, and returns "" when nothing matches. Six getters (primary, secondary, tertiary,
 * banner, interstitial, app-open) first read a field on the AdConfigManager singleton and return
 * it whenever isNullOrEmpty reports it set, so configuration wins over the table. The class holds
 * no state, so results depend only on the package name and the AdConfigManager fields at the
 * moment of the call.
 */
package unnamed;

import android.content.Context;

public class PackageKeys {

    /**
     * Treats null and zero-length alike, so a config field left unset and one set to "" both fall
     * through to the package table; a string of only spaces has length above zero and counts as
     * set.
     */
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * Returns the zone id read from adcolonyRewardAdKey when it has content, else the PRIMARY
     * literal for one of fifteen packages, else "". Example: with adcolonyRewardAdKey null and a
     * package name equal to PackageIds.HOTEL in any letter case, the GOLF test fails, the HOTEL
     * test matches, and "PRIMARY_ZONE_ID_HOTEL" is returned.
     */
    public static String getPrimaryId(Context context) {

        // The package name is read before the override check, so the context must be non-null even
        // when the configured key ends up being returned.
        String inputPkg = context.getPackageName();

        // Because the override is checked first, a non-empty adcolonyRewardAdKey is returned for
        // every package, including packages that have no branch below.
        if(!isNullOrEmpty(AdConfigManager.getInstance().adcolonyRewardAdKey)) {
            return AdConfigManager.getInstance().adcolonyRewardAdKey;
        }
        // Branches are tried top to bottom and the first match returns, so if two PackageIds
        // constants were ever equal ignoring case, only the earlier branch could be reached.
        if (inputPkg.equalsIgnoreCase(PackageIds.GOLF)) {
            return "PRIMARY_ZONE_ID_GOLF";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.HOTEL)) {
            return "PRIMARY_ZONE_ID_HOTEL";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.INDIA)) {
            return "PRIMARY_ZONE_ID_INDIA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.FOXTROT)) {
            return "PRIMARY_ZONE_ID_FOXTROT";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.JULIETT)) {
            return "PRIMARY_ZONE_ID_JULIETT";
        }
        else if (inputPkg.equalsIgnoreCase(PackageIds.DELTA)) {
            return "PRIMARY_ZONE_ID_DELTA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.ECHO)) {
            return "PRIMARY_ZONE_ID_ECHO";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.ALPHA)) {
            return "PRIMARY_ZONE_ID_ALPHA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.LIMA)) {
            return "PRIMARY_ZONE_ID_LIMA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.NOVEMBER)) {
            return "PRIMARY_ZONE_ID_NOVEMBER";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.PAPA)) {
            return "PRIMARY_ZONE_ID_PAPA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.QUEBEC)) {
            return "PRIMARY_ZONE_ID_QUEBEC";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.ROMEO)) {
            return "PRIMARY_ZONE_ID_ROMEO";
        }
        else if (inputPkg.equalsIgnoreCase(PackageIds.TANGO)) {
            return "PRIMARY_ZONE_ID_TANGO";

        }
        else if (context.getPackageName().equalsIgnoreCase(PackageIds.VICTOR)) {
            return "PRIMARY_ZONE_ID_VICTOR";
        }

        // An unmapped package gets an empty string, not null, so callers can test the result with
        // isNullOrEmpty without a null check.
        return "";
    }

    /**
     * Has no AdConfigManager override, so the result comes only from the table. The comparison
     * order differs from the zone getters but covers the same fifteen packages. Example: a HOTEL
     * package fails thirteen comparisons, ALPHA through ROMEO, before returning "APP_ID_HOTEL".
     */
    public static String getAppId(Context context) {
        String inputPkg = context.getPackageName();
        if (inputPkg.equalsIgnoreCase(PackageIds.ALPHA)) {
            return "APP_ID_ALPHA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.PAPA)) {
            return "APP_ID_PAPA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.JULIETT)) {
            return "APP_ID_JULIETT";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.INDIA)) {
            return "APP_ID_INDIA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.GOLF)) {
            return "APP_ID_GOLF";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.NOVEMBER)) {
            return "APP_ID_NOVEMBER";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.DELTA)) {
            return "APP_ID_DELTA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.QUEBEC)) {
            return "APP_ID_QUEBEC";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.LIMA)) {
            return "APP_ID_LIMA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.ECHO)) {
            return "APP_ID_ECHO";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.TANGO)) {
            return "APP_ID_TANGO";
        } else if (context.getPackageName().equalsIgnoreCase(PackageIds.VICTOR)) {
            return "APP_ID_VICTOR";
        }
        else if(context.getPackageName().equalsIgnoreCase(PackageIds.ROMEO)){
            return "APP_ID_ROMEO";
        }
        else if (inputPkg.equalsIgnoreCase(PackageIds.HOTEL)) {
            return "APP_ID_HOTEL";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.FOXTROT)) {
            return "APP_ID_FOXTROT";
        }
        // Any package outside the fifteen mapped ones falls through to "".
        return "";
    }

    /**
     * Follows the same pattern as getPrimaryId over the same fifteen packages, but
     * adcolonyBannerAdKey is the override and the table returns SECONDARY literals.
     */
    public static String getSecondaryId(Context context) {
        String inputPkg = context.getPackageName();
        // Example: with adcolonyBannerAdKey set to "B", the result is "B" whatever the package
        // name is; with it set to "", the table below decides.
        if(!isNullOrEmpty(AdConfigManager.getInstance().adcolonyBannerAdKey)) {
            return AdConfigManager.getInstance().adcolonyBannerAdKey;
        }

        if (inputPkg.equalsIgnoreCase(PackageIds.GOLF)) {
            return "SECONDARY_ZONE_ID_GOLF";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.HOTEL)) {
            return "SECONDARY_ZONE_ID_HOTEL";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.INDIA)) {
            return "SECONDARY_ZONE_ID_INDIA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.FOXTROT)) {
            return "SECONDARY_ZONE_ID_FOXTROT";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.JULIETT)) {
            return "SECONDARY_ZONE_ID_JULIETT";
        }
        else if (inputPkg.equalsIgnoreCase(PackageIds.ECHO)) {
            return "SECONDARY_ZONE_ID_ECHO";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.ALPHA)) {
            return "SECONDARY_ZONE_ID_ALPHA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.DELTA)) {
            return "SECONDARY_ZONE_ID_DELTA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.LIMA)) {
            return "SECONDARY_ZONE_ID_LIMA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.NOVEMBER)) {
            return "SECONDARY_ZONE_ID_NOVEMBER";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.QUEBEC)) {
            return "SECONDARY_ZONE_ID_QUEBEC";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.PAPA)) {
            return "SECONDARY_ZONE_ID_PAPA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.ROMEO)) {
            return "SECONDARY_ZONE_ID_ROMEO";
        }
        else if (inputPkg.equalsIgnoreCase(PackageIds.TANGO)) {
            return "SECONDARY_ZONE_ID_TANGO";
        } else if (context.getPackageName().equalsIgnoreCase(PackageIds.VICTOR)) {
            return "SECONDARY_ZONE_ID_VICTOR";
        }

        return "";
    }

    /**
     * Same shape as getPrimaryId and getSecondaryId, with adcolonyScreenAdKey as the override and
     * TERTIARY literals for the same fifteen packages.
     */
    public static String getTertiaryId(Context context) {
        String inputPkg = context.getPackageName();

        // Each override getter reads its own AdConfigManager field, so setting adcolonyScreenAdKey
        // alone changes this result but leaves the primary and secondary ids on their table
        // values.
        if(!isNullOrEmpty(AdConfigManager.getInstance().adcolonyScreenAdKey)) {
            return AdConfigManager.getInstance().adcolonyScreenAdKey;
        }

        if (inputPkg.equalsIgnoreCase(PackageIds.GOLF)) {
            return "TERTIARY_ZONE_ID_GOLF";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.HOTEL)) {
            return "TERTIARY_ZONE_ID_HOTEL";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.INDIA)) {
            return "TERTIARY_ZONE_ID_INDIA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.FOXTROT)) {
            return "TERTIARY_ZONE_ID_FOXTROT";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.JULIETT)) {
            return "TERTIARY_ZONE_ID_JULIETT";
        }
        else if (inputPkg.equalsIgnoreCase(PackageIds.DELTA)) {
            return "TERTIARY_ZONE_ID_DELTA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.ECHO)) {
            return"TERTIARY_ZONE_ID_ECHO";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.ALPHA)) {
            return "TERTIARY_ZONE_ID_ALPHA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.LIMA)) {
            return "TERTIARY_ZONE_ID_LIMA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.NOVEMBER)) {
            return "TERTIARY_ZONE_ID_NOVEMBER";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.PAPA)) {
            return "TERTIARY_ZONE_ID_PAPA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.QUEBEC)) {
            return "TERTIARY_ZONE_ID_QUEBEC";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.ROMEO)) {
            return "TERTIARY_ZONE_ID_ROMEO";
        }
        else if (inputPkg.equalsIgnoreCase(PackageIds.TANGO)) {
            return "TERTIARY_ZONE_ID_TANGO";
        } else if (context.getPackageName().equalsIgnoreCase(PackageIds.VICTOR)) {
            return "TERTIARY_ZONE_ID_VICTOR";
        }

        return "";
    }

    /**
     * Element order is primary, tertiary, secondary: index 1 holds getTertiaryId and index 2 holds
     * getSecondaryId, and code indexing into the array depends on that order. Each getter applies
     * its own override, so an unmapped package with all three AdConfigManager fields unset yields
     * three empty strings.
     */
    public static String[] getIds(Context context) {
        String[] ret =  {getPrimaryId(context), getTertiaryId(context), getSecondaryId(context)};
        return ret;
    }

    /**
     * Banner unit lookup with admobBannerAdKey as the override. The table has twenty-one branches,
     * wider than the zone getters because it adds KILO, CHARLIE, BRAVO, MIKE, UNIFORM and SIERRA.
     */
    public static String getBannerAdUnit(Context context) {
        String inputPkg = context.getPackageName();

        // A non-empty admobBannerAdKey is returned before any package test, so even KILO, whose
        // branch below yields "", receives the configured banner unit.
        if(!isNullOrEmpty(AdConfigManager.getInstance().admobBannerAdKey)) {
          return AdConfigManager.getInstance().admobBannerAdKey;
        }


        if (inputPkg.equalsIgnoreCase(PackageIds.GOLF)) {
            return "BANNER_AD_UNIT_ID_GOLF";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.HOTEL)) {
            return "BANNER_AD_UNIT_ID_HOTEL";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.INDIA)) {
            return "BANNER_AD_UNIT_ID_INDIA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.FOXTROT)) {
            return "BANNER_AD_UNIT_ID_FOXTROT";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.JULIETT)) {
            return "BANNER_AD_UNIT_ID_JULIETT";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.KILO)) {
            // A KILO package ends the chain with an empty banner unit, the same value an unmapped
            // package gets, while getInterstitialAdUnit and getAppOpenAdUnit both return a
            // non-empty literal for KILO.
            return "";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.DELTA)) {
            return "BANNER_AD_UNIT_ID_DELTA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.CHARLIE)) {
            return "BANNER_AD_UNIT_ID_CHARLIE";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.ECHO)) {
            return "BANNER_AD_UNIT_ID_ECHO";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.ALPHA)) {
            return "BANNER_AD_UNIT_ID_ALPHA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.BRAVO)) {
            return "BANNER_AD_UNIT_ID_BRAVO";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.LIMA)) {
            return "BANNER_AD_UNIT_ID_LIMA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.MIKE)) {
            return "BANNER_AD_UNIT_ID_MIKE";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.PAPA)) {
            return "BANNER_AD_UNIT_ID_PAPA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.QUEBEC)) {
            return "BANNER_AD_UNIT_ID_QUEBEC";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.NOVEMBER)) {
            return "BANNER_AD_UNIT_ID_NOVEMBER";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.ROMEO)) {
            return "BANNER_AD_UNIT_ID_ROMEO";
        } else if (context.getPackageName().equalsIgnoreCase(PackageIds.TANGO)) {
            return "BANNER_AD_UNIT_ID_TANGO";
        } else if (context.getPackageName().equalsIgnoreCase(PackageIds.UNIFORM)) {
            return "BANNER_AD_UNIT_ID_UNIFORM";
        }
        else if (context.getPackageName().equalsIgnoreCase(PackageIds.VICTOR)) {
            return "BANNER_AD_UNIT_ID_VICTOR";
        }
        else if(context.getPackageName().equalsIgnoreCase(PackageIds.SIERRA)) {
            return "BANNER_AD_UNIT_ID_SIERRA";
        }

        // Reached only when the name matches none of the twenty-one constants.
        return "";
    }


    /**
     * Interstitial unit lookup with admobScreenAdKey as the override. It covers the same
     * twenty-one packages as getBannerAdUnit, but every branch here, KILO included, returns a
     * non-empty literal. The order starts with ECHO, which only matters if constants collide.
     */
    public static String getInterstitialAdUnit(Context context) {
        String inputPkg = context.getPackageName();


        // Example: with admobScreenAdKey null and a package equal to PackageIds.ECHO, the first
        // comparison matches and "INTERSTITIAL_AD_UNIT_ID_ECHO" is returned without evaluating the
        // remaining branches.
        if(!isNullOrEmpty(AdConfigManager.getInstance().admobScreenAdKey)) {
            return AdConfigManager.getInstance().admobScreenAdKey;
        }

        if (inputPkg.equalsIgnoreCase(PackageIds.ECHO)) {
            return "INTERSTITIAL_AD_UNIT_ID_ECHO";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.GOLF)) {
            return "INTERSTITIAL_AD_UNIT_ID_GOLF";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.HOTEL)) {
            return "INTERSTITIAL_AD_UNIT_ID_HOTEL";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.INDIA)) {
            return "INTERSTITIAL_AD_UNIT_ID_INDIA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.FOXTROT)) {
            return "INTERSTITIAL_AD_UNIT_ID_FOXTROT";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.JULIETT)) {
            return "INTERSTITIAL_AD_UNIT_ID_JULIETT";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.KILO)) {
            return "INTERSTITIAL_AD_UNIT_ID_KILO";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.CHARLIE)) {
            return "INTERSTITIAL_AD_UNIT_ID_CHARLIE";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.ALPHA)) {
            return "INTERSTITIAL_AD_UNIT_ID_ALPHA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.DELTA)) {
            return "INTERSTITIAL_AD_UNIT_ID_DELTA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.BRAVO)) {
            return "INTERSTITIAL_AD_UNIT_ID_BRAVO";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.LIMA)) {
            return "INTERSTITIAL_AD_UNIT_ID_LIMA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.MIKE)) {
            return "INTERSTITIAL_AD_UNIT_ID_MIKE";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.NOVEMBER)) {
            return "INTERSTITIAL_AD_UNIT_ID_NOVEMBER";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.QUEBEC)) {
            return "INTERSTITIAL_AD_UNIT_ID_QUEBEC";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.PAPA)) {
            return "INTERSTITIAL_AD_UNIT_ID_PAPA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.ROMEO)) {
            return "INTERSTITIAL_AD_UNIT_ID_ROMEO";
        } else if (context.getPackageName().equalsIgnoreCase(PackageIds.TANGO)) {
            return "INTERSTITIAL_AD_UNIT_ID_TANGO";
        } else if (context.getPackageName().equalsIgnoreCase(PackageIds.UNIFORM)) {
            return "INTERSTITIAL_AD_UNIT_ID_UNIFORM";
        } else if (context.getPackageName().equalsIgnoreCase(PackageIds.VICTOR)) {
            return "INTERSTITIAL_AD_UNIT_ID_VICTOR";
        }
        else if(context.getPackageName().equalsIgnoreCase(PackageIds.SIERRA)) {
            return "INTERSTITIAL_AD_UNIT_ID_SIERRA";
        }

        return "";
    }

    /**
     * Has no AdConfigManager override, unlike getPrimaryId, so configuring adcolonyRewardAdKey
     * does not change this value. Fourteen packages are mapped; HOTEL and FOXTROT, which the zone
     * getters do map, receive "" here.
     */
    public static String getRewardedAdUnit(Context context) {
        String inputPkg = context.getPackageName();
        if (inputPkg.equalsIgnoreCase(PackageIds.ALPHA)) {
            return "REWARDED_AD_UNIT_ID_ALPHA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.PAPA)) {
            return "REWARDED_AD_UNIT_ID_PAPA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.JULIETT)) {
            return "REWARDED_AD_UNIT_ID_JULIETT";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.INDIA)) {
            return "REWARDED_AD_UNIT_ID_INDIA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.GOLF)) {
            return "REWARDED_AD_UNIT_ID_GOLF";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.NOVEMBER)) {
            return "REWARDED_AD_UNIT_ID_NOVEMBER";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.DELTA)) {
            return "REWARDED_AD_UNIT_ID_DELTA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.QUEBEC)) {
            return "REWARDED_AD_UNIT_ID_QUEBEC";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.LIMA)) {
            return "REWARDED_AD_UNIT_ID_LIMA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.ECHO)) {
            return "REWARDED_AD_UNIT_ID_ECHO";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.TANGO)) {
            return "REWARDED_AD_UNIT_ID_TANGO";
        } else if (context.getPackageName().equalsIgnoreCase(PackageIds.VICTOR)) {
            return "REWARDED_AD_UNIT_ID_VICTOR";
        }
        else if (context.getPackageName().equalsIgnoreCase(PackageIds.SIERRA)) {
            return "REWARDED_AD_UNIT_ID_SIERRA";
        }
        else if(context.getPackageName().equalsIgnoreCase(PackageIds.ROMEO)) {
            return "REWARDED_AD_UNIT_ID_ROMEO";
        }


        // Every package not among the fourteen, including HOTEL and FOXTROT, ends here with "".
        return "";
    }

    /**
     * Maps only seven packages, FOXTROT, LIMA, PAPA, ALPHA, ROMEO, NOVEMBER and ECHO, with no
     * override, so every other package, even one that receives banner and interstitial units, gets
     * "".
     */
    public static String getNativeAdUnit(Context context) {
        String inputPkg = context.getPackageName();
        if (inputPkg.equalsIgnoreCase(PackageIds.FOXTROT)) {
            return "NATIVE_AD_UNIT_ID_FOXTROT";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.LIMA)) {
            return "NATIVE_AD_UNIT_ID_LIMA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.PAPA)) {
            return "NATIVE_AD_UNIT_ID_PAPA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.ALPHA)) {
            return "NATIVE_AD_UNIT_ID_ALPHA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.ROMEO)) {
            return "NATIVE_AD_UNIT_ID_ROMEO";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.NOVEMBER)) {
            return "NATIVE_AD_UNIT_ID_NOVEMBER";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.ECHO)) {
            return "NATIVE_AD_UNIT_ID_ECHO";
        }

        return "";
    }
    /**
     * App-open unit lookup with appOpenAdUnit as the override, covering the same twenty-one
     * packages as getInterstitialAdUnit, each with a non-empty literal.
     */
    public static String getAppOpenAdUnit(Context context) {
        String inputPkg = context.getPackageName();

        // Example: with appOpenAdUnit set to "A" and a package matching none of the constants, "A"
        // is returned; with appOpenAdUnit null, the same package falls through to "".
        if(!isNullOrEmpty(AdConfigManager.getInstance().appOpenAdUnit)) {
            return AdConfigManager.getInstance().appOpenAdUnit;
        }


        if (inputPkg.equalsIgnoreCase(PackageIds.ECHO)) {
            return "APP_OPEN_AD_UNIT_ID_ECHO";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.GOLF)) {
            return "APP_OPEN_AD_UNIT_ID_GOLF";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.INDIA)) {
            return "APP_OPEN_AD_UNIT_ID_INDIA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.FOXTROT)) {
            return "APP_OPEN_AD_UNIT_ID_FOXTROT";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.JULIETT)) {
            return "APP_OPEN_AD_UNIT_ID_JULIETT";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.KILO)) {
            return "APP_OPEN_AD_UNIT_ID_KILO";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.HOTEL)) {
            return "APP_OPEN_AD_UNIT_ID_HOTEL";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.DELTA)) {
            return "APP_OPEN_AD_UNIT_ID_DELTA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.CHARLIE)) {
            return "APP_OPEN_AD_UNIT_ID_CHARLIE";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.ALPHA)) {
            return "APP_OPEN_AD_UNIT_ID_ALPHA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.BRAVO)) {
            return "APP_OPEN_AD_UNIT_ID_BRAVO";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.LIMA)) {
            return "APP_OPEN_AD_UNIT_ID_LIMA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.MIKE)) {
            return "APP_OPEN_AD_UNIT_ID_MIKE";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.NOVEMBER)) {
            return "APP_OPEN_AD_UNIT_ID_NOVEMBER";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.PAPA)) {
            return "APP_OPEN_AD_UNIT_ID_PAPA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.QUEBEC)) {
            return "APP_OPEN_AD_UNIT_ID_QUEBEC";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.ROMEO)) {
            return "APP_OPEN_AD_UNIT_ID_ROMEO";
        } else if (context.getPackageName().equalsIgnoreCase(PackageIds.TANGO)) {
            return "APP_OPEN_AD_UNIT_ID_TANGO";
        } else if (context.getPackageName().equalsIgnoreCase(PackageIds.UNIFORM)) {
            return "APP_OPEN_AD_UNIT_ID_UNIFORM";
        } else if (context.getPackageName().equalsIgnoreCase(PackageIds.VICTOR)) {
            return "APP_OPEN_AD_UNIT_ID_VICTOR";
        }
        else if(context.getPackageName().equalsIgnoreCase(PackageIds.SIERRA)) {
            return "APP_OPEN_AD_UNIT_ID_SIERRA";
        }

        return "";
    }

    /**
     * Has no override and no cached package name; each branch calls getPackageName afresh.
     * Seventeen packages get non-empty keys. KILO, MIKE, OSCAR and one literal package name each
     * have a branch returning "", which is the same value the final fallback gives.
     */
    public static String getLicenseKey(Context context) {
        if (context.getPackageName().equalsIgnoreCase(PackageIds.ECHO)) {
            return "LICENSE_KEY_ECHO";
        } else if (context.getPackageName().equalsIgnoreCase(PackageIds.FOXTROT)) {
            return "LICENSE_KEY_FOXTROT";
        } else if (context.getPackageName().equalsIgnoreCase(PackageIds.GOLF)) {
            return "LICENSE_KEY_GOLF";
        } else if (context.getPackageName().equalsIgnoreCase(PackageIds.INDIA)) {
            return "LICENSE_KEY_INDIA";
        } else if (context.getPackageName().equalsIgnoreCase(PackageIds.JULIETT)) {
            return "LICENSE_KEY_JULIETT";
        } else if (context.getPackageName().equalsIgnoreCase(PackageIds.KILO)) {
            return "";
        } else if (context.getPackageName().equalsIgnoreCase(PackageIds.HOTEL)) {
            return "LICENSE_KEY_HOTEL";
        } else if (context.getPackageName().equalsIgnoreCase(PackageIds.DELTA)) {
            return "LICENSE_KEY_DELTA";
        } else if (context.getPackageName().equalsIgnoreCase(PackageIds.ALPHA)) {
            return "LICENSE_KEY_ALPHA";
        } else if (context.getPackageName().equalsIgnoreCase(PackageIds.LIMA)) {
            return "LICENSE_KEY_LIMA";
        } else if (context.getPackageName().equalsIgnoreCase(PackageIds.MIKE)) {
            return "";
        } else if (context.getPackageName().equalsIgnoreCase(PackageIds.NOVEMBER)) {
            return "LICENSE_KEY_NOVEMBER";
        } else if (context.getPackageName().equalsIgnoreCase(PackageIds.QUEBEC)) {
            return "LICENSE_KEY_QUEBEC";
        } else if (context.getPackageName().equalsIgnoreCase(PackageIds.PAPA)) {
            return "LICENSE_KEY_PAPA";
        } else if (context.getPackageName().equalsIgnoreCase(PackageIds.ROMEO)) {
            return "LICENSE_KEY_ROMEO";
        } else if (context.getPackageName().equalsIgnoreCase("org.wysaid.cgedemo")) {
            return "";
        } else if (context.getPackageName().equalsIgnoreCase(PackageIds.TANGO)) {
            return "LICENSE_KEY_TANGO";
        } else if (context.getPackageName().equalsIgnoreCase(PackageIds.VICTOR)) {
            return "LICENSE_KEY_VICTOR";
        }
        else if(context.getPackageName().equalsIgnoreCase(PackageIds.SIERRA)) {
            return "LICENSE_KEY_SIERRA";
        } else if (context.getPackageName().equalsIgnoreCase(PackageIds.OSCAR)) {
            return "";
        }
        // Reached when no branch matches, giving the same empty key the explicit "" branches
        // return.
        return "";
    }

    /**
     * Has no override and mirrors getAppId exactly: the same fifteen packages in the same
     * comparison order, each mapped to a TRACKING literal. A package with an app id therefore
     * always has a tracking id too, and an unmapped package gets "" from both.
     */
    public static String getTrackingId(Context context) {
        String inputPkg = context.getPackageName();
        if (inputPkg.equalsIgnoreCase(PackageIds.ALPHA)) {
            return "TRACKING_ID_ALPHA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.PAPA)) {
            return "TRACKING_ID_PAPA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.JULIETT)) {
            return "TRACKING_ID_JULIETT";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.INDIA)) {
            return "TRACKING_ID_INDIA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.GOLF)) {
            return "TRACKING_ID_GOLF";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.NOVEMBER)) {
            return "TRACKING_ID_NOVEMBER";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.DELTA)) {
            return "TRACKING_ID_DELTA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.QUEBEC)) {
            return "TRACKING_ID_QUEBEC";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.LIMA)) {
            return "TRACKING_ID_LIMA";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.ECHO)) {
            return "TRACKING_ID_ECHO";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.TANGO)) {
            return "TRACKING_ID_TANGO";
        } else if (context.getPackageName().equalsIgnoreCase(PackageIds.VICTOR)) {
            return "TRACKING_ID_VICTOR";
        }
        else if(context.getPackageName().equalsIgnoreCase(PackageIds.ROMEO)){
            return "TRACKING_ID_ROMEO";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.HOTEL)) {
            return "TRACKING_ID_HOTEL";
        } else if (inputPkg.equalsIgnoreCase(PackageIds.FOXTROT)) {
            return "TRACKING_ID_FOXTROT";
        }
        // Unmapped packages, such as KILO or SIERRA, which other getters do map, end here with "".
        return "";
    }
}
