package app.appinfo;

public class AppInfo {
}
