/*
 * Resolves the activity named by the package's launcher intent and starts it under Robolectric on
 * a 360x640dp xhdpi screen with native graphics. It then checks the started activity's toolbar
 * logo, next button and ad banner, draws the window's decor view into a bitmap and writes that
 * bitmap out as a PNG.
 */
package com.calbera.coco1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android's launcher does, from the package's launcher intent, and saves a
 * picture of the first screen as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OpenBookTest {

    @Test
    public void launcherOpensTheBook() throws Exception {
        // getLaunchIntentForPackage gives null when no activity in the merged manifest has the
        // launcher intent filter, so the assertNotNull guards the getComponent call below.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        assertNotNull("no launcher activity", launch);
        // The class is loaded by name so the test follows whatever the manifest declares, and
        // asSubclass throws ClassCastException if that class is not an Activity.
        Class<? extends Activity> first = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        // visible() attaches the window, which gives the decor view a laid-out, non-zero size;
        // createBitmap throws on a zero width or height.
        Activity activity = Robolectric.buildActivity(first, launch).setup().visible().get();

        assertTrue(activity instanceof MainActivity);
        assertNotNull(activity.findViewById(R.id.next));
        Toolbar bar = activity.findViewById(androidx.appcompat.R.id.action_bar);
        // The shadow of the logo drawable records the resource id it was inflated from.
        assertEquals(R.mipmap.ccicon, shadowOf(bar.getLogo()).getCreatedFromResId());
        ViewGroup ad = activity.findViewById(R.id.adView);
        assertEquals("loadAd shows the banner", 1, ad.getChildCount());

        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The target folder must already exist relative to the working directory, or
        // FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream(new File("target", "screen.png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
