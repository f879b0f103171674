package com.example.customtoastview;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MainActivity extends AppCompatActivity {

    // Load Native Library (libcustomtoastview.so)
    static {
        // If loading fails, the class cannot initialise and showToast can never be called.
        System.loadLibrary("customtoastview");
    }

    // --- Native Method ---
    // Menerima String saja
    private native void showToast(String message);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main);

        // Setup Insets (Padding agar body tidak tertutup navigasi bar)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // --- Tombol Trigger ---
        Button btnShow = findViewById(R.id.btn_show);
        btnShow.setOnClickListener(view -> {
            // Kita cukup panggil fungsi native dengan pesan.
            showToast("Desain Menyatu!\nBackground icon & body sama.");
        });

        // --- Security Check ---
        Context context = getApplicationContext();
        if(isHmaDetected(context)) {
            Toast.makeText(context, "HMA Detected!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fungsi untuk mendeteksi aplikasi Accessibility Tersembunyi (HMA).
     */
    public boolean isHmaDetected(Context context) {
        // 1. Ambil service aktif yang dilaporkan oleh AccessibilityManager
        AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // FEEDBACK_ALL_MASK includes every feedback type, so no enabled service is filtered out
        // here.
        List<AccessibilityServiceInfo> reportedServices = am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
        Set<String> reportedServiceIds = new HashSet<>();

        if (reportedServices != null) {
            for (AccessibilityServiceInfo serviceInfo : reportedServices) {
                // Settings may hold an ID in its short or its full form, so both are kept.
                reportedServiceIds.add(serviceInfo.getId());
                reportedServiceIds.add(ComponentName.unflattenFromString(serviceInfo.getId()).flattenToString());
            }
        }

        // 2. Ambil daftar service yang AKTIF di sistem (Settings Database)
        String enabledServicesSetting = Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        );

        // A null or empty setting means nothing is enabled, so the result is false whatever the
        // manager reports.
        if (enabledServicesSetting == null || enabledServicesSetting.isEmpty()) {
            return false;
        }

        // 3. Bandingkan
        String[] serviceIds = enabledServicesSetting.split(":");
        for (String serviceId : serviceIds) {
            // Entries are trimmed and empty ones skipped, so a trailing or doubled colon never
            // counts as a hidden service.
            serviceId = serviceId.trim();
            // Any ID that is enabled in Settings but missing from the manager's list counts as
            // hidden. The first such ID returns true, so only that one is logged.
            if (!serviceId.isEmpty() && !reportedServiceIds.contains(serviceId)) {
                Log.e("SecurityCheck", "HMA Detected! Hidden Service found: " + serviceId);
                return true;
            }
        }
        return false;
    }
}
