/*
 * Sends a throwable to AppLogger.error under a fixed tag; failures there are printed.
 */
package unnamed;

public class ErrorReporter {
    public static void reportError(Throwable ex){
        try{
            AppLogger.error("googleplay", ex.getMessage(), ex);
        }catch (Throwable e){
            e.printStackTrace();
        }

    }
}
