/*
 * Plain data object; its id becomes the fragment's selected piece id when a template is tapped.
 */
package org.common;

import android.graphics.Rect;

import java.util.List;

/**
 * A poster template: its size, background colour and one frame per photo.
 */
public class PuzzInfo {
    public int id;
    public int width;
    public int height;
    public int pieceCount;
    public String background;
    public List<Rect> frames;
}
