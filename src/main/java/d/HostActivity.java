package d;

public class HostActivity {
}
