// Stand-in for AndroidX's EdgeToEdge.
package androidx.activity;

public final class EdgeToEdge {
    public static void enable(android.app.Activity activity) {
        // This only turns off decor fitting, while AndroidX's enable also sets system bar colors
        // and appearance.
        activity.getWindow().setDecorFitsSystemWindows(false);
    }
}
