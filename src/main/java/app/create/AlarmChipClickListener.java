package app.create;

public class AlarmChipClickListener {
}
