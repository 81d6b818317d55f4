/*
 * Drives AddTextActivity under Robolectric as a user would: it picks a photo, opens the editor
 * from ImageFilterActivity's Text button, types text, opens a style panel and taps a list row,
 * then checks the label, mostly by counting and locating coloured pixels in a drawing of it. After
 * each step the main looper is advanced half a second so posted work runs.
 */
package com.telbetro.birthdayphotovideomaker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

@RunWith(RobolectricTestRunner.class)
public class AddTextActivityTest extends AppTest {

    /** Opens the editor as ImageFilterActivity's "Text" does; confirms text if given. */
    private static AddTextActivity open(String text) throws Exception {
        select(photo("text", Color.RED, Color.BLUE));
        ImageFilterActivity filter = launch();
        filter.tvText.performClick();
        // Built from the intent that the Text click started, so the editor starts exactly as the
        // filter screen asked.
        AddTextActivity a = Robolectric.buildActivity(AddTextActivity.class, shadowOf(filter).getNextStartedActivity()).setup().get();
        if (text != null) enter(a, text);
        return a;
    }

    private static void enter(AddTextActivity a, String text) {
        a.txtText.performClick();
        a.edtname.setText(text);
        a.ImgDone.performClick();
        idle();
    }

    private static void idle() {
        // Advancing the paused main looper runs posted work, and delayed work due within 500 ms,
        // before the test reads the views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void pick(View button, RecyclerView list, int position) {
        button.performClick();
        // Idling first lets the list lay out, since findViewHolderForAdapterPosition returns null
        // for a row not laid out yet.
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** {count, mean x, mean y} of the drawn label's pixels of that colour (0: reddish). */
    private static float[] find(View label, int color) {
        Bitmap b = draw(label);
        int w = b.getWidth();
        float[] r = new float[3];
        for (int i = 0; i < w * b.getHeight(); i++) {
            // Pixels are walked row by row: with width 100, index 250 is x 50, y 2.
            int p = b.getPixel(i % w, i / w);
            // Colour 0 selects pixels whose red exceeds green by more than 40, which catches a red
            // shadow even where its exact value varies.
            if (color == 0 ? Color.red(p) - Color.green(p) > 40 : p == color) {
                r[0]++;
                // Running means: x values 2 then 4 give 2, then 2 + (4 - 2) / 2 = 3, with no large
                // sums kept.
                r[1] += (i % w - r[1]) / r[0];
                r[2] += (i / w - r[2]) / r[0];
            }
        }
        return r;
    }

    @Test
    public void entryShowsTextAndStylePanelsWaitForIt() throws Exception {
        AddTextActivity a = open(null);
        for (View panel : new View[]{a.Imgfont, a.ImgColor, a.ImgBorder, a.ImgShadow, a.ImgShader}) {
            panel.performClick();
            assertEquals("Please add text first", getTextOfLatestToast());
        }
        enter(a, "");
        assertEquals("Please Enter Text", getTextOfLatestToast());
        assertEquals(View.GONE, a.show_text.getVisibility());
        a.ivTextClose.performClick();
        assertEquals(View.GONE, a.Scrollview.getVisibility());
        enter(a, "Hello");
        assertEquals(View.VISIBLE, a.show_text.getVisibility());
        assertEquals("Hello", a.show_text.getText().toString());
    }

    @Test
    public void colourAndOpacity() throws Exception {
        AddTextActivity a = open("Hello");
        pick(a.ImgColor, a.Rvcolorlist, 2);
        assertEquals(loadpopup.COLORS[2], a.show_text.getCurrentTextColor());
        a.colorSeekbar.setProgress(40);
        // Progress 40 is expected to leave red at alpha 153, which is 0.6 of 255.
        assertEquals(Color.argb(153, 255, 0, 0), a.show_text.getCurrentTextColor());
    }

    @Test
    public void fontPanelListsFontsAndSetsSizeAndSpacing() throws Exception {
        AddTextActivity a = open("Hello");
        Object before = a.show_text.getTypeface();
        pick(a.Imgfont, a.RvFontlist, 1);
        assertEquals(a.getAssets().list("fonts").length, a.RvFontlist.getAdapter().getItemCount());
        assertEquals("Hello", ((TextView) a.RvFontlist.getChildAt(0)).getText().toString());
        assertNotEquals(before, a.show_text.getTypeface());
        a.seekbartextsize.setProgress(50);
        a.seekbartextspace.setProgress(2);
        float sp = a.getResources().getDisplayMetrics().scaledDensity;
        // Size progress 50 is expected as 50 sp, turned into pixels by scaledDensity, and spacing
        // progress 2 as letter spacing 0.2 em.
        assertTrue(a.show_text.getTextSize() == 50 * sp && a.show_text.getLetterSpacing() == 0.2f);
    }

    @Test
    public void borderColourAndWidthShow() throws Exception {
        AddTextActivity a = open("Hello");
        // Row 4 of COLORS is Color.BLUE, whose exact pixels are counted below.
        pick(a.ImgBorder, a.RvBordercolorlist, 4);
        a.borderSeekbar.setProgress(20);
        idle();
        float thin = find(a.show_text, Color.BLUE)[0];
        a.borderSeekbar.setProgress(60);
        idle();
        // A thin outline must already show, and the wider one must more than double the blue pixel
        // count.
        assertTrue(thin > 0 && find(a.show_text, Color.BLUE)[0] > 2 * thin);
    }

    @Test
    public void shadowFollowsTheDottedSlider() throws Exception {
        AddTextActivity a = open("Hello");
        // Row 2 is Color.RED, so the shadow is found by the reddish test while the text itself
        // stays black.
        pick(a.ImgShadow, a.RvShadowcolorlist, 2);
        a.shadowSeekbar.setProgress(15);
        idle();
        float[] text = find(a.show_text, Color.BLACK), shadow = find(a.show_text, 0);
        // At progress 15 the shadow's centre lies over two pixels left of and below the text's; at
        // 10 the two centres meet within a pixel.
        assertTrue(shadow[1] < text[1] - 2 && shadow[2] > text[2] + 2);
        a.shadowSeekbar.setProgress(10);
        idle();
        text = find(a.show_text, Color.BLACK);
        shadow = find(a.show_text, 0);
        assertTrue(Math.abs(shadow[1] - text[1]) < 1 && Math.abs(shadow[2] - text[2]) < 1);
        // The marks sit at the stops 20 and 30 (10 is under the thumb).
        DottedSeekbar bar = a.shadowSeekbar;
        int left = bar.getPaddingLeft(), track = bar.getWidth() - left - bar.getPaddingRight();
        for (int stop : new int[]{20, 30}) {
            // The x follows DottedSeekbar's placement, paddingLeft + track * stop / max, taking
            // the max as 40.
            assertEquals(0xFF3C3C3C, draw(bar).getPixel(left + track * stop / 40, bar.getHeight() / 2));
        }
    }

    @Test
    public void texturePickFillsTheText() throws Exception {
        AddTextActivity a = open("Hello");
        pick(a.ImgShader, a.RvShaderlist, 0);
        assertTrue(a.show_text.getPaint().getShader() instanceof BitmapShader);
        // The pixel at 16,16 of the first texture must appear in the drawn text, showing that the
        // shader fills it.
        int texture = ((BitmapDrawable) a.shaderStyleList.get(0)).getBitmap().getPixel(16, 16);
        assertTrue(find(a.show_text, texture)[0] > 0);
    }

    @Test
    public void doneReturnsTheLabelAndCloseOrBackHidesPanelsFirst() throws Exception {
        AddTextActivity a = open("   ");
        a.done.performClick();
        // Done refuses text of only spaces with its own toast, and the editor stays open.
        assertEquals("Enter Text", getTextOfLatestToast());
        assertFalse(a.isFinishing());
        enter(a, "Hello");
        a.done.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Bitmap made = AddTextActivity.mBitmap;
        // The bitmap left in AddTextActivity.mBitmap must match the label's view size.
        assertTrue(made.getWidth() == a.show_text.getWidth() && made.getHeight() == a.show_text.getHeight());

        AddTextActivity b = open(null);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        b.txtText.performClick();
        b.close.performClick();
        b.txtText.performClick();
        b.dispatchKeyEvent(back);
        // With a panel open, back only hides it; a second back finishes the activity.
        assertTrue(b.Scrollview.getVisibility() == View.GONE && !b.isFinishing());
        b.dispatchKeyEvent(back);
        assertTrue(b.isFinishing());
    }
}
