// Stand-in for a fan-out event dispatcher (events, records, settings, config callbacks).
package listeners;

import data.Event;
import data.Report;
import settings.Settings;
import task.ConfigTask;

public interface Dispatcher {
    void dispatchEvent(Event event);

    void dispatchRecord(Report report);

    void dispatchSettings(Settings settings);

    void dispatchCallback(ConfigTask task);
}
