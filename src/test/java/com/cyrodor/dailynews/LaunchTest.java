/*
 * Checks that the start path from the launcher ends on MainActivity with four fragments, a
 * four-page pager, a visible four-item bottom bar and the first fragment attached.
 */
package com.cyrodor.dailynews;

import android.view.View;

import com.chaychan.library.BottomBarLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void launcherReachesMainWithFourTabsAndBottomBar() throws Exception {
        // Permissions are granted before launch, ahead of the walk to the main screen.
        AppFlow.grantSplashPermissions();
        MainActivity main = AppFlow.toMain();
        assertNotNull(main);
        assertEquals(4, main.fragments.size());
        assertEquals(4, main.mVpContent.getAdapter().getCount());
        BottomBarLayout bar = main.findViewById(R.id.bottom_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(4, bar.getChildCount());
        // The first page must be attached, not just created, once the looper has been idled.
        assertTrue(main.fragments.get(0).isAdded());
    }
}
