/*
 * Message event kinds (unknown, delivered, opened), each tied to a fixed integer code that
 * getValue reports through NumberedEnum.
 */
package analytics.event;

import proto.NumberedEnum;

public enum MessageEventType implements NumberedEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int value;

    MessageEventType(int i) {
        value = i;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
