// Stand-in for a Crashlytics report (the record of one session) handed to the dispatchers.
package data;

public class Report {
}
