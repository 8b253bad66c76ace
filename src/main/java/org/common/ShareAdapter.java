/*
 * Stores the context, share item list and share type it is built with. It extends no adapter class
 * and exposes no methods.
 */
package org.common;

import android.content.Context;

import java.util.List;

/**
 * Holds the result page's share cards; nothing reads them back.
 */
public class ShareAdapter {
    private Context mContext;
    private List<ShareItem> mItems;
    private int mShareType;

    public ShareAdapter(Context context, List<ShareItem> items, int shareType) {
        mContext = context;
        mItems = items;
        mShareType = shareType;
    }
}
