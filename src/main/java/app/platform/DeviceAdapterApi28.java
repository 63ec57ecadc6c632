package app.platform;

/** DeviceAdapter for API 28 and later. */
public class DeviceAdapterApi28 extends DeviceAdapter {
}
