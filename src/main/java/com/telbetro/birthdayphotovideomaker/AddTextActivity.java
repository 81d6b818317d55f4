/*
 * Lets the user type a caption, style it on a preview and return it as an image. Text moves from
 * edtname into show_text when the apply card is pressed. Five slide-up panels then change font,
 * colour with transparency, stroke, shadow and bitmap shader fill; each is opened by its toolbar
 * button and refused until show_text is visible. Adapter callbacks and seekbar listeners save
 * their choice in shared fields such as color, borderColor, shadowColor, borderProgress and x, y,
 * then re-apply it to show_text, so later changes keep earlier choices. The done button copies the
 * preview into the static mBitmap and finishes with RESULT_OK.
 */
package com.telbetro.birthdayphotovideomaker;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbetro.birthdayphotovideomaker.Adapter.HorizontalBorderRecyclerAdapter;
import com.telbetro.birthdayphotovideomaker.Adapter.HorizontalRecyclerAdapter;
import com.telbetro.birthdayphotovideomaker.Adapter.HorizontalShaderRecyclerAdapter;
import com.telbetro.birthdayphotovideomaker.Adapter.HorizontalShadowRecyclerAdapter;
import com.telbetro.birthdayphotovideomaker.Adapter.HorizontalcolorRecyclerAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Implements one callback interface per picker list. Each adapter is built with this activity and
 * reports the tapped position, which the callbacks use as an index into COLORS, fontStyleList or
 * shaderStyleList.
 */
