// Stand-in for AndroidX's WindowInsetsCompat.
package androidx.core.view;

import android.view.WindowInsets;
import androidx.core.graphics.Insets;

public final class WindowInsetsCompat {
    final WindowInsets insets;

    /**
     * AndroidX keeps this constructor private: callers wrap platform insets with the static
     * toWindowInsetsCompat and unwrap them through toWindowInsets, not through a field.
     */
    WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public Insets getInsets(int typeMask) {
        return new Insets(insets.getInsets(typeMask));
    }

    public static final class Type {
        public static int systemBars() {
            return WindowInsets.Type.systemBars();
        }
    }
}
