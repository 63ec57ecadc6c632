// Stand-in for androidx.loader's LoaderManagerImpl.LoaderViewModel (generated name m0.c_2).
package m0;

import androidx.lifecycle.ViewModel;

public class c_2 extends ViewModel {
}
