/*
 * Robolectric tests that start MainActivity and check three behaviours: root padding taken from
 * system bar insets, the custom toast shown by the button, and the "HMA Detected!" toast raised
 * from accessibility settings. The enable helper sets both sides of that last check, so it must
 * run before detection reads them.
 */
package com.example.customtoastview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.ComponentName;
import android.provider.Settings;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Writes the colon-separated secure setting and makes the manager report only a/.Listed as
     * enabled, so any other component named in the setting counts as hidden.
     */
    private static void enable(String setting) {
        var context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, setting);
        AccessibilityServiceInfo listed = new AccessibilityServiceInfo();
        listed.setComponentName(ComponentName.unflattenFromString("a/.Listed"));
        shadowOf(context.getSystemService(AccessibilityManager.class)).setEnabledAccessibilityServiceList(List.of(listed));
    }

    @Test
    public void startsAndPadsRootBySystemBars() {
        var root = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.main);
        // Each side gets a distinct value, so a swapped or dropped edge in the padding listener
        // fails the comparison.
        root.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), android.graphics.Insets.of(1, 2, 3, 4)).build());
        assertEquals(List.of(1, 2, 3, 4), List.of(root.getPaddingLeft(), root.getPaddingTop(),
                root.getPaddingRight(), root.getPaddingBottom()));
    }

    @Test
    public void buttonShowsCustomToast() {
        Robolectric.setupActivity(MainActivity.class).findViewById(R.id.btn_show).performClick();
        // The toast view's child order is fixed by these assertions: child 0 is the icon and child
        // 1 is the message.
        ViewGroup view = (ViewGroup) ShadowToast.getLatestToast().getView();
        assertNotNull(view.getBackground());
        assertNotNull(((ImageView) view.getChildAt(0)).getDrawable());
        assertEquals("Desain Menyatu!\nBackground icon & body sama.",
                ((TextView) view.getChildAt(1)).getText().toString());
    }

    @Test
    public void hiddenServiceAtStartShowsToast() {
        // a/.Hidden appears in the setting but not in the manager's enabled list.
        enable("a/.Listed:a/.Hidden");
        Robolectric.setupActivity(MainActivity.class);
        assertEquals("HMA Detected!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noServiceHiddenWhenSettingEmptyOrAllListed() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        enable("");
        assertFalse(activity.isHmaDetected(activity));
        // The empty entries and a/a.Listed, the unflattened form of a/.Listed, must not count as
        // hidden, so the check is expected to skip empty entries and compare parsed component
        // names.
        enable("a/.Listed::a/a.Listed:");
        assertFalse(activity.isHmaDetected(activity));
    }
}
