package app.platform;

/** DeviceAdapter for API 30 and later. */
public class DeviceAdapterApi30 extends DeviceAdapterApi28 {
}
