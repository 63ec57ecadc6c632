// Stand-in for androidx.loader's LoaderManagerImpl.LoaderViewModel (generated name m0.c_2).
package m0;

public class c_2 extends k0.Q_2 {
}
