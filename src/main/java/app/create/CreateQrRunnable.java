package app.create;

public class CreateQrRunnable {
}
