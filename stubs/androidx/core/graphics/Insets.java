// Stand-in for AndroidX's Insets.
package androidx.core.graphics;

public final class Insets {
    public final int left, top, right, bottom;

    /**
     * AndroidX's Insets has no public constructor and is built through static factories such as of
     * and toCompatInsets.
     */
    public Insets(android.graphics.Insets insets) {
        left = insets.left;
        top = insets.top;
        right = insets.right;
        bottom = insets.bottom;
    }
}
