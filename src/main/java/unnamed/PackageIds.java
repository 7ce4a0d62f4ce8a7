/*
 * Holds only string constants: twenty-two lettered package names, twenty numbered appPackage names
 * and two app id values. Nothing in this class reads or groups them, so whatever they select
 * depends entirely on the code that uses them. Being constant String fields, their values are
 * fixed into each class that uses them when that class is built, so changing a value here also
 * means rebuilding those users.
 */
package unnamed;

/**
 * Package names of the maker's apps that share this code (placeholders), and the two app ids that
 * pick the built-in house ads. The running app is none of them, so it takes the defaults.
 */
public class PackageIds {
    /**
     * The lettered names run ALPHA through VICTOR; each value is the shared prefix plus the
     * lowercase word.
     */
    public static final String ALPHA = "com.housecam.alpha";
    public static final String BRAVO = "com.housecam.bravo";
    public static final String CHARLIE = "com.housecam.charlie";
    public static final String DELTA = "com.housecam.delta";
    public static final String ECHO = "com.housecam.echo";
    public static final String FOXTROT = "com.housecam.foxtrot";
    public static final String GOLF = "com.housecam.golf";
    public static final String HOTEL = "com.housecam.hotel";
    public static final String INDIA = "com.housecam.india";
    public static final String JULIETT = "com.housecam.juliett";
    public static final String KILO = "com.housecam.kilo";
    public static final String LIMA = "com.housecam.lima";
    public static final String MIKE = "com.housecam.mike";
    public static final String NOVEMBER = "com.housecam.november";
    public static final String OSCAR = "com.housecam.oscar";
    public static final String PAPA = "com.housecam.papa";
    public static final String QUEBEC = "com.housecam.quebec";
    public static final String ROMEO = "com.housecam.romeo";
    public static final String SIERRA = "com.housecam.sierra";
    public static final String TANGO = "com.housecam.tango";
    public static final String UNIFORM = "com.housecam.uniform";
    public static final String VICTOR = "com.housecam.victor";
    /**
     * The numbering has gaps: there is no appPackage15 or appPackage21. Code that builds a field
     * name or index from a number must not expect every value from 1 to 22 to exist.
     */
    public static final String appPackage1 = "com.housecam.app1";
    public static final String appPackage2 = "com.housecam.app2";
    public static final String appPackage3 = "com.housecam.app3";
    public static final String appPackage4 = "com.housecam.app4";
    public static final String appPackage5 = "com.housecam.app5";
    public static final String appPackage6 = "com.housecam.app6";
    public static final String appPackage7 = "com.housecam.app7";
    public static final String appPackage8 = "com.housecam.app8";
    public static final String appPackage9 = "com.housecam.app9";
    public static final String appPackage10 = "com.housecam.app10";
    public static final String appPackage11 = "com.housecam.app11";
    public static final String appPackage12 = "com.housecam.app12";
    public static final String appPackage13 = "com.housecam.app13";
    public static final String appPackage14 = "com.housecam.app14";
    public static final String appPackage16 = "com.housecam.app16";
    public static final String appPackage17 = "com.housecam.app17";
    public static final String appPackage18 = "com.housecam.app18";
    public static final String appPackage19 = "com.housecam.app19";
    public static final String appPackage20 = "com.housecam.app20";
    public static final String appPackage22 = "com.housecam.app22";
    /**
     * Unlike the fields above, these two values have no package prefix; they are app id keys, not
     * package names, and keep their upper-case form.
     */
    public static final String FIRST_ID = "APP_ID_FIRST";
    public static final String SECOND_ID = "APP_ID_SECOND";
}
