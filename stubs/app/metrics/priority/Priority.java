// Stand-in for datatransport's Priority.
package app.metrics.priority;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
