/*
 * Before each test, points Robolectric's external storage at one folder and empties
 * MyApplication's selected-image list. Tests then write two-colour photos with photo, add them
 * with select, and only after that call launch. launch starts the manifest's launcher activity and
 * waits until it shows an image and has thumbnails. waitFor is how work that background threads
 * post reaches the main looper.
 */
package com.telbetro.birthdayphotovideomaker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.telbetro.birthdayphotovideomaker.data.ImageData;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests and the start share: the photo picker's part (photos on external storage, put
 * into MyApplication's list) and the host's part (the launcher activity, waited on until idle).
 */
public abstract class AppTest {
    /** One fixed folder for every test, since FileProvider caches its roots statically; saved frames go there too. */
    static final File STORAGE = new File("target/external").getAbsoluteFile();

    @Before
    public void pointStorage() {
        // Both the plain and the public directory go to STORAGE, so picked photos under DCIM and
        // the frames the app saves land in the same tree.
        ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(STORAGE.toPath());
        // Starts every test with no picked photos, so only the ones that test selects reach the
        // editor.
        MyApplication.getInstance().getSelectedImages().clear();
    }

    /** Adds a picked photo to the list that the editor reads. */
    static ImageData select(File file) {
        ImageData data = new ImageData();
        data.imagePath = file.getAbsolutePath();
        MyApplication.getInstance().getSelectedImages().add(data);
        return data;
    }

    /** Writes a photo of two colours side by side into external storage. */
    static File photo(String name, int left, int right) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The whole bitmap gets the left colour first, and the clip then limits the second fill to
        // x 100 to 199. So photo("a", RED, BLUE) is red on x 0 to 99 and blue on the rest.
        canvas.drawColor(left);
        canvas.clipRect(100, 0, 200, 160);
        canvas.drawColor(right);
        File file = new File(STORAGE, "DCIM/" + name + ".jpg");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 95 is lossy, which is why tests compare colour channels with
            // thresholds rather than exact values.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** Starts the manifest's launcher activity, as the host does. */
    static ImageFilterActivity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<?> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Activity.class), intent).setup();
        // The cast holds only while the launcher activity is ImageFilterActivity.
        ImageFilterActivity activity = (ImageFilterActivity) controller.get();
        waitFor(() -> activity.img_Load.getDrawable() != null && activity.thumbnailItemList.size() > 0);
        return activity;
    }

    /** Runs the main looper, letting background threads (Glide, thumbnails) post to it, until done. */
    static void waitFor(Callable<Boolean> done) throws Exception {
        // Gives up after 10 seconds without failing, leaving it to the caller's assertions to
        // report a condition that never came true.
        long end = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle runs whatever was posted after the condition held, so waitFor(() -> true)
        // just drains the looper once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws a view as the screen shows it. */
    static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White under the view, so transparent pixels read as white.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
