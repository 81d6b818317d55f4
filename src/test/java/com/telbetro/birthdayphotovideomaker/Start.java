/*
 * Copies each photo named in the images property into DCIM under STORAGE and selects it. Then it
 * launches the app, draws the whole window and writes it to target/start.png, printing the path.
 */
package com.telbetro.birthdayphotovideomaker;

import android.app.Activity;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The start: mvn -q test -Dtest=Start -Dimages=/path/a.jpg,/path/b.jpg
 * Does the photo picker's part (copies each photo to external storage and selects it) and the
 * host's part (starts the launcher activity), then writes a PNG of the screen to target/.
 */
@RunWith(RobolectricTestRunner.class)
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        // Entries are split on commas and trimmed. Every entry, even an empty one, is copied, so
        // the property must name at least one file.
        for (String path : System.getProperty("images", "").split(",")) {
            File source = new File(path.trim());
            // Only the file name is kept, so two sources with the same name become one file. The
            // later copy replaces the earlier, and both entries point at it.
            File picked = new File(STORAGE, "DCIM/" + source.getName());
            picked.getParentFile().mkdirs();
            Files.copy(source.toPath(), picked.toPath(), StandardCopyOption.REPLACE_EXISTING);
            select(picked);
        }
        Activity activity = launch();
        // The decor view covers the whole window, not just the editor's image view.
        Bitmap screen = draw(activity.getWindow().getDecorView());
        File png = new File("target/start.png").getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png);
    }
}
