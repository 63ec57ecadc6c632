// Stand-in for Crashlytics' native component under its generated name.
package W3;

public interface a_2 {
}
