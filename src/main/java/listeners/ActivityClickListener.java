package listeners;

public class ActivityClickListener {
}
