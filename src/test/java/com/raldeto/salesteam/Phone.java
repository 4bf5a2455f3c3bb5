package com.raldeto.salesteam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part, as a phone does it: starts the launcher activity of the manifest, lets
 * time pass, follows each screen that opens the next, and draws the last one to
 * target/phone.png. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class Phone {

    @Test
    public void start() throws Exception {
        AppTestSupport.startServer();
        Context context = AppTestSupport.context();
        // This is the launcher intent from the manifest, the one a phone's home screen would send.
        Intent next = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        while (next != null) {
            System.out.println("Phone: reached " + next.getComponent().getShortClassName());
            // Building the activity with the intent passes its extras to the screen.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            next = null;
            // Waits up to 10 seconds of looper time in 100 ms steps. A screen that opens nothing
            // in that time is the last one, which ends the outer loop.
            for (int waited = 0; waited < 10_000 && next == null; waited += 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(activity).getNextStartedActivity();
            }
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The target folder has to exist already, because FileOutputStream does not create it.
        try (FileOutputStream out = new FileOutputStream("target/phone.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Phone: drew " + activity.getClass().getSimpleName() + " to target/phone.png");
    }
}
