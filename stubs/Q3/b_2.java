// Stand-in for Firebase AnalyticsConnector (generated name Q3.b_2).
package Q3;

public interface b_2 {
}
