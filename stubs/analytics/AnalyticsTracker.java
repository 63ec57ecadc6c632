// Stand-in for the ads SDK's full-screen ad base type (what WellelixApp caches as analyticsTracker).
package analytics;

public abstract class AnalyticsTracker extends M1.a_2 {
}
