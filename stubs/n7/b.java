// Stand-in for the outside SDK class of this name (no real service here).
package n7;

public class b {
}
