// Stand-in for the outside SDK class of this name (no real service here).
package crash;

public class LogTask {
}
