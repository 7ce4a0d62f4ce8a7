/*
 * Stand-in for an analytics SDK's internal (the recent events kept for a crash report, under the app's name), which no registry serves.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EventLog {
    private final List<String> entries = new ArrayList<>();

    public synchronized void add(String entry) {
        entries.add(entry);
    }

    public synchronized List<String> getEntries() {
        return new ArrayList<>(entries);
    }
}
