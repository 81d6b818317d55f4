/*
 * Lets the user step through the app's selected images, apply a photo filter, pan and zoom each
 * image, and place text stickers on it. It then writes each edited result back into the shared
 * selected-image list. Picking another image in the rv_Filter strip first renders the current
 * frame (image, blurred backdrop and stickers) to a JPEG and stores that path at lastPos, then
 * loads the new image; Done does the same before opening the preview. Filter thumbnails are built
 * on a worker thread from a bundled drawable and shown in a second strip. Sticker borders are
 * hidden before every capture so they are not saved.
 */
package com.telbetro.birthdayphotovideomaker;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbetro.birthdayphotovideomaker.MultiTouch.MultiTouchListener;
import com.telbetro.birthdayphotovideomaker.MultiTouch.ScaleNumber;
import com.telbetro.birthdayphotovideomaker.data.ImageData;
import com.telbetro.birthdayphotovideomaker.mask.MyAppComponentmodel;
import com.telbetro.birthdayphotovideomaker.mask.MyAppStickerView;
import com.telbetro.birthdayphotovideomaker.util.loadintertialads;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailItem;
import com.zomato.photofilters.utils.ThumbnailsManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serves as the listener for filter-thumbnail taps and for sticker touch events; each sticker
 * registers it in onActivityResult.
 */
public class ImageFilterActivity extends AppCompatActivity implements ThumbnailsAdapter.ThumbnailsAdapterListener, MyAppStickerView.TouchEventListener {

    /**
     * Half-size decode of the image currently shown; every filter choice starts from a fresh copy
     * of it.
     */
    private Bitmap mBitmap;
    private Bitmap filteredImage;

    /**
     * When true, the back arrow and the back key both go through done(), which returns RESULT_OK
     * instead of opening the preview.
     */
    public boolean isFromPreview = false;
    private RecyclerView thumbnails;
    public ImageView img_Load, img_Load_blur, img_Load_old;
    public RelativeLayout rlPhotoFrame;
    public FrameLayout flMainFrame;
    public ThumbnailsAdapter thumbnailsAdapter;
    private FirebaseAnalytics mFirebaseAnalytics;

    private ArrayList<ImageData> arrayList = new ArrayList<>();
    public List<ThumbnailItem> thumbnailItemList = new ArrayList<>();

    private RecyclerView rv_Filter;
    private FilterImageAdapter selectedImageAdapter;

    /**
     * Holds whichever instance ran onCreate most recently.
     */
    public static ImageFilterActivity instance;

    /**
     * Last view reported by onTouchDown or onEdit; touching a different view clears every sticker
     * border first.
     */
    public View tempstickerview;

    private FilterImageAdapter.CatAdapterbigCallback adapterbigCallback;

    static {
        // The native library has to be loaded before any filter from the pack is processed, so it
        // is loaded once when the class loads.
        System.loadLibrary("NativeImageProcessor");
    }

    private MyApplication application;
    /**
     * Index of the image on screen; its frame is saved over this slot when another image is picked
     * or on Done.
     */
    public int lastPos = 0;
    /**
     * Index whose file onFilterSelected reads to find the EXIF rotation.
     */
    public int pos = 0;

    /**
     * Set when a filter or sticker is applied, and on every image pick.
     */
    public boolean isChange = false;

    public float x, y;

    private String mCurrentConfig;

    Matrix matrix_old = new Matrix();
    /**
     * Last EXIF rotation, in degrees, found in onFilterSelected.
     */
    int rotation = 0;

