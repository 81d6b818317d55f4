/*
 * Runs ImageFilterActivity under Robolectric. open picks a red/blue and a green/yellow photo, then
 * launches. tap clicks a strip item once it exists, left samples the drawn image, and touch builds
 * multi-pointer events. Together they check several things: the first photo is shown, filters
 * recolour it and an EXIF turn becomes a view rotation, switching photos saves a frame, drag and
 * pinch move and clamp, and done opens the preview.
 */
package com.telbetro.birthdayphotovideomaker;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telbetro.birthdayphotovideomaker.MultiTouch.MultiTouchListener;
import com.telbetro.birthdayphotovideomaker.data.ImageData;
import com.zomato.photofilters.FilterPack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageFilterActivityTest extends AppTest {

    private ImageFilterActivity open() throws Exception {
        select(photo("a", Color.RED, Color.BLUE));
        select(photo("b", Color.GREEN, Color.YELLOW));
        return launch();
    }

    /** Taps item i of a strip once it is laid out. */
    private static void tap(RecyclerView rv, int i) throws Exception {
        // findViewHolderForAdapterPosition gives null until the item is laid out, so the tap waits
        // for it. The idle afterwards lets the click's effects run.
        waitFor(() -> rv.findViewHolderForAdapterPosition(i) != null);
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
        waitFor(() -> true);
    }

    /** The shown image's left half, as drawn. */
    private static int left(ImageFilterActivity a) {
        // A quarter of the width in and half the height down: the point the tests expect to fall
        // on the photo's left colour.
        return draw(a.img_Load).getPixel(a.img_Load.getWidth() / 4, a.img_Load.getHeight() / 2);
    }

    @Test
    public void opensFilledWithFirstPhoto() throws Exception {
        ImageFilterActivity a = open();
        // Red high and green low, with room for JPEG loss, means the red half of photo a is on
        // screen.
        assertTrue(Color.red(left(a)) > 200 && Color.green(left(a)) < 60);
        RecyclerView strip = a.findViewById(R.id.rv_Filter);
        assertEquals(2, strip.getAdapter().getItemCount());
        // One thumbnail per filter plus one more. Tapping position 0 later brings the original
        // colours back, so that extra one leaves the photo unfiltered.
        assertEquals(FilterPack.getFilterPack(a).size() + 1, a.thumbnailsAdapter.getItemCount());
    }

    @Test
    public void thumbnailFiltersAndExifTurns() throws Exception {
        File turned = photo("t", Color.RED, Color.BLUE);
        ExifInterface exif = new ExifInterface(turned.getAbsolutePath());
        // EXIF orientation 6 means the photo must turn 90 degrees clockwise to display upright.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        select(turned);
        ImageFilterActivity a = launch();
        RecyclerView thumbs = a.findViewById(R.id.thumbnails);
        tap(thumbs, 3); // greyscale
        assertTrue(Color.red(left(a)) < 100);
        // The turn shows up as the view's rotation of 90, not as turned pixels.
        assertEquals(90, a.img_Load.getRotation(), 0);
        tap(thumbs, 0);
        assertTrue(Color.red(left(a)) > 200 && Color.green(left(a)) < 60);
    }

    @Test
    public void switchSavesFrameAndRepoints() throws Exception {
        ImageFilterActivity a = open();
        RecyclerView strip = a.findViewById(R.id.rv_Filter);
        ImageData first = MyApplication.getInstance().selectedImages.get(0);
        ImageData second = MyApplication.getInstance().selectedImages.get(1);
        tap(strip, 1);
        // Entry 1 is photo b, whose left half is green, so this waits until the switch has been
        // drawn.
        waitFor(() -> Color.green(left(a)) > 200);
        File saved = new File(first.imagePath);
        // Leaving the first photo saved its frame into <app_name>/Image under the public storage
        // folder, and first.imagePath now names that file.
        assertEquals(new File(STORAGE, a.getString(R.string.app_name) + "/Image"), saved.getParentFile());
        assertNotNull(BitmapFactory.decodeFile(saved.getPath()));
        // Quick switches back and forth, so that saves of both entries share a second.
        for (int i = 0; i < 3; i++) {
            tap(strip, i % 2);
            assertNotEquals(first.imagePath, second.imagePath);
        }
        assertTrue(saved.exists() && new File(second.imagePath).exists());
    }

    @Test
    public void dragMovesAndPinchStaysInBounds() throws Exception {
        ImageFilterActivity a = open();
        float x = a.img_Load.getX(), y = a.img_Load.getY();
        touch(a, MotionEvent.ACTION_DOWN, 10, 10);
        // Moving the finger from (10, 10) to (40, 30) must shift the view by (30, 20).
        touch(a, MotionEvent.ACTION_MOVE, 40, 30);
        assertEquals(x + 30, a.img_Load.getX(), 0.01);
        assertEquals(y + 20, a.img_Load.getY(), 0.01);
        // The second pointer goes down at index 1, encoded above ACTION_POINTER_INDEX_SHIFT. The
        // two fingers start 10 pixels apart.
        touch(a, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 40, 30, 50, 30);
        // Spreading them to 5000 apart asks for a far larger scale, which must stop at
        // maximumScale. Closing them to 1 apart must then stop at minimumScale.
        touch(a, MotionEvent.ACTION_MOVE, 0, 0, 5000, 0);
        assertEquals(MultiTouchListener.maximumScale, a.img_Load.getScaleX(), 0.01);
        touch(a, MotionEvent.ACTION_MOVE, 0, 0, 1, 0);
        assertEquals(MultiTouchListener.minimumScale, a.img_Load.getScaleY(), 0.01);
    }

    private static void touch(ImageFilterActivity a, int action, float... xy) {
        // xy holds one x, y pair per pointer, and the pointers get ids 0 to n - 1.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Times, meta and button state, device, edge flags, source and flags are all 0, with x and
        // y precision 1. Only the pointers vary.
        a.img_Load.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void doneSavesAndOpensPreview() throws Exception {
        ImageFilterActivity a = open();
        a.findViewById(R.id.toolbar_done).performClick();
        // Done saves the shown frame and repoints entry 0 to an IMG file in the Image folder.
        assertTrue(MyApplication.getInstance().selectedImages.get(0).imagePath.contains("/Image/IMG"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), next.getComponent().getClassName());
        PreviewActivity p = Robolectric.buildActivity(PreviewActivity.class, next).setup().get();
        ViewGroup list = p.findViewById(R.id.llPreview);
        // The second preview image loads in the background, so the test waits for it before
        // counting.
        waitFor(() -> ((ImageView) list.getChildAt(1)).getDrawable() != null);
        assertEquals(2, list.getChildCount());
        assertNotNull(((ImageView) list.getChildAt(0)).getDrawable());
    }
}
