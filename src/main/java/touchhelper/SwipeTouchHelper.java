package touchhelper;

public class SwipeTouchHelper {
}
