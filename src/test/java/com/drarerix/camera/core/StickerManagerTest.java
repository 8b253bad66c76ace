/*
 * Puts three one-image sticker packages on disk and drives StickerManagerActivity's two modes,
 * switched by m4: one deletes a package's directory, the other moves a package to the top. The
 * order is read through StickerLoader.getPackages and read again after a fresh activity loads, so
 * it must be stored and not only held by the adapter.
 */
package com.drarerix.camera.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drarerix.camera.activity.IndexActivity;
import com.drarerix.camera.activity.StickerManagerActivity;
import com.drarerix.spe.camera.R;

import java.io.File;
import java.io.FileOutputStream;

import org.common.StickerLoader;
import org.common.StoragePaths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickerManagerTest {

    private StickerManagerActivity open() {
        // Started through StickerManagerActivity.start from IndexActivity so the intent is the one
        // the app builds.
        IndexActivity host = Robolectric.buildActivity(IndexActivity.class).setup().get();
        StickerManagerActivity.start(host, 5);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(StickerManagerActivity.class, intent).setup().get();
    }

    private View rowButton(StickerManagerActivity a, int position) {
        RecyclerView rv = a.findViewById(R.id.il);
        // Applies pending adapter changes, then measures and lays out at 480x800 so the rows
        // exist; without a layout, findViewHolderForAdapterPosition returns null.
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_sticker_action);
    }

    private String names() {
        // Joins directory names in getPackages order; for example, packages 2 then 1 give "21".
        StringBuilder s = new StringBuilder();
        for (File f : StickerLoader.getPackages()) s.append(f.getName());
        return s.toString();
    }

    @Test
    public void deletesAndMovesPackagesToTop() throws Exception {
        for (String id : new String[] {"1", "2", "3"}) {
            File dir = new File(StoragePaths.getLocalPath("sticker/" + id));
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, "a.png"))) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        StickerManagerActivity a = open();
        RecyclerView rv = a.findViewById(R.id.il);
        assertEquals(3, rv.getAdapter().getItemCount());
        TextView label = a.findViewById(R.id.m5);
        a.findViewById(R.id.m4).performClick();
        // The first toggle shows label hs and makes the row button delete: row 2, which is package
        // 3, loses its directory.
        assertEquals(a.getString(R.string.hs), label.getText().toString());
        rowButton(a, 2).performClick();
        assertFalse(new File(StoragePaths.getLocalPath("sticker/3")).exists());
        assertEquals(2, rv.getAdapter().getItemCount());

        a.findViewById(R.id.m4).performClick();
        // The second toggle shows hr and makes the row button move a package up: row 1, which is
        // package 2, goes first while package 1 stays on disk.
        assertEquals(a.getString(R.string.hr), label.getText().toString());
        rowButton(a, 1).performClick();
        assertEquals("21", names());
        assertTrue(new File(StoragePaths.getLocalPath("sticker/1")).exists());
        // the order holds on the next load
        assertEquals(2, ((RecyclerView) open().findViewById(R.id.il)).getAdapter().getItemCount());
        assertEquals("21", names());
    }
}
