// Stand-in for androidx.arch.core.util.Function (generated name p1.f_2).
package p1;

public interface f_2 {
    Object apply(Object input);
}
