// Stand-in for AndroidX's ViewCompat: hands on to the view's own listener.
package androidx.core.view;

import android.view.View;
import java.util.function.BiFunction;

public final class ViewCompat {
    public static void setOnApplyWindowInsetsListener(View view,
            BiFunction<View, WindowInsetsCompat, WindowInsetsCompat> listener) {
        view.setOnApplyWindowInsetsListener((v, insets) -> listener.apply(v, new WindowInsetsCompat(insets)).insets);
    }
}
