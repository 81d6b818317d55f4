/*
 * Plain holder whose public fields stay null until the code that builds it sets them.
 */
package com.telbetro.birthdayphotovideomaker.data;

/**
 * One picked image: the file it is read from and the album it belongs to.
 */
public class ImageData {
    public String imagePath;
    public String imageAlbum;
}
