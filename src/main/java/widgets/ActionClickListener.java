package widgets;

public class ActionClickListener {
}
