/*
 * Builds its list once at creation: for each selected image, in order, it adds an ImageView that
 * keeps the image's aspect and loads the file into it through the app's FileProvider.
 */
package com.telbetro.birthdayphotovideomaker;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.telbetro.birthdayphotovideomaker.data.ImageData;

import java.io.File;

/**
 * The screen that the editor's Done opens: each selected image, by then its saved frame.
 */
public class PreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        LinearLayout llPreview = findViewById(R.id.llPreview);
        for (ImageData imageData : MyApplication.getInstance().getSelectedImages()) {
            ImageView imageView = new ImageView(this);
            imageView.setAdjustViewBounds(true);
            // The view is added before loading, so an image that fails to resolve still leaves an
            // empty slot in its place.
            llPreview.addView(imageView);
            try {
                // getUriForFile throws for a path outside the provider's configured folders; the
                // catch logs it and goes on to the next image.
                Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(imageData.imagePath));
                Glide.with(this).load(imageUri).into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
