/*
 * Launches SplashActivity from the manifest's launch intent and follows the first-run path:
 * permission dialog, system request, guide, then agree or disagree. Either answer must finish the
 * splash and start CameraActivity. A second launch must go straight there, which shows the choice
 * is remembered. Consent is read back both through StatsConsent and AdConsent and as raw
 * default-preference booleans.
 */
package com.drarerix.camera.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.drarerix.camera.activity.SplashActivity;
import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.spe.camera.R;

import org.common.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final String[] perms = BaseLaunchActivity.PERMISSIONS;

    private SplashActivity launch() {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // Runs the work that setup posted, such as showing the dialog or moving on, before the
        // test looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private void assertCameraOpened(SplashActivity a) {
        // getNextStartedActivity removes the intent it returns, so each call checks a fresh start.
        assertEquals(CameraActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    private boolean flag(String key) {
        // A missing key reads false, so a preference that was never written counts as not granted.
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean(key, false);
    }

    @Test
    public void firstLaunchAsksPermissionsShowsGuideAgreeThenSecondLaunch() {
        SplashActivity a = launch();
        View guide = a.findViewById(R.id.hh);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's positive button must request exactly the three permissions, in
        // BaseLaunchActivity.PERMISSIONS order.
        assertArrayEquals(perms, shadowOf(a).getLastRequestedPermission().requestedPermissions);
        // denied: the dialog comes again
        a.onRequestPermissionsResult(BaseLaunchActivity.REQUEST_PERMISSIONS, perms, new int[] {-1, -1, -1});
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, guide.getVisibility());

        // Granting in the shadow first keeps permission checks consistent with the result array
        // that follows.
        shadowOf(app).grantPermissions(perms);
        a.onRequestPermissionsResult(BaseLaunchActivity.REQUEST_PERMISSIONS, perms, new int[] {0, 0, 0});
        assertEquals(View.VISIBLE, guide.getVisibility());
        // The guide image height scales with the screen width as 342/720 with integer division;
        // for example, a width of 480 px gives 228.
        assertEquals(342 * app.getResources().getDisplayMetrics().widthPixels / 720, a.findViewById(R.id.hj).getLayoutParams().height);

        a.findViewById(R.id.hm).performClick();
        assertCameraOpened(a);
        assertTrue(StatsConsent.isGranted() && AdConsent.isGranted() && flag("consent") && flag("consent_push")
                && flag("consent_crash_report") && flag("consent_mediation") && flag("consent_tracking"));
        assertCameraOpened(launch());
    }

    @Test
    public void disagreeTurnsEveryConsentOff() {
        // With the permissions already granted no dialog appears. The hk button must then clear
        // consents that were set true beforehand.
        shadowOf(app).grantPermissions(perms);
        AdConsent.setGranted(true);
        StatsConsent.setGranted(true);
        SplashActivity a = launch();
        assertNull(ShadowDialog.getLatestDialog());
        a.findViewById(R.id.hk).performClick();
        assertCameraOpened(a);
        assertFalse(StatsConsent.isGranted() || AdConsent.isGranted() || flag("consent_push") || flag("consent_tracking"));
        assertCameraOpened(launch());
    }
}
