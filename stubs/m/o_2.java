// Stand-in for androidx.appcompat MenuBuilder (generated name m.o_2).
package m;

public class o_2 {
}
