// Stand-in for Crashlytics' rollouts subscriber under its generated name.
package W3;

public class c_2 {
}
