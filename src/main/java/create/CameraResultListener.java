package create;

public class CameraResultListener {
}
