// Stand-in for AndroidX's AppCompatActivity: the platform's Activity.
package androidx.appcompat.app;

public class AppCompatActivity extends android.app.Activity {
}
