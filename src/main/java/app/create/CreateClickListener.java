package app.create;

public class CreateClickListener {
}
