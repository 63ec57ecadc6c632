// Stand-in for androidx.collection.ArrayMap.
package androidx.collection;

/**
 * A HashMap here, while androidx ArrayMap is array-backed.
 */
public class ArrayMap extends java.util.HashMap<Object, Object> {
}
