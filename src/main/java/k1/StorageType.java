/*
 * Four volume kinds as plain constants, with no fields or behaviour.
 */
package k1;

/** Kind of storage volume behind a storage id. */
public enum StorageType {
    EXTERNAL, DATA, SD_CARD, UNKNOWN
}
