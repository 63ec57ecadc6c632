package apps;

public class AppInfo {
}
