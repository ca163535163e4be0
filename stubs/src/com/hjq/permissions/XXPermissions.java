/*
 * Stand-in for XXPermissions (com.github.getActivity:XXPermissions, not served). It checks permissions with Android's
 * own checkSelfPermission and asks for the missing ones through the activity's permission request (a headless fragment
 * with the RequestMultiplePermissions contract), then tells the callback what was granted and refused.
 */
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (isGrantedPermissions(context, permissions)) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        FragmentActivity activity = findActivity(context);
        if (activity == null) {
            // no screen to ask from
            callback.onDenied(deniedOf(context, permissions), false);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, RequestFragment.class.getName())
                .commitAllowingStateLoss();
    }

    public static boolean isGrantedPermissions(Context context, String... permissions) {
        return isGrantedPermissions(context, Arrays.asList(permissions));
    }

    public static boolean isGrantedPermissions(Context context, List<String> permissions) {
        return deniedOf(context, permissions).isEmpty();
    }

    /** Opens the app's page in the system settings, where the user can grant what was refused for good. */
    public static void startPermissionActivity(Context context, String... permissions) {
        startPermissionActivity(context, Arrays.asList(permissions));
    }

    /**
     * The permissions argument is ignored: this stub always opens the app's details page in the
     * system settings. XXPermissions uses the permissions to pick the settings page that grants
     * them, such as the all-files access page.
     */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The permission Android knows for p on this device; null where this device grants it without asking. */
    private static String onThisDevice(String p) {
        int sdk = Build.VERSION.SDK_INT;
        switch (p) {
            // On Android 11 and later this stub checks and requests MANAGE_EXTERNAL_STORAGE
            // through the runtime permission dialog like any other permission. XXPermissions
            // treats it as a special permission and sends the user to its settings page instead.
            case Manifest.permission.MANAGE_EXTERNAL_STORAGE:
                return sdk < Build.VERSION_CODES.R ? Manifest.permission.WRITE_EXTERNAL_STORAGE : p;
            case Manifest.permission.READ_MEDIA_IMAGES:
                return sdk < Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_EXTERNAL_STORAGE : p;
            case Manifest.permission.BLUETOOTH_SCAN:
            case Manifest.permission.BLUETOOTH_CONNECT:
            case Manifest.permission.BLUETOOTH_ADVERTISE:
                return sdk < Build.VERSION_CODES.S ? null : p;
            default:
                return p;
        }
    }

    private static List<String> deniedOf(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            String q = onThisDevice(p);
            if (q != null && ContextCompat.checkSelfPermission(context, q) != PackageManager.PERMISSION_GRANTED) {
                denied.add(p);
            }
        }
        return denied;
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) return (FragmentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Asks once for the permissions, reports the answer and removes itself. */
    public static final class RequestFragment extends Fragment {
        List<String> permissions;
        OnPermissionCallback callback;

        private final ActivityResultLauncher<String[]> launcher =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> onResult());

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) { // recreated without its request
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            List<String> asked = new ArrayList<>();
            for (String p : deniedOf(requireContext(), permissions)) {
                String q = onThisDevice(p);
                if (!asked.contains(q)) asked.add(q);
            }
            launcher.launch(asked.toArray(new String[0]));
        }

        private void onResult() {
            List<String> denied = deniedOf(requireContext(), permissions);
            List<String> granted = new ArrayList<>(permissions);
            granted.removeAll(denied);
            boolean never = false;
            for (String p : denied) {
                never |= !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), onThisDevice(p));
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
            if (!denied.isEmpty()) callback.onDenied(denied, never);
        }
    }
}
