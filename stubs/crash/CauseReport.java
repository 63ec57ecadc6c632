// Stand-in for Crashlytics' report model: the exception a report names as its cause.
package crash;

public abstract class CauseReport {
}
