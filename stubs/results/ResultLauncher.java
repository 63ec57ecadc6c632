// Stand-in for androidx ActivityResultLauncher under the name the base activity's registerResult returns.
package results;

public abstract class ResultLauncher extends result.ActivityResultLauncher {
}
