// Stand-in for androidx.collection.ArrayMap (generated name t.a_2).
package t;

public class a_2 extends java.util.HashMap<Object, Object> {
}
