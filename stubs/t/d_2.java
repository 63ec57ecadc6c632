// Stand-in for androidx.collection.LongSparseArray (generated name t.d_2).
package t;

public class d_2 extends android.util.LongSparseArray<Object> {
}
