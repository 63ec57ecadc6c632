package creation;

public class LocationResultListener {
}
