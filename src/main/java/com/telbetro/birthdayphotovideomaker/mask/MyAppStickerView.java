/*
 * Stacks three children: the bitmap filling the view, a green-outlined frame above it, and a red X
 * box at the top right, added last so it lies on top and takes taps. setComponentInfo copies the
 * model's bitmap, size, position and rotation onto the view. A listener must be set before the
 * first touch or delete, since both call it without a check.
 */
package com.telbetro.birthdayphotovideomaker.mask;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A sticker on the frame: its model's bitmap, dragged by one finger, with a border and a delete control.
 */
public class MyAppStickerView extends RelativeLayout {

    public interface TouchEventListener {
        void onEdit(View view, String status);

        void onTouchDown(View view);

        void onTouchUp(View view);

        void onDelete();
    }

    private ImageView image;
    private View border;
    private TextView delete;
    private MyAppComponentmodel model;
    private TouchEventListener listener;
    private float downX, downY, startX, startY;

    public MyAppStickerView(Context context) {
        super(context);
        // Density turns dp into pixels: at density 3 the stroke is 6 px and the delete box 72 px
        // square.
        float dp = getResources().getDisplayMetrics().density;
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        GradientDrawable frame = new GradientDrawable();
        frame.setStroke((int) (2 * dp), Color.GREEN);
        border = new View(context);
        border.setBackground(frame);
        addView(border, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        delete = new TextView(context);
        delete.setText("X");
        delete.setTextColor(Color.WHITE);
        delete.setBackgroundColor(Color.RED);
        delete.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams((int) (24 * dp), (int) (24 * dp));
        params.addRule(ALIGN_PARENT_TOP);
        params.addRule(ALIGN_PARENT_RIGHT);
        addView(delete, params);
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(MyAppStickerView.this);
                listener.onDelete();
            }
        });
    }

    public void setComponentInfo(MyAppComponentmodel model) {
        this.model = model;
        image.setImageBitmap(model.getBITMAP());
        setLayoutParams(new ViewGroup.LayoutParams(model.getWIDTH(), model.getHEIGHT()));
        setX(model.getPOS_X());
        setY(model.getPOS_Y());
        setRotation(model.getROTATION());
    }

    public String getColorType() {
        // Needs setComponentInfo to have run, since the model is null before.
        return model.getCOLORTYPE();
    }

    public void setOnTouchCallbackListener(TouchEventListener listener) {
        this.listener = listener;
    }

    public void setBorderVisibility(boolean visible) {
        border.setVisibility(visible ? VISIBLE : GONE);
        delete.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Hides only the delete box; the border stays as it was.
     */
    public void removeIcon() {
        delete.setVisibility(GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                // Each move sets the absolute offset from these: start x 100, touch at raw 300,
                // move to raw 350 gives x 150, with no drift from summing small steps.
                startX = getX();
                startY = getY();
                listener.onTouchDown(this);
                // The activity hides every border when another sticker is touched; this one shows its own.
                setBorderVisibility(true);
                // Returning true on down is what makes the view receive the moves and the up that
                // follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves with a second finger down are ignored, so a pinch does not drag the
                // sticker.
                if (event.getPointerCount() == 1) {
                    setX(startX + event.getRawX() - downX);
                    setY(startY + event.getRawY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel is handled like up, so every onTouchDown gets a matching onTouchUp.
                listener.onTouchUp(this);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
