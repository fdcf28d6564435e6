/*
 * Launches the app the way a launcher would, by asking the package manager which activity in this
 * package answers a MAIN/LAUNCHER intent and building that class with the same intent.
 * Robolectric's setup brings the activity through to a visible, laid-out window, and the decor
 * view of that window is then read twice: walked for its texts, and drawn into a bitmap that is
 * written as a PNG.
 */
package com.brateren.atlantis;


import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start: boots the app (TestAtlantisApp, pointed at the server replacement) under Robolectric,
 * launches the launcher activity that the manifest names, prints the texts on screen and saves a
 * screenshot to target/start.png. Run with:
 * mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        // Setting the package keeps launcher activities of other installed packages out of the
        // query.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Only the first match is used; if the manifest names no launcher, get(0) throws and the
        // test fails here.
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        // Passing main as the start intent lets the activity's getIntent see the same launch
        // intent a device would give it.
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        Screens.settle();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + launcher.getSimpleName());
        for (String text : Screens.texts(root)) {
            System.out.println("  " + text);
        }
        // The size comes from the layout pass that setup ran under the class's screen qualifier; a
        // zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Real pixels come out of draw only because the class runs in NATIVE graphics mode.
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, so the target folder must
        // already exist there or the stream fails to open.
        try (FileOutputStream out = new FileOutputStream(new File("target/start.png"))) {
            // PNG is lossless, so the quality value of 100 does not affect the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }
}