public class AddTextActivity extends AppCompatActivity implements
        HorizontalcolorRecyclerAdapter.AdapterCallback,
        HorizontalRecyclerAdapter.AdapterCallback,
        HorizontalBorderRecyclerAdapter.AdapterCallback,
        HorizontalShadowRecyclerAdapter.AdapterCallback,
        HorizontalShaderRecyclerAdapter.AdapterCallback {
    /**
     * These two views are looked up with findViewById in onCreate rather than bound by
     * ButterKnife, so they stay null until then.
     */
    public ImageView close,done;
    @BindView(R.id.edtname)
    EditText edtname;

    @BindView(R.id.Rvcolorlist)
    RecyclerView Rvcolorlist;
    @BindView(R.id.RvFontlist)
    RecyclerView RvFontlist;
    @BindView(R.id.RvShaderlist)
    RecyclerView RvShaderlist;
    @BindView(R.id.RvBordercolorlist)
    RecyclerView RvBordercolorlist;
    @BindView(R.id.RvShadowcolorlist)
    RecyclerView RvShadowcolorlist;

    @BindView(R.id.colorSeekbar)
    SeekBar colorSeekbar;
    @BindView(R.id.borderSeekbar)
    SeekBar borderSeekbar;
    /**
     * Bound to the fontSeekbar id but drives the shadow offset. Its dots at 10, 20 and 30 must
     * match the branch limits in its listener.
     */
    @BindView(R.id.fontSeekbar)
    DottedSeekbar shadowSeekbar;

    @BindView(R.id.imgclose)
    ImageView imgclose;
    @BindView(R.id.imgcolorclose)
    ImageView imgcolorclose;
    @BindView(R.id.imgBordercolorclose)
    ImageView imgBordercolorclose;
    @BindView(R.id.imgShadowclose)
    ImageView imgShadowclose;
    @BindView(R.id.imgShaderclose)
    ImageView imgShaderclose;

    @BindView(R.id.Imgfont)
    LinearLayout Imgfont;
    @BindView(R.id.ImgColor)
    LinearLayout ImgColor;
    @BindView(R.id.ImgBorder)
    LinearLayout ImgBorder;
    @BindView(R.id.ImgShadow)
    LinearLayout ImgShadow;
    @BindView(R.id.ImgShader)
    LinearLayout ImgShader;

    /**
     * The preview that every styling control writes to and that done turns into the output bitmap.
     */
    @BindView(R.id.text_h)
    CustomTextView show_text;
    /**
     * The text-entry panel. ivTextClose and ImgDone hide it together with the keyboard of edtname,
     * and back or close treats it as one of six dismissible panels.
     */
    @BindView(R.id.Scrollview)
    RelativeLayout Scrollview;

    @BindView(R.id.Rlfont)
    RelativeLayout Rlfont;
    @BindView(R.id.Rlcolor)
    RelativeLayout Rlcolor;
    @BindView(R.id.RlBorder)
    RelativeLayout RlBorder;
    @BindView(R.id.RlShadow)
    RelativeLayout RlShadow;
    @BindView(R.id.RlShader)
    RelativeLayout RlShader;

    @BindView(R.id.ImgDone)
    CardView ImgDone;
    @BindView(R.id.txtText)
    LinearLayout txtText;
    @BindView(R.id.ivTextClose)
    CardView ivTextClose;
    @BindView(R.id.seekbartextspace)
    SeekBar seekbartextspace;
    @BindView(R.id.seekbartextsize)
    SeekBar seekbartextsize;
    int selectedcolor = Color.BLACK;
    /**
     * Palette read from loadpopup in onCreate. The colour, border and shadow adapters all get this
     * same array, so a callback position from any of them indexes it.
     */
    int[] COLORS;
    /**
     * Static, so the copy taken in done outlives this activity after finish(). It is replaced on
     * each successful done.
     */
    public static Bitmap mBitmap;
    /**
     * The last palette colour picked, kept opaque; setAlpha derives the transparent text colour
     * from it.
     */
    private int color = Color.BLACK;
    private int shadowColor = Color.BLACK;
    private int borderColor = Color.WHITE;
    /**
     * Gradient stops for the transparency bar. Index 0 is replaced by the picked colour and index
     * 1 stays white.
     */
    private int[] mColors = {Color.BLACK, Color.WHITE};
    int currentTextColor = Color.WHITE;
    ArrayList<String> fontStyleList = new ArrayList<>();
    ArrayList<Drawable> shaderStyleList = new ArrayList<>();
    /**
     * Stroke width passed to setStroke. The border bar sets it to progress/10, so this default
     * matches a bar position of 15.
     */
    float borderProgress = 1.5f;
    /**
     * Blur radius given to every addOuterShadow call; nothing in this class changes it.
     */
    int shadowRadius = 6;
    /**
     * Shadow offsets set by shadowSeekbar. (0,0) places the shadow directly under the text.
     */
    int x = 0, y = 0;
    /**
     * The last bitmap shader applied. The text paint keeps it until oncolorCallback sets the
     * shader to null.
     */
    Shader shader;
    HorizontalShaderRecyclerAdapter shaderAdapter;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_text);
        // Binding must follow setContentView, because ButterKnife looks up the annotated ids in
        // the inflated layout.
        ButterKnife.bind(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        done = findViewById(R.id.done);
        close = findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                // Like the back key, close first dismisses any open panel and finishes the
                // activity only when none is visible.
                if (Scrollview.getVisibility() == View.VISIBLE || RlShader.getVisibility() == View.VISIBLE
                        || Rlfont.getVisibility() == View.VISIBLE || RlShadow.getVisibility() == View.VISIBLE
                        || Rlcolor.getVisibility() == View.VISIBLE || RlBorder.getVisibility() == View.VISIBLE) {
                    hideview();
                } else {
                    AddTextActivity.this.finish();
                }
            }
        });
        loadpopup.getInstance();
        COLORS = loadpopup.COLORS;
        // These dot positions are the points where the shadow listener below resets the offset to
        // (0,0); change both together.
        shadowSeekbar.setDots(new int[]{10, 20, 30});
        shadowSeekbar.setDotsDrawable(R.drawable.seekbar_line);
        Rvcolorlist.setLayoutManager(new LinearLayoutManager(AddTextActivity.this, LinearLayoutManager.HORIZONTAL, false));
        // Fixed size tells the RecyclerView that item changes do not alter its own dimensions.
        Rvcolorlist.setHasFixedSize(true);
        HorizontalcolorRecyclerAdapter colorAdapter =
                new HorizontalcolorRecyclerAdapter(this, COLORS);
        Rvcolorlist.setAdapter(colorAdapter);

        RvFontlist.setLayoutManager(new LinearLayoutManager(AddTextActivity.this, LinearLayoutManager.HORIZONTAL, false));
        RvFontlist.setHasFixedSize(true);
        HorizontalRecyclerAdapter fontAdapter =
                new HorizontalRecyclerAdapter(this, fontStyleList, show_text.getText().toString());
        RvFontlist.setAdapter(fontAdapter);

        RvBordercolorlist.setLayoutManager(new LinearLayoutManager(AddTextActivity.this, LinearLayoutManager.HORIZONTAL, false));
        RvBordercolorlist.setHasFixedSize(true);
        HorizontalBorderRecyclerAdapter borderAdapter =
                new HorizontalBorderRecyclerAdapter(this, COLORS);
        RvBordercolorlist.setAdapter(borderAdapter);

        RvShadowcolorlist.setLayoutManager(new LinearLayoutManager(AddTextActivity.this, LinearLayoutManager.HORIZONTAL, false));
        RvShadowcolorlist.setHasFixedSize(true);
        HorizontalShadowRecyclerAdapter shadowAdapter =
                new HorizontalShadowRecyclerAdapter(this, COLORS);
        RvShadowcolorlist.setAdapter(shadowAdapter);

        RvShaderlist.setLayoutManager(new LinearLayoutManager(AddTextActivity.this, LinearLayoutManager.HORIZONTAL, false));
        RvShaderlist.setHasFixedSize(true);
        shaderAdapter = new HorizontalShaderRecyclerAdapter(this, shaderStyleList, show_text.getText().toString());
        RvShaderlist.setAdapter(shaderAdapter);
        // Fills fontStyleList and shaderStyleList after the font and shader adapters were built
        // around those same list objects.
        loadShadersAndFonts();
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Panels are hidden first, even when the text turns out empty and the activity
                // stays open.
                hideview();
                // Whitespace-only text counts as empty here.
                if (!show_text.getText().toString().trim().equalsIgnoreCase("")) {
                    // The drawing cache renders show_text as currently drawn, with its typeface,
                    // colour, paint shader and the effects set on it.
                    show_text.setDrawingCacheEnabled(true);
                    mBitmap = Bitmap.createBitmap(show_text.getDrawingCache());
                    // The launching intent is returned as the result. The image is not put in it;
                    // it stays in mBitmap.
                    Intent intent = getIntent();
                    Bundle bundle = new Bundle();
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    AddTextActivity.this.finish();
                } else {
                    Toast.makeText(getApplicationContext(), "Enter Text", Toast.LENGTH_LONG).show();
                }
            }
        });

        seekbartextspace.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Letter spacing is measured in ems; each step adds a tenth of an em.
                show_text.setLetterSpacing(progress / 10f);
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekbartextsize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // TextView.setTextSize(float) reads the value as scaled pixels, so progress 24
                // gives 24sp text and progress 0 gives size zero.
                show_text.setTextSize(progress);
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Both the text tab and a tap on the preview reopen the text panel after closing every
        // other panel.
        txtText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideview();
                Scrollview.setVisibility(View.VISIBLE);
            }
        });
        show_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideview();
                Scrollview.setVisibility(View.VISIBLE);
            }
        });


        ivTextClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is dismissed before the panel goes, so it is not left over the
                // preview.
                imm.hideSoftInputFromWindow(edtname.getWindowToken(), 0);
                Scrollview.setVisibility(View.GONE);
            }
        });
        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation slideDown = AnimationUtils.loadAnimation(AddTextActivity.this, R.anim.slidedown);
                Rlfont.startAnimation(slideDown);
                // The 300 ms delay lets the slide-down play before the panel is set GONE; hiding
                // it at once would cut the animation off.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Rlfont.setVisibility(View.GONE);
                    }
                }, 300);
            }
        });
        imgShadowclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation slideDown = AnimationUtils.loadAnimation(AddTextActivity.this, R.anim.slidedown);
                RlShadow.startAnimation(slideDown);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RlShadow.setVisibility(View.GONE);
                    }
                }, 300);
            }
        });
        imgShaderclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation slideDown = AnimationUtils.loadAnimation(AddTextActivity.this, R.anim.slidedown);
                RlShader.startAnimation(slideDown);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RlShader.setVisibility(View.GONE);
                    }
                }, 300);
            }
        });
        // Applies the typed text to the preview with the stroke and shadow settings stored so far,
        // or the field defaults.
        ImgDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideview();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edtname.getWindowToken(), 0);
                // Only a fully empty field is refused; unlike done, whitespace is accepted here.
                if (edtname.getText().toString().equals("")) {
                    Toast.makeText(AddTextActivity.this, "Please Enter Text", Toast.LENGTH_SHORT).show();
                } else {
                    Scrollview.setVisibility(View.GONE);
                    // show_text becomes visible here, which is the condition every tool button
                    // checks before opening its panel.
                    show_text.setVisibility(View.VISIBLE);
                    show_text.setText(edtname.getText().toString());
                    // Shadows are cleared before one is added with the current radius, offset and
                    // colour, the same order every shadow update in this class uses.
                    show_text.clearOuterShadows();
                    show_text.setStroke(borderProgress, borderColor);
                    show_text.addOuterShadow(shadowRadius, x, y, shadowColor);
                }
            }
        });

        ImgBorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read before hideview, which sets every panel GONE. If it were checked afterwards
                // the toggle would always see the panel closed and never take the slide-down
                // branch.
                boolean wasOpen = RlBorder.getVisibility() == View.VISIBLE;
                hideview();
                // Tool panels open only after text has been applied, since ImgDone is what shows
                // show_text.
                if (show_text.getVisibility() == View.VISIBLE) {

                    if (wasOpen) {
                        Animation slideDown = AnimationUtils.loadAnimation(AddTextActivity.this, R.anim.slidedown);
                        RlBorder.startAnimation(slideDown);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                RlBorder.setVisibility(View.GONE);
                            }
                        }, 300);
                    } else {
                        RlBorder.setVisibility(View.VISIBLE);
                        Animation slideUp = AnimationUtils.loadAnimation(AddTextActivity.this, R.anim.slideup);
                        RlBorder.startAnimation(slideUp);
                    }
                } else {
                    Toast.makeText(AddTextActivity.this, "Please add text first", Toast.LENGTH_SHORT).show();
                }

            }
        });

        ImgShader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle pattern as the border button, for the shader panel.
                boolean wasOpen = RlShader.getVisibility() == View.VISIBLE;
                hideview();
                if (show_text.getVisibility() == View.VISIBLE) {

                    if (wasOpen) {
                        Animation slideDown = AnimationUtils.loadAnimation(AddTextActivity.this, R.anim.slidedown);
                        RlShader.startAnimation(slideDown);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                RlShader.setVisibility(View.GONE);
                            }
                        }, 300);
                    } else {
                        RlShader.setVisibility(View.VISIBLE);
                        Animation slideUp = AnimationUtils.loadAnimation(AddTextActivity.this, R.anim.slideup);
                        RlShader.startAnimation(slideUp);
                    }
                } else {
                    Toast.makeText(AddTextActivity.this, "Please add text first", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Maps the bar position to the alpha of the picked colour, where higher progress means
        // more transparent text.
        colorSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The ends are handled directly. In between, progress p gives alpha 255 -
                // (int)(p/100*255), so 50 gives 255 - 127 = 128, about half transparent.
                if (progress == 100) {
                    setAlpha(0);
                } else if (progress == 0) {
                    setAlpha(255);
                } else {
                    int percentage = (int) (progress / 100f * 255f);
                    int alpha = 255 - percentage;
                    setAlpha(alpha);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Each segment between the dots moves the shadow in a different diagonal direction
        shadowSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Below the first dot x and y both equal progress-10, so progress 3 gives an
                // offset of (-7,-7).
                if (progress < 10) {
                    x = progress - 10;
                    y = progress - 10;
                    // Each branch re-copies edtname into show_text before re-adding the shadow, so
                    // text typed but not yet applied also shows up.
                    show_text.setText(edtname.getText().toString());
                    show_text.clearOuterShadows();
                    show_text.addOuterShadow(shadowRadius, x, y, shadowColor);
                } else if (progress == 10 || progress == 20 || progress == 30) {
                    x = 0;
                    y = 0;
                    show_text.setText(edtname.getText().toString());
                    show_text.clearOuterShadows();
                    show_text.addOuterShadow(shadowRadius, x, y, shadowColor);
                } else if (progress < 20 && progress > 10) {

                    // Between 10 and 20 x falls while y rises: 15 gives (-5,5).
                    x = 10 - progress;
                    y = progress - 10;
                    show_text.setText(edtname.getText().toString());
                    show_text.clearOuterShadows();
                    show_text.addOuterShadow(shadowRadius, x, y, shadowColor);

                } else if (progress < 30 && progress > 20) {

                    // Between 20 and 30 the signs swap: 25 gives (5,-5).
                    x = progress - 20;
                    y = 20 - progress;
                    show_text.setText(edtname.getText().toString());
                    show_text.clearOuterShadows();
                    show_text.addOuterShadow(shadowRadius, x, y, shadowColor);
                } else {

                    // From just past the last dot both grow together: 35 gives (5,5).
                    x = progress - 30;
                    y = progress - 30;
                    show_text.setText(edtname.getText().toString());
                    show_text.clearOuterShadows();
                    show_text.addOuterShadow(shadowRadius, x, y, shadowColor);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        borderSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 15 gives a width of 1.5. The value is saved so ImgDone and
                // onborderCallback reuse it.
                borderProgress = (float) progress / 10;
                // At width zero the stroke is given `color`, the picked text colour, instead of
                // borderColor.
                if (borderProgress == 0) {
                    show_text.setText(edtname.getText().toString());
                    show_text.setStroke(borderProgress, color);
                } else {
                    show_text.setText(edtname.getText().toString());
                    show_text.setStroke(borderProgress, borderColor);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        ImgColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle pattern as the border button, for the colour panel.
                boolean wasOpen = Rlcolor.getVisibility() == View.VISIBLE;
                hideview();
                if (show_text.getVisibility() == View.VISIBLE) {
                    if (wasOpen) {
                        Animation slideDown = AnimationUtils.loadAnimation(AddTextActivity.this, R.anim.slidedown);
                        Rlcolor.startAnimation(slideDown);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Rlcolor.setVisibility(View.GONE);
                            }
                        }, 300);
                    } else {
                        Rlcolor.setVisibility(View.VISIBLE);
                        Animation slideUp = AnimationUtils.loadAnimation(AddTextActivity.this, R.anim.slideup);
                        Rlcolor.startAnimation(slideUp);
                    }
                } else {
                    Toast.makeText(AddTextActivity.this, "Please add text first", Toast.LENGTH_SHORT).show();
                }
            }
        });

        imgcolorclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation slideDown = AnimationUtils.loadAnimation(AddTextActivity.this, R.anim.slidedown);
                Rlcolor.startAnimation(slideDown);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Rlcolor.setVisibility(View.GONE);
                    }
                }, 300);
            }
        });

        imgBordercolorclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation slideDown = AnimationUtils.loadAnimation(AddTextActivity.this, R.anim.slidedown);
                RlBorder.startAnimation(slideDown);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RlBorder.setVisibility(View.GONE);
                    }
                }, 300);
            }
        });

        Imgfont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean wasOpen = Rlfont.getVisibility() == View.VISIBLE;
                hideview();
                if (show_text.getVisibility() == View.VISIBLE) {
                    // Rebuilt on every press, so the font adapter gets the text now in show_text
                    // rather than the startup text.
                    HorizontalRecyclerAdapter fontAdapter =
                            new HorizontalRecyclerAdapter(AddTextActivity.this, fontStyleList, show_text.getText().toString());
                    RvFontlist.setAdapter(fontAdapter);
                    if (wasOpen) {
                        Animation slideDown = AnimationUtils.loadAnimation(AddTextActivity.this, R.anim.slidedown);
                        Rlfont.startAnimation(slideDown);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Rlfont.setVisibility(View.GONE);
                            }
                        }, 300);
                    } else {
                        Rlfont.setVisibility(View.VISIBLE);
                        Animation slideUp = AnimationUtils.loadAnimation(AddTextActivity.this, R.anim.slideup);
                        Rlfont.startAnimation(slideUp);
                    }
                } else {
                    Toast.makeText(AddTextActivity.this, "Please add text first", Toast.LENGTH_SHORT).show();
                }

            }
        });

        ImgShadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle pattern as the border button, for the shadow panel.
                boolean wasOpen = RlShadow.getVisibility() == View.VISIBLE;
                hideview();
                if (show_text.getVisibility() == View.VISIBLE) {

                    if (wasOpen) {
                        Animation slideDown = AnimationUtils.loadAnimation(AddTextActivity.this, R.anim.slidedown);
                        RlShadow.startAnimation(slideDown);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                RlShadow.setVisibility(View.GONE);
                            }
                        }, 300);
                    } else {
                        RlShadow.setVisibility(View.VISIBLE);
                        Animation slideUp = AnimationUtils.loadAnimation(AddTextActivity.this, R.anim.slideup);
                        RlShadow.startAnimation(slideUp);
                    }
                } else {
                    Toast.makeText(AddTextActivity.this, "Please add text first", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void loadShadersAndFonts() {
        try {
            AssetManager assetManager = getAssets();
            // Files are added in the order list returns them, and that order fixes the positions
            // onShaderMethodCallback receives.
            String[] shaderFileNames = assetManager.list("shader");
            for (int i = 0; i < shaderFileNames.length; i++) {
                InputStream stream = getAssets().open("shader/" + shaderFileNames[i]);
                // Decodes the image asset into a Drawable; the stream is closed right after, since
                // the Drawable no longer needs it.
                Drawable drawable = Drawable.createFromStream(stream, null);
                stream.close();
                shaderStyleList.add(drawable);
            }

            String[] fontFileNames = assetManager.list("fonts");
            for (int j = 0; j < fontFileNames.length; j++) {
                // Opening the asset only checks that the font file is readable
                getAssets().open("fonts/" + fontFileNames[j]).close();
                // The stored path is relative to the assets root, which is the form
                // Typeface.createFromAsset takes.
                fontStyleList.add("fonts/" + fontFileNames[j]);
            }
        } catch (IOException ignored) {
        }
    }

    @Override
    public void oncolorCallback(int position) {
        // Any bitmap shader is removed first; otherwise the shader would keep filling the glyphs
        // and the new colour would not show.
        show_text.getPaint().setShader(null);
        show_text.setTextColor(COLORS[position]);
        show_text.invalidate();
        selectedcolor = COLORS[position];
        color = selectedcolor;
        // The new opaque colour becomes the left stop of the transparency bar gradient.
        mColors[0] = color;
        // color is assigned above before this call, because resetting the bar to 0 can run its
        // listener, which re-applies color at alpha 255.
        colorSeekbar.setProgress(0);
        Drawable mDrawable = colorSeekbar.getThumb();
        // MULTIPLY tints the thumb drawable with the picked colour.
        mDrawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        // Makes the text fully opaque even when the bar already sat at 0 and its listener
        // therefore did not run.
        applyTextColor(color);
        setGradients();
    }

    @Override
    public void onMethodCallback(int position) {
        Typeface tf = Typeface.createFromAsset(getAssets(), fontStyleList.get(position));
        show_text.setTypeface(tf);

    }

    @Override
    public void onborderCallback(int position) {
        borderColor = COLORS[position];
        // The text is re-copied from edtname, then the stroke is applied with the saved width and
        // the new colour.
        show_text.setText(edtname.getText().toString());
        show_text.setStroke(borderProgress, borderColor);
    }

    @Override
    public void onshadowColorCallback(int position) {
        // The colour is saved so later offset changes from shadowSeekbar keep it; radius and
        // offset stay as last set.
        shadowColor = COLORS[position];
        show_text.clearOuterShadows();
        show_text.setText(edtname.getText().toString());
        show_text.addOuterShadow(shadowRadius, x, y, shadowColor);
    }

    @Override
    public void onShaderMethodCallback(int position) {
        // Entries come from the shader assets decoded in loadShadersAndFonts and are cast to
        // BitmapDrawable to reach their pixels.
        Bitmap b = ((BitmapDrawable) shaderStyleList.get(position)).getBitmap();
        // MIRROR repeats the image flipped in both directions, so text larger than the image is
        // still filled without hard seams.
        shader = new BitmapShader(b, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
        // On the paint, the shader fills the glyphs with the image in place of the text colour.
        show_text.getPaint().setShader(shader);
        show_text.invalidate();
    }


    private void setGradients() {
        // Expects layer 0 of the bar's progress drawable to be a GradientDrawable. setColors
        // applies mColors, from the picked colour to white, and the drawable is set again so the
        // bar redraws.
        LayerDrawable progressDrawable = (LayerDrawable) colorSeekbar.getProgressDrawable();
        GradientDrawable gd = (GradientDrawable) progressDrawable.getDrawable(0);
        gd.setColors(mColors);
        colorSeekbar.setProgressDrawable(progressDrawable);
    }

    /**
     * currentTextColor keeps the colour actually applied, alpha included.
     */
    private void applyTextColor(int color) {
        currentTextColor = color;
        show_text.setTextColor(currentTextColor);
    }

    /**
     * Takes an alpha from 0 (transparent) to 255 (opaque), as computed by the transparency bar.
     */
    private void setAlpha(int alpha) {
        // Alpha is applied to `color`, the opaque pick, and not to currentTextColor, so
        // moving the slider back and forth never compounds the transparency.
        applyTextColor(Color.argb(alpha, Color.red(color),
                Color.green(color), Color.blue(color)));
    }

    void hideview() {
        // Hides the text panel and all five tool panels at once, without animation.
        Scrollview.setVisibility(View.GONE);
        Rlfont.setVisibility(View.GONE);
        RlShader.setVisibility(View.GONE);
        RlShadow.setVisibility(View.GONE);
        RlBorder.setVisibility(View.GONE);
        Rlcolor.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes open panels first and finishes only when none is open. Returning true stops
        // the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Scrollview.getVisibility() == View.VISIBLE || RlShader.getVisibility() == View.VISIBLE
                    || Rlfont.getVisibility() == View.VISIBLE || RlShadow.getVisibility() == View.VISIBLE
                    || Rlcolor.getVisibility() == View.VISIBLE || RlBorder.getVisibility() == View.VISIBLE) {
                hideview();
            } else {
                AddTextActivity.this.finish();
            }
            return true;
        }
        // Every other key gets the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen name to Firebase Analytics on every resume, including returns from
        // the background.
        mFirebaseAnalytics.setCurrentScreen(this, "CurrentScreen: " + getClass().getSimpleName(), null);
    }
}
