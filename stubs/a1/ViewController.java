// Stand-in for a library class the dialog callback holds as its target (generated package a1); nothing is called on it.
package a1;

public class ViewController {
}
