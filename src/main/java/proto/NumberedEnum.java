/*
 * Lets an enum expose the fixed integer that encodes each constant.
 */
package proto;

/** An enum whose constants carry a fixed wire number. */
public interface NumberedEnum {
    int getValue();
}
