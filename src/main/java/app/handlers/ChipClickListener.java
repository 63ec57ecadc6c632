package app.handlers;

public class ChipClickListener {
}
