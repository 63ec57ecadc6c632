/*
 * Message kinds as fixed integer codes, with 0 for unknown, exposed through getValue for
 * NumberedEnum callers.
 */
package analytics.event;

import proto.NumberedEnum;

public enum MessageType implements NumberedEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int value;

    MessageType(int i) {
        value = i;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
