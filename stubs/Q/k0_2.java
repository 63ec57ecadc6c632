// Stand-in for androidx.core.view.WindowInsetsAnimationCompat.Callback (generated name Q.k0_2):
// c() is onProgress; attach() registers it on a view.
package Q;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.List;

public abstract class k0_2 {
    public abstract F0_2 c(F0_2 insets, List<s0_2> running);

    public void attach(View view) {
        // The dispatch mode is fixed at continue-on-subtree here, while the library takes it in
        // the callback's constructor.
        view.setWindowInsetsAnimationCallback(new WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
            @Override
            public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> animations) {
                List<s0_2> list = new ArrayList<>();
                for (WindowInsetsAnimation a : animations) list.add(new s0_2(a));
                F0_2 out = c(new F0_2(insets), list);
                return out == null ? insets : out.toWindowInsets();
            }
        });
    }
}
