/*
 * Compares album names with a Collator for the locale in the context's configuration, taken once
 * when the comparator is created. Names therefore sort by that locale's rules rather than by raw
 * character codes.
 */
package org.common;

import android.content.Context;

import com.drarerix.camera.beans.PhoneAlbumItem;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders albums by name in the order of the context's locale.
 */
public class AlbumComparator implements Comparator<PhoneAlbumItem> {

    private final Collator mCollator;

    public AlbumComparator(Context context) {
        mCollator = Collator.getInstance(context.getResources().getConfiguration().locale);
    }

    @Override
    public int compare(PhoneAlbumItem first, PhoneAlbumItem second) {
        return mCollator.compare(first.getName(), second.getName());
    }
}
