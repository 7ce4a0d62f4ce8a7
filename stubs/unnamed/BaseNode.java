/*
 * Stand-in for an analytics SDK's internal (a unit of work run by its executor, under the app's name), which no registry serves.
 */
package unnamed;

public abstract class BaseNode implements Runnable {
    public abstract void execute() throws Exception;

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            Logger.log(6, getClass().getSimpleName(), String.valueOf(e));
        }
    }
}
