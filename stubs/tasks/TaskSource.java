// Stand-in for Play services TaskCompletionSource (second name used by WellelixApp).
package tasks;

public class TaskSource extends TaskCompletionSource {
}
