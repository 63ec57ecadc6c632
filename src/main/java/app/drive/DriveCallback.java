package app.drive;

public class DriveCallback {
}
