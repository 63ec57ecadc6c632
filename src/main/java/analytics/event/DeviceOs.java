/*
 * Device operating system codes, each constant carrying a fixed integer that getValue returns
 * through NumberedEnum.
 */
package analytics.event;

import proto.NumberedEnum;

public enum DeviceOs implements NumberedEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int value;

    DeviceOs(int i) {
        value = i;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
