/*
 * Mutable record with no checks: MyAppStickerView reads bitmap, position, size and rotation from
 * it in setComponentInfo, and COLORTYPE through getColorType. Fields are 0 or null until set.
 */
package com.telbetro.birthdayphotovideomaker.mask;

import android.graphics.Bitmap;

/**
 * What a sticker on the frame shows and where: its bitmap, position, size and rotation.
 */
public class MyAppComponentmodel {
    /**
     * POS_X and POS_Y are passed to setX and setY, so they are pixel offsets within the parent,
     * held as int.
     */
    private int POS_X;
    private int POS_Y;
    /**
     * WIDTH and HEIGHT become the sticker's layout size in pixels.
     */
    private int WIDTH;
    private int HEIGHT;
    /**
     * Degrees clockwise, as View.setRotation takes them.
     */
    private float ROTATION;
    private int RES_ID;
    private Bitmap BITMAP;
    private String COLORTYPE;
    private String TYPE;

    public int getPOS_X() {
        return POS_X;
    }

    public void setPOS_X(int POS_X) {
        this.POS_X = POS_X;
    }

    public int getPOS_Y() {
        return POS_Y;
    }

    public void setPOS_Y(int POS_Y) {
        this.POS_Y = POS_Y;
    }

    public int getWIDTH() {
        return WIDTH;
    }

    public void setWIDTH(int WIDTH) {
        this.WIDTH = WIDTH;
    }

    public int getHEIGHT() {
        return HEIGHT;
    }

    public void setHEIGHT(int HEIGHT) {
        this.HEIGHT = HEIGHT;
    }

    public float getROTATION() {
        return ROTATION;
    }

    public void setROTATION(float ROTATION) {
        this.ROTATION = ROTATION;
    }

    public void setRES_ID(int RES_ID) {
        this.RES_ID = RES_ID;
    }

    public Bitmap getBITMAP() {
        return BITMAP;
    }

    public void setBITMAP(Bitmap BITMAP) {
        this.BITMAP = BITMAP;
    }

    public String getCOLORTYPE() {
        return COLORTYPE;
    }

    public void setCOLORTYPE(String COLORTYPE) {
        this.COLORTYPE = COLORTYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }
}
