/*
 * Joins a storage id and a path into one tree document id, with a single colon between them.
 */
package k1;

/** Document ids of the external storage provider: "volume:path". */
public final class StorageIds {
    private StorageIds() {
    }

    public static String buildTreeId(String storageId, String path) {
        return storageId + ":" + path;
    }
}
