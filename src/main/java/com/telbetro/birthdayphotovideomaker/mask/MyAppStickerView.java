package com.telbetro.birthdayphotovideomaker.mask;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

// SKELETON: to be written (issue 4)
public class MyAppStickerView extends RelativeLayout {

    public interface TouchEventListener {
        void onEdit(View view, String status);

        void onTouchDown(View view);

        void onTouchUp(View view);

        void onDelete();
    }

    public MyAppStickerView(Context context) {
        super(context);
    }

    public void setComponentInfo(MyAppComponentmodel model) {
    }

    public String getColorType() {
        return null;
    }

    public void setOnTouchCallbackListener(TouchEventListener listener) {
    }

    public void setBorderVisibility(boolean visible) {
    }

    public void removeIcon() {
    }
}
