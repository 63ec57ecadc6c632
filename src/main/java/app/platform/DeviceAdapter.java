package app.platform;

/** Device facts as the ad services read them, for the running API level. */
public class DeviceAdapter {
}
