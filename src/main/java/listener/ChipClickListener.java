package listener;

public class ChipClickListener {
}
