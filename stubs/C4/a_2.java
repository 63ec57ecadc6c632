// Stand-in for Firebase remote config's interop component under its generated name.
package C4;

public interface a_2 {
}
