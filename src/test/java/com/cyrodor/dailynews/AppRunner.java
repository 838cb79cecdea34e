/*
 * Runs the app from its launcher to MainActivity against StandInServer, then clicks each of the
 * four bottom bar tabs, lets time pass and saves one PNG per tab. Native graphics mode has
 * Robolectric render real pixels for the screenshots.
 */
package com.cyrodor.dailynews;

import com.chaychan.library.BottomBarLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** The start command: starts the stand-in server, runs the app from its launcher to the main screen and saves a screenshot of each tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void run() throws Exception {
        AppFlow.grantSplashPermissions();
        MainActivity main = AppFlow.toMain();
        BottomBarLayout bar = main.findViewById(R.id.bottom_bar);
        for (int i = 0; i < 4; i++) {
            // Clicks the tab views in order; this assumes the bar has at least four children.
            bar.getChildAt(i).performClick();
            // Three simulated seconds let the selected tab load and draw before the capture; the
            // files are written as tab0.png to tab3.png under target/screens.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            File file = new File("target/screens/tab" + i + ".png");
            AppFlow.screenshot(main, file);
            System.out.println("screenshot: " + file.getAbsolutePath());
        }
    }
}
