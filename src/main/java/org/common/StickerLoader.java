/*
 * Lists, orders and deletes package folders on disk. getPackages reads the folder again on every
 * call, so changes on disk show up next time. moveToTop rewrites the saved order from the current
 * list. load hands getPackages to the callback on the calling thread.
 */
package org.common;

import android.text.TextUtils;

import com.drarerix.spe.camera.CameraApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The downloaded sticker packages: folders of sticker images under the store's "sticker" path.
 * Their order is kept in the preferences as a list of folder names; packages not in it follow,
 * by name.
 */
public class StickerLoader {

    private static final String KEY_ORDER = "sticker_order";

    public static void load(StickerLoadCallback cb) {
        cb.onLoaded(getPackages());
    }

    public static List<File> getPackages() {
        List<File> packages = new ArrayList<>();
        File[] files = new File(StoragePaths.getLocalPath("sticker")).listFiles();
        // A missing or unreadable sticker folder makes listFiles return null, which gives an empty
        // list.
        if (files == null) {
            return packages;
        }
        Arrays.sort(files);
        final List<String> order = getOrder();
        for (File file : files) {
            if (file.isDirectory()) {
                packages.add(file);
            }
        }
        // Collections.sort is stable, so packages with equal indexes keep the name order from
        // Arrays.sort. For example, saved order b,a with folders a, b and c gives b, a, c.
        Collections.sort(packages, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Integer.compare(indexOf(order, a), indexOf(order, b));
            }
        });
        return packages;
    }

    /**
     * The package's first .png by name, or null when it holds none.
     */
    public static File getFirstSticker(File pkg) {
        File[] files = pkg.listFiles();
        if (files == null) {
            return null;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.getName().endsWith(".png")) {
                return file;
            }
        }
        return null;
    }

    public static void moveToTop(File pkg) {
        List<String> order = new ArrayList<>();
        // The current order, minus this package, follows it, so names of folders gone from disk
        // drop out of the saved string. Moving c within b, a, c saves c,b,a.
        order.add(pkg.getName());
        for (File file : getPackages()) {
            if (!file.getName().equals(pkg.getName())) {
                order.add(file.getName());
            }
        }
        PrefsUtil.putString(CameraApplication.getInstance(), KEY_ORDER, TextUtils.join(",", order));
    }

    /**
     * Deletes the package folder and the zip it came from.
     */
    public static void delete(File pkg) {
        deleteFile(pkg);
        new File(pkg.getPath() + ".zip").delete();
    }

    /**
     * Children go first because File.delete fails on a directory that is not empty.
     */
    private static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    private static List<String> getOrder() {
        String order = PrefsUtil.getString(CameraApplication.getInstance(), KEY_ORDER, "");
        // An empty saved string splits into no names, so every package gets index 0 and name order
        // stands.
        return Arrays.asList(TextUtils.split(order, ","));
    }

    private static int indexOf(List<String> order, File file) {
        int i = order.indexOf(file.getName());
        // Names missing from the saved order get order.size(), which places them after every saved
        // name.
        return i < 0 ? order.size() : i;
    }
}
