/*
 * Follows a text sticker from creation to delete. The text button starts AddTextActivity for
 * result 27. The test hands back a blue 50 by 20 bitmap through the static AddTextActivity.mBitmap
 * and RESULT_OK, and the activity appends a MyAppStickerView to flMainFrame. The test then checks
 * that the sticker is 140 dp square, centred and bordered. It also drags it, hides the border with
 * a strip tap, and deletes it via the X that a plain tap shows.
 */
package com.telbetro.birthdayphotovideomaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.telbetro.birthdayphotovideomaker.mask.MyAppStickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StickerTest extends AppTest {

    @Test
    public void textBecomesStickerThatDragsHidesBorderAndDeletes() throws Exception {
        select(photo("sticker", Color.RED, Color.YELLOW));
        ImageFilterActivity activity = launch();
        activity.tvText.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AddTextActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(27, started.requestCode);
        // The bitmap travels through the static field, not the returned intent, which stays empty.
        AddTextActivity.mBitmap = Bitmap.createBitmap(50, 20, Bitmap.Config.ARGB_8888);
        AddTextActivity.mBitmap.eraseColor(Color.BLUE);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent());

        FrameLayout frame = activity.flMainFrame;
        // The newest child of the frame is the sticker just added.
        MyAppStickerView sticker = (MyAppStickerView) frame.getChildAt(frame.getChildCount() - 1);
        waitFor(() -> sticker.getWidth() > 0);
        int size = ImageFilterActivity.dpToPx(activity, 140), half = ImageFilterActivity.dpToPx(activity, 70);
        assertEquals(size, sticker.getWidth());
        assertEquals(size, sticker.getHeight());
        // Centred means half the frame less 70 dp. frame.getWidth() / 2 is integer division, so an
        // odd width rounds down.
        float x = frame.getWidth() / 2 - half, y = frame.getHeight() / 2 - half;
        assertEquals(x, sticker.getX(), 0);
        assertEquals(y, sticker.getY(), 0);
        Bitmap shown = draw(sticker);
        assertEquals(Color.BLUE, shown.getPixel(size / 2, size / 2));
        // The left edge at mid height shows the border, not the bitmap's blue.
        assertTrue(shown.getPixel(0, size / 2) != Color.BLUE); // border

        touch(sticker, MotionEvent.ACTION_DOWN, 10, 10);
        touch(sticker, MotionEvent.ACTION_MOVE, 40, 25);
        touch(sticker, MotionEvent.ACTION_UP, 40, 25);
        // Down at (10, 10) and a move to (40, 25) shift the sticker by (30, 15).
        assertEquals(x + 30, sticker.getX(), 0);
        assertEquals(y + 15, sticker.getY(), 0);

        RecyclerView strip = activity.findViewById(R.id.rv_Filter);
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        // After the strip tap the same edge pixel is blue, so the border is no longer drawn.
        assertEquals(Color.BLUE, draw(sticker).getPixel(0, size / 2));

        touch(sticker, MotionEvent.ACTION_DOWN, 10, 10);
        // A down and up with no move between them counts as a tap, which shows the delete control.
        touch(sticker, MotionEvent.ACTION_UP, 10, 10);
        ArrayList<View> delete = new ArrayList<>();
        sticker.findViewsWithText(delete, "X", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(delete.get(0).isShown());
        delete.get(0).performClick();
        // indexOfChild gives -1 once the sticker has left the frame.
        assertEquals(-1, frame.indexOfChild(sticker));
    }

    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }
}
