package apps;

public class FastScrollHelper {
}
