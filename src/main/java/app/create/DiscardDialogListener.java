package app.create;

public class DiscardDialogListener {
}
