/*
 * COLORS is static and public, and colour picks are made by index into it: the editor test expects
 * row 2 to be Color.RED and row 4 Color.BLUE. getInstance lazily makes one instance, without
 * locking, and that instance holds no state.
 */
package com.telbetro.birthdayphotovideomaker;

import android.graphics.Color;

/**
 * Holds the palette that the colour, border and shadow panels of AddTextActivity show.
 */
public class loadpopup {

    private static loadpopup instance;

    public static int[] COLORS = {
            Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW,
            Color.CYAN, Color.MAGENTA, Color.GRAY, 0xFFFF9800, 0xFF9C27B0, 0xFF795548, 0xFFE91E63
    };

    public static loadpopup getInstance() {
        if (instance == null) {
            instance = new loadpopup();
        }
        return instance;
    }
}
