// Stand-in for a Crashlytics report event (one logged session event) handed to the dispatchers.
package data;

public class Event {
}
