/*
 * Builds the remaining screens once each and checks they get through setup: the pager screen with
 * its two pages, three plain screens, and the filter screen with an image loaded. The reflection
 * block must run before any activity is built, so the patched context and package manager are in
 * place during setup.
 */
package com.drarerix.camera.core;

import static org.junit.Assert.*;
import static org.robolectric.util.ReflectionHelpers.*;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.pm.IPackageManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.drarerix.camera.activity.*;
import com.drarerix.camera.activity.filterable.ImageFilterActivity;
import com.drarerix.spe.camera.R;
import com.seu.magicfilter.widget.MagicImageView;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void remainingScreensOpen() {
        // LocalActivityManager needs what Robolectric's ActivityThread lacks: a system context
        // whose package manager names the SDK sandbox.
        Object base = RuntimeEnvironment.getApplication().getBaseContext();
        // Uses the application's base context as the activity thread's system context.
        setField(ActivityThread.currentActivityThread(), "mSystemContext", base);
        Object pm = callInstanceMethod(base, "getPackageManager");
        Object old = getField(pm, "mPM");
        // The proxy answers only getSdkSandboxPackageName, with a fixed name, and forwards every
        // other call and its arguments to the original package manager.
        setField(pm, "mPM", Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {IPackageManager.class},
                (p, m, args) -> m.getName().equals("getSdkSandboxPackageName") ? "sandbox" : m.invoke(old, args)));

        ActivityController<MainViewPagerActivity> main = Robolectric.buildActivity(MainViewPagerActivity.class).setup();
        assertEquals(2, ((ViewPager) main.get().findViewById(R.id.hn)).getAdapter().getCount());
        // Coming back to the screen keeps its two pages.
        main.pause().resume();
        assertEquals(2, ((ViewPager) main.get().findViewById(R.id.hn)).getAdapter().getCount());
        // Each of these only has to get through setup without finishing itself.
        for (Class<? extends Activity> c : new Class[] {StoreActivity.class, PuzzActivity.class, IndexActivity.class}) {
            Activity a = Robolectric.buildActivity(c).setup().get();
            assertFalse(a.isFinishing());
        }
        ImageFilterActivity filter = Robolectric.buildActivity(ImageFilterActivity.class).setup().get();
        // The filter screen has loaded a bitmap into its image view even though its intent carries
        // no extras.
        assertNotNull(((MagicImageView) filter.findViewById(R.id.gv)).getBitmap());
    }
}