    @BindView(R.id.tvText)
    TextView tvText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_filter);
        ButterKnife.bind(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        instance = this;
        application = MyApplication.getInstance();
        // Edit mode stays on until done() clears it.
        application.isEditModeEnable = true;
        // Replaces the empty list with the application's selected images; index 0 is shown first.
        arrayList = application.getSelectedImages();
        bindView();
    }

    public void bindView() {
        flMainFrame = findViewById(R.id.flMainFrame);
        img_Load = findViewById(R.id.img_Load);
        img_Load_blur = findViewById(R.id.img_Load_blur);
        img_Load_old = findViewById(R.id.img_Load_old);

        File file = null;

        try {
            // An empty list throws here; the catch leaves the image views unloaded.
            file = new File(arrayList.get(0).imagePath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            // Sample size 2 decodes at half width and half height, e.g. 4000x3000 becomes
            // 2000x1500, a quarter of the pixels.
            options.inSampleSize = 2;
            options.inPurgeable = true;
            mBitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

            // getUriForFile throws if no provider with the authority package name plus ".provider"
            // is declared; the catch below absorbs that.
            Uri imageUri = FileProvider.getUriForFile(ImageFilterActivity.this, getPackageName() + ".provider", file);
            if (imageUri != null) {
                Glide.with(ImageFilterActivity.this).load(imageUri)
                        .into(img_Load);

                // tiny copy used as the blurred background
                Glide.with(ImageFilterActivity.this).load(imageUri)
                        .override(18, 18)
                        .into(img_Load_blur);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        matrix_old = img_Load.getMatrix();
        ScaleNumber scaleNumber = new ScaleNumber() {
            @Override
            public void scale(float scaleX, float scaleY) {
            }
        };
        // The scale callback is empty, so MultiTouchListener alone moves and scales img_Load.
        img_Load.setOnTouchListener(new MultiTouchListener(scaleNumber));

        tvText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getApplicationContext(), AddTextActivity.class);
                    // Request code 27 is matched in onActivityResult, which adds the returned text
                    // as a sticker.
                    startActivityForResult(i, 27);
                }

            });

        adapterbigCallback = new FilterImageAdapter.CatAdapterbigCallback() {
            @Override
            public void onItemClicked(int position) {
                // Hides sticker borders so the capture below does not include them.
                removeImageViewControll();
                isChange = true;
                if (isChange) {
                    pos = position;
                    // save the edited frame of the previously shown image before switching
                    ImageData imageData = application.selectedImages.get(lastPos);
                    Bitmap resultBitmap = getMainFrameBitmap();
                    // Saves into the public "<app name>/Image/" folder; mkdirs creates any missing
                    // folders.
                    File file = new File(Environment.getExternalStoragePublicDirectory(getString(R.string.app_name) + "/Image/"), "");
                    file.mkdirs();
                    // The name has one-second resolution.
                    String format = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                    // For example, lastPos 3 gives "IMG" + 14 timestamp digits + "3.jpeg". Two
                    // saves of the same slot within one second share a name, and the earlier file
                    // is deleted below.
                    file = new File(file, "IMG" + format + lastPos + ".jpeg");
                    String savedPath = file.getAbsolutePath();

                    if (file.exists()) {
                        file.delete();
                    }

                    try (OutputStream fOut = new FileOutputStream(file)) {
                        // If the frame was fully transparent the crop returns null, compress
                        // throws, and the catch deletes the partial file.
                        resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                        fOut.flush();

                        // The slot is repointed only after the JPEG is written, so a failed save
                        // keeps the old path.
                        imageData.imagePath = savedPath;
                        imageData.imageAlbum = getString(R.string.app_name);
                        application.selectedImages.set(lastPos, imageData);
                    } catch (Exception e) {
                        e.printStackTrace();
                        file.delete();
                    }

                    File imageFile = null;
                    Uri imageUri = null;
                    try {
                        Log.e("If " + lastPos, " : " + pos);
                        // An out-of-range position throws here, which skips both the decode and
                        // the URI lookup.
                        imageFile = new File(arrayList.get(position).imagePath);
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = false;
                        options.inSampleSize = 2;
                        options.inPurgeable = true;
                        mBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
                        imageUri = FileProvider.getUriForFile(ImageFilterActivity.this, getPackageName() + ".provider", imageFile);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (imageUri != null) {
                        try {
                            // Clears any EXIF rotation that onFilterSelected set for the previous
                            // image.
                            img_Load.setRotation(0);

                            Glide.with(ImageFilterActivity.this).load(imageUri)
                                    .into(img_Load);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    float toScaleX, toScaleY;
                    // Clamping 1 into [minimumScale, maximumScale] resets the zoom to 1 unless the
                    // bounds exclude it; the translation is reset to the origin just after.
                    toScaleX = Math.max(MultiTouchListener.minimumScale, Math.min(MultiTouchListener.maximumScale, 1));
                    toScaleY = Math.max(MultiTouchListener.minimumScale, Math.min(MultiTouchListener.maximumScale, 1));
                    img_Load.setScaleX(toScaleX);
                    img_Load.setScaleY(toScaleY);
                    img_Load.setX(0);
                    img_Load.setY(0);

                    Glide.with(ImageFilterActivity.this).load(imageUri)
                            .override(18, 18)
                            .into(img_Load_blur);
                    // lastPos moves only after the save, so the next switch saves the image now
                    // shown.
                    lastPos = position;
                    isChange = false;
                } else {
                    File imageFile = new File(arrayList.get(position).imagePath);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = false;
                    options.inSampleSize = 2;
                    options.inPurgeable = true;
                    mBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);

                    try {
                        Uri imageUri = FileProvider.getUriForFile(ImageFilterActivity.this, getPackageName() + ".provider", imageFile);
                        if (imageUri != null) {
                            Glide.with(ImageFilterActivity.this).load(imageUri).into(img_Load);
                            Glide.with(ImageFilterActivity.this).load(imageUri).into(img_Load_old);
                            Glide.with(ImageFilterActivity.this).load(imageUri)
                                    .override(18, 18)
                                    .into(img_Load_blur);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    lastPos = position;
                    Log.e("Else " + lastPos, " : " + pos);
                }
                // Refreshes the image strip, then removes the control icon from every sticker left
                // on the frame.
                selectedImageAdapter.notifyDataSetChanged();
                int count = flMainFrame.getChildCount();
                for (int i = 0; i < count; i++) {
                    final View child = flMainFrame.getChildAt(i);
                    if (child instanceof MyAppStickerView) {
                        ((MyAppStickerView) child).removeIcon();
                    }
                }
            }
        };

        // Taps in this strip reach adapterbigCallback.onItemClicked.
        selectedImageAdapter = new FilterImageAdapter(this, adapterbigCallback);
        rv_Filter = findViewById(R.id.rv_Filter);
        rv_Filter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_Filter.setItemAnimator(new DefaultItemAnimator());

        rv_Filter.setAdapter(selectedImageAdapter);


        // Thumbnails preview each filter on this bundled drawable, not on the user's photo;
        // filteredImage starts as a mutable copy of it and is replaced on each filter choice.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.if_filter);
        filteredImage = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        // The worker thread starts before the list and adapter below are assigned. Its result is
        // posted to the UI thread, which runs it only after bindView returns, so it reads the
        // field as reassigned at the next lines.
        prepareThumbnail(bitmap);

        thumbnails = findViewById(R.id.thumbnails);
        GridLayoutManager layout = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        thumbnailItemList = new ArrayList<>();
        thumbnailsAdapter = new ThumbnailsAdapter(getApplicationContext(), thumbnailItemList, arrayList, this);
        thumbnails.setLayoutManager(layout);
        thumbnails.setItemAnimator(new DefaultItemAnimator());
        thumbnails.setAdapter(thumbnailsAdapter);

        TextView toolbar_title = findViewById(R.id.toolbar_title);

        ImageView imgBack = findViewById(R.id.imgBack);

        TextView toolbar_done = findViewById(R.id.toolbar_done);
        // The back arrow behaves like the back key: from the preview it goes through done(),
        // otherwise it leaves.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFromPreview) {
                    onBackPressed();
                } else {
                    done();
                }
            }
        });
        toolbar_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
    }

    /**
     * Returning to the preview only reports RESULT_OK and finishes, without saving the frame. The
     * first pass saves and opens the preview, and nothing happens when no images are selected.
     */
    private void done() {
        removeImageViewControll();
        application.isEditModeEnable = false;
        if (isFromPreview) {
            setResult(RESULT_OK);
            finish();
        } else if (application.selectedImages != null && application.selectedImages.size() != 0) {
            loadPreview();
        }
    }

    /**
     * Maps the file's EXIF orientation tag to a rotation of 90, 180 or 270 degrees; normal,
     * missing or mirrored tags, and any read failure, give 0.
     */
    public int getCameraPhotoOrientation(Context context, Uri imageUri, String imagePath) {
        int rotate = 0;
        try {
            context.getContentResolver().notifyChange(imageUri, null);
            File imageFile = new File(imagePath);

            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());

            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }

            Log.i("RotateImage", "Exif orientation: " + orientation);
            Log.i("RotateImage", "Rotate value: " + rotate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * Saves the shown frame over selectedImages[lastPos], the same way as switching images, then
     * opens the preview; a failed save stays on this screen. isChange is forced true, so the else
     * branch is never reached.
     */
    private void loadPreview() {

        isChange = true;

        if (isChange) {
            try {
                ImageData imageData = application.selectedImages.get(lastPos);
                Bitmap resultBitmap = getMainFrameBitmap();
                File file = new File(Environment.getExternalStoragePublicDirectory(getString(R.string.app_name) + "/Image/"), "");
                file.mkdirs();
                String format = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                file = new File(file, "IMG" + format + lastPos + ".jpeg");
                String savedPath = file.getAbsolutePath();

                if (file.exists()) {
                    file.delete();
                }
                try (OutputStream fOut = new FileOutputStream(file)) {
                    resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    fOut.flush();
                }

                imageData.imagePath = savedPath;
                imageData.imageAlbum = getString(R.string.app_name);
                application.selectedImages.set(lastPos, imageData);

            } catch (Exception e) {
                e.printStackTrace();
                // The edits were not saved, so the preview is not opened without them.
                Toast.makeText(this, "Could not save the image", Toast.LENGTH_SHORT).show();
                return;
            }
            // The preview opens only from the ad helper's callback, which also clears isChange.
            loadintertialads.getInstance().showfullscreenads(ImageFilterActivity.this, new loadintertialads.MyCallbackreturn() {
                @Override
                public void callbackCallreturn() {
                    startActivity(new Intent(ImageFilterActivity.this, PreviewActivity.class));
                    isChange = false;
                }
            });
        } else {
            loadintertialads.getInstance().showfullscreenads(ImageFilterActivity.this, new loadintertialads.MyCallbackreturn() {
                @Override
                public void callbackCallreturn() {
                    startActivity(new Intent(ImageFilterActivity.this, PreviewActivity.class));
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        if (isFromPreview) {
            done();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Runs the native thumbnail processing off the UI thread; only the list fill and the adapter
     * refresh are posted back to it.
     */
    public void prepareThumbnail(final Bitmap bitmap) {
        Runnable r = new Runnable() {
            public void run() {

                // Each thumbnail is a 150x150 scale of the given bitmap that ignores its aspect
                // ratio.
                Bitmap thumbImage = Bitmap.createScaledBitmap(bitmap, 150, 150, false);

                if (thumbImage == null)
                    return;

                // Clears thumbnails left in the library's shared list by an earlier run before
                // adding new ones.
                ThumbnailsManager.clearThumbs();

                // add normal bitmap first
                ThumbnailItem thumbnailItem = new ThumbnailItem();
                thumbnailItem.image = thumbImage;
                ThumbnailsManager.addThumb(thumbnailItem);

                // One thumbnail per filter in the pack follows the unfiltered one, so list index 0
                // is the plain image.
                List<Filter> filters = FilterPack.getFilterPack(getApplicationContext());

                for (Filter filter : filters) {
                    ThumbnailItem tI = new ThumbnailItem();
                    tI.image = thumbImage;
                    tI.filter = filter;
                    ThumbnailsManager.addThumb(tI);
                }

                // processThumbs applies each item's filter; this is the slow native work kept off
                // the UI thread.
                final List<ThumbnailItem> thumbs = ThumbnailsManager.processThumbs(getApplicationContext());

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter's list changes only on the UI thread, just before it is told.
                        thumbnailItemList.clear();
                        thumbnailItemList.addAll(thumbs);
                        thumbnailsAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        new Thread(r).start();
    }

    @Override
    public void onFilterSelected(Filter filter) {
        Uri imageUri = null;
        // Uses pos, the index last picked in the image strip, to find the file whose EXIF rotation
        // applies.
        File imageFile = new File(arrayList.get(pos).imagePath);
        try {
            imageUri = FileProvider.getUriForFile(ImageFilterActivity.this, getPackageName() + ".provider", imageFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int rotate = getCameraPhotoOrientation(ImageFilterActivity.this, imageUri, arrayList.get(pos).imagePath);
        Log.d("Rotate", rotate + "");
        rotation = rotate;
        // BitmapFactory does not apply EXIF orientation, so the view itself is rotated; a result
        // of 0 leaves any earlier rotation in place.
        if (rotate != 0) {
            img_Load.setRotation(rotate);
        }
        // Each choice filters a new mutable copy of mBitmap, so filters replace rather than stack:
        // picking A and then B shows only B.
        filteredImage = mBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // The filtered bitmap replaces the Glide-loaded image in img_Load, so the next capture
        // saves it.
        img_Load.setImageBitmap(filter.processFilter(filteredImage));
        isChange = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 27 && resultCode == RESULT_OK && data != null) {
            MyAppComponentmodel myAppComponentmodel = new MyAppComponentmodel();
            // Centers a 140dp square sticker by placing its corner 70dp up and left of the frame
            // center. For example, density 3.0 and a 1080x1080 frame give 540-210=330 for X and Y,
            // with a 420px side.
            myAppComponentmodel.setPOS_X(((flMainFrame.getWidth() / 2) - dpToPx(ImageFilterActivity.this, 70)));
            myAppComponentmodel.setPOS_Y(((flMainFrame.getHeight() / 2) - dpToPx(ImageFilterActivity.this, 70)));
            myAppComponentmodel.setWIDTH(dpToPx(ImageFilterActivity.this, 140));
            myAppComponentmodel.setHEIGHT(dpToPx(ImageFilterActivity.this, 140));
            myAppComponentmodel.setROTATION(0.0f);
            myAppComponentmodel.setRES_ID(0);
            // The text image comes from AddTextActivity's static mBitmap, not from the result
            // Intent.
            myAppComponentmodel.setBITMAP(AddTextActivity.mBitmap);
            myAppComponentmodel.setCOLORTYPE("white");
            myAppComponentmodel.setTYPE("STICKER");
            MyAppStickerView myAppStickerView = new MyAppStickerView(ImageFilterActivity.this);
            myAppStickerView.setComponentInfo(myAppComponentmodel);
            flMainFrame.addView(myAppStickerView);
            // Registering this activity routes the sticker's touches to onTouchDown, onTouchUp and
            // onEdit.
            myAppStickerView.setOnTouchCallbackListener(ImageFilterActivity.this);
            myAppStickerView.setBorderVisibility(true);
            isChange = true;

        }

    }

    /**
     * Uses the system display density and truncates: 70dp at density 2.625 is 183.75, which gives
     * 183.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public void onEdit(View view, String status) {
        // A "gone" status only records the view as the current sticker; any other status goes to
        // visibleIs.
        if (status.equals("gone")) {
            if (view != this.tempstickerview) {
                this.tempstickerview = view;
                if (this.tempstickerview instanceof MyAppStickerView) {
                }
            }
            if (this.tempstickerview instanceof MyAppStickerView) {
            }
            return;
        }
        visibleIs();
    }

    @Override
    public void onTouchDown(View view) {
        // Touching a different view hides every border before recording it; touching the same view
        // keeps them.
        if (view != this.tempstickerview) {
            removeImageViewControll();
            this.tempstickerview = view;
            if (this.tempstickerview instanceof MyAppStickerView) {
            }
        }
    }

    @Override
    public void onTouchUp(View view) {
        visibleIs();
    }

    @Override
    public void onDelete() {

    }

    private void visibleIs() {
        if (this.tempstickerview instanceof MyAppStickerView) {
            String colorType = ((MyAppStickerView) this.tempstickerview).getColorType();
            if (colorType.equals("white")) {
            }
        }
    }


    /**
     * Hides the selection border of every sticker on the frame. Called before captures and when a
     * different view is touched.
     */
    public void removeImageViewControll() {
        int count = this.flMainFrame.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = this.flMainFrame.getChildAt(i);
            if (child instanceof MyAppStickerView) {
                ((MyAppStickerView) child).setBorderVisibility(false);
            }
        }
    }

    /**
     * Draws the frame and all its children into a new ARGB bitmap of the frame's size, then trims
     * the transparent edges. The frame must be laid out, since createBitmap rejects a zero width
     * or height.
     */
    private Bitmap getMainFrameBitmap() {
        flMainFrame.setDrawingCacheEnabled(true);
        flMainFrame.buildDrawingCache();

        Bitmap viewBitmap = Bitmap.createBitmap(flMainFrame.getWidth(), flMainFrame.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(viewBitmap);
        canvas.drawColor(Color.TRANSPARENT);
        flMainFrame.draw(canvas);

        return CropBitmapTransparency(viewBitmap);
    }

    /**
     * Scans every pixel for the bounding box of those with nonzero alpha and crops to it; returns
     * null when all pixels are transparent.
     */
    Bitmap CropBitmapTransparency(Bitmap sourceBitmap) {
        int minX = sourceBitmap.getWidth();
        int minY = sourceBitmap.getHeight();
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < sourceBitmap.getHeight(); y++) {
            for (int x = 0; x < sourceBitmap.getWidth(); x++) {
                // The right shift sign-extends, so the mask keeps only the alpha byte: 0x80FF0000
                // gives 128.
                int alpha = (sourceBitmap.getPixel(x, y) >> 24) & 255;
                if (alpha > 0)   // pixel is not 100% transparent
                {
                    if (x < minX)
                        minX = x;
                    if (x > maxX)
                        maxX = x;
                    if (y < minY)
                        minY = y;
                    if (y > maxY)
                        maxY = y;
                }
            }
        }
        // With no qualifying pixel, maxX stays -1 and minX stays at the width, so this test
        // catches the all-transparent case.
        if (maxX < minX || maxY < minY)
            return null; // Bitmap is entirely transparent

        // crop bitmap to non-transparent area and return:
        return Bitmap.createBitmap(sourceBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen to analytics as "CurrentScreen: ImageFilterActivity" each time the
        // activity resumes.
        mFirebaseAnalytics.setCurrentScreen(this, "CurrentScreen: " + getClass().getSimpleName(), null /*class override*/);
    }
}
