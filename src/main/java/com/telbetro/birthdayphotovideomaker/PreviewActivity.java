package com.telbetro.birthdayphotovideomaker;

import android.support.v7.app.AppCompatActivity;

// SKELETON: to be written (issue 3)
public class PreviewActivity extends AppCompatActivity {
}
