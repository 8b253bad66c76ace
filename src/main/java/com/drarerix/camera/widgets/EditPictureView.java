/*
 * Works on a mutable copy of the shared photo: prepareEdit makes the copy, stickers are drawn into
 * it, and filters are set on the MagicImageView. A single LinearLayout strip is rebuilt by
 * buildStrip for the current mode, and every strip item, tab and the save button route through
 * onClick, which tells them apart by identity or by tag type. setmIProxy must be called before
 * save or onBack, and the host forwards activity results so new stickers appear.
 */
package com.drarerix.camera.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarerix.camera.activity.ShareActivity;
import com.drarerix.camera.activity.StoreStickersListActivity;
import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.spe.camera.R;
import com.seu.magicfilter.widget.MagicImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.common.BitmapUtils;
import org.common.EditEvent;
import org.common.EditProxy;
import org.common.FilterFactory;
import org.common.FilterItem;
import org.common.FilterType;
import org.common.FunctionChangeListener;
import org.common.FunctionType;
import org.common.ImageScaleType;
import org.common.StickerLoader;

/**
 * Edits the photo in StickerFragment.stickerBitmap: a strip of filters or of the downloaded
 * stickers under it; save writes the edited photo and opens ShareActivity. Hidden until showEdit.
 */
public class EditPictureView extends FrameLayout implements View.OnClickListener {

    /**
     * Set by the host when stickers were downloaded; refreshStickers consumes it once.
     */
    public boolean needRefresh;
    private EditProxy mIProxy;
    private FunctionChangeListener mFunctionChangeListener;
    private FunctionType mFunctionType = FunctionType.MODE_FUNCTION_FILTER;
    /**
     * One item per FilterType in enum order, named by ordinal, so edit_filter_names needs an entry
     * for each; exactly one is selected after prepareEdit.
     */
    private List<FilterItem> mFilterItems = new ArrayList<>();
    /**
     * The editable copy; null when there was no shared photo.
     */
    private Bitmap mPhoto;
    private MagicImageView mImageView;
    private LinearLayout mStrip;
    private TextView mFilterTab;
    private TextView mStickerTab;
    private TextView mSaveView;

    public EditPictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.edit_picture, this);
        mImageView = findViewById(R.id.edit_image);
        mStrip = findViewById(R.id.edit_strip);
        mFilterTab = findViewById(R.id.edit_filter);
        mStickerTab = findViewById(R.id.edit_sticker);
        mSaveView = findViewById(R.id.edit_save);
        mFilterTab.setOnClickListener(this);
        mStickerTab.setOnClickListener(this);
        mSaveView.setOnClickListener(this);
        String[] names = getResources().getStringArray(R.array.edit_filter_names);
        for (FilterType type : FilterType.values()) {
            // None is selected yet; prepareEdit picks the first.
            mFilterItems.add(new FilterItem(type, 0, names[type.ordinal()], false));
        }
        setVisibility(GONE);
    }

    public void setmIProxy(EditProxy proxy) {
        mIProxy = proxy;
    }

    public void setFunctionChangeListener(FunctionChangeListener listener) {
        mFunctionChangeListener = listener;
    }

    /**
     * For a screen of its own (PhotoEditActivity): the editor shows its save button and opens on the
     * photo at once.
     */
    public void initView() {
        // Shown only here; otherwise the save button keeps the visibility from its layout.
        mSaveView.setVisibility(VISIBLE);
        // Prepare before showing, so the view never appears with the previous photo.
        prepareEdit();
        showEdit();
    }

    /**
     * Takes a copy of the photo (stickers are drawn into it) and starts with no filter.
     */
    public void prepareEdit() {
        Bitmap bitmap = StickerFragment.stickerBitmap;
        // A mutable copy lets a Canvas draw into it, and leaves the shared bitmap untouched and
        // independent of recycleStickerBitmap.
        mPhoto = bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        mImageView.setImageBitmap(mPhoto, ImageScaleType.CENTER_INSIDE);
        // Resets to the first FilterType value and rebuilds the strip in the current mode.
        selectFilter(mFilterItems.get(0));
    }

    public void showEdit() {
        setVisibility(VISIBLE);
    }

    public void hideEdit() {
        setVisibility(GONE);
    }

    public void setFunctionType(FunctionType type) {
        mFunctionType = type;
        mFilterTab.setSelected(type == FunctionType.MODE_FUNCTION_FILTER);
        mStickerTab.setSelected(type == FunctionType.MODE_FUNCTION_STICKER);
        // The strip's content depends on mFunctionType, so it is rebuilt after the field changes.
        buildStrip();
        if (mFunctionChangeListener != null) {
            mFunctionChangeListener.onFunctionChanged(type);
        }
    }

    /**
     * Reloads the sticker strip; with needRefresh set (new stickers downloaded) it also shows it.
     */
    public void refreshStickers() {
        if (needRefresh) {
            // Cleared before switching, so a later refresh only rebuilds.
            needRefresh = false;
            setFunctionType(FunctionType.MODE_FUNCTION_STICKER);
        } else {
            buildStrip();
        }
    }

    private void buildStrip() {
        // The old items and their listeners go before the new set is added.
        mStrip.removeAllViews();
        if (mFunctionType == FunctionType.MODE_FUNCTION_FILTER) {
            for (FilterItem item : mFilterItems) {
                addStripItem(newTextItem(item.name, item.selected), item);
            }
            return;
        }
        int size = getResources().getDimensionPixelSize(R.dimen.edit_sticker_size);
        for (File dir : StickerLoader.getPackages()) {
            File sticker = StickerLoader.getFirstSticker(dir);
            if (sticker != null) {
                ImageView imageView = new ImageView(getContext());
                // Decoded at full size and shown in a fixed square cell.
                imageView.setImageBitmap(BitmapFactory.decodeFile(sticker.getPath()));
                imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
                addStripItem(imageView, sticker);
            }
        }
        // The null tag marks the store entry; onClick sends every view with an unmatched tag
        // there.
        addStripItem(newTextItem(getContext().getString(R.string.edit_more), false), null);
    }

    private TextView newTextItem(String text, boolean selected) {
        // Inflated against mStrip without attaching, so the item layout's params apply;
        // addStripItem attaches it.
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.edit_strip_item, mStrip, false);
        textView.setText(text);
        textView.setSelected(selected);
        return textView;
    }

    private void addStripItem(View view, Object tag) {
        view.setTag(tag);
        view.setOnClickListener(this);
        mStrip.addView(view);
    }

    @Override
    public void onClick(View v) {
        // Tabs and save are matched by identity first, because their tags are null and would
        // otherwise fall through to the store branch.
        if (v == mFilterTab) {
            setFunctionType(FunctionType.MODE_FUNCTION_FILTER);
        } else if (v == mStickerTab) {
            setFunctionType(FunctionType.MODE_FUNCTION_STICKER);
        } else if (v == mSaveView) {
            save();
        } else if (v.getTag() instanceof FilterItem) {
            selectFilter((FilterItem) v.getTag());
        } else if (v.getTag() instanceof File) {
            placeSticker((File) v.getTag());
        } else {
            // "More": the sticker store; its result (9527) comes back through onActivityResult.
            StoreStickersListActivity.startForResult(getContext(), 13);
        }
    }

    private void selectFilter(FilterItem selected) {
        for (FilterItem item : mFilterItems) {
            // Single choice: only the tapped item stays selected, e.g. tapping the third filter
            // clears the other flags.
            item.selected = item == selected;
        }
        // mPhoto itself is not touched here; the filter goes to the image view.
        mImageView.setFilter(FilterFactory.createFilter(selected.filterType));
        // Rebuilt so the strip shows the new selection.
        buildStrip();
    }

    /**
     * Draws the sticker into the middle of the photo, a third of its width wide.
     */
    private void placeSticker(File file) {
        if (mPhoto == null) {
            return;
        }
        Bitmap sticker = BitmapFactory.decodeFile(file.getPath());
        // Example: a 1200x900 photo and a 300x200 sticker give width 400, height 266 after integer
        // division, left 400 and top 317; the sticker keeps its aspect ratio.
        int width = mPhoto.getWidth() / 3;
        int height = width * sticker.getHeight() / sticker.getWidth();
        int left = (mPhoto.getWidth() - width) / 2;
        int top = (mPhoto.getHeight() - height) / 2;
        // A null source draws the whole sticker, scaled into the rectangle; stickers pile up in
        // mPhoto and only prepareEdit discards them.
        new Canvas(mPhoto).drawBitmap(sticker, null, new Rect(left, top, left + width, top + height), null);
        // Set again so the view shows the changed pixels.
        mImageView.setImageBitmap(mPhoto, ImageScaleType.CENTER_INSIDE);
    }

    /**
     * With no photo there is nothing to save. The JPEG is written off the main thread; the proxy
     * hears EDITSAVESTART before and EDITSAVEFINISH after, and ShareActivity opens on a saved file.
     */
    public void save() {
        // Saves what the image view returns, not mPhoto directly.
        final Bitmap bitmap = mImageView.getBitmap();
        if (bitmap == null) {
            return;
        }
        // A time-based name; the same name is passed on to ShareActivity.
        final String name = "IMG_" + System.currentTimeMillis();
        // Sent on the main thread before the worker starts, so the proxy always hears start before
        // finish.
        mIProxy.onEditEvent(EditEvent.EDITSAVESTART);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean saved = BitmapUtils.saveJpeg(bitmap, name);
                // post runs the rest on the UI thread; FINISH is sent even when saving failed.
                post(new Runnable() {
                    @Override
                    public void run() {
                        mIProxy.onEditEvent(EditEvent.EDITSAVEFINISH);
                        if (saved) {
                            // Requires the view's context to be an Activity.
                            ShareActivity.start((Activity) getContext(), name, 0);
                        }
                    }
                });
            }
        }).start();
    }

    public void onBack() {
        mIProxy.onEditEvent(EditEvent.BACKTOHOME);
    }

    public void handleBackPressed() {
        onBack();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        handleActivityResult(requestCode, resultCode, data);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code refreshes, so a cancelled store visit still rebuilds the strip; other
        // request codes are ignored.
        if (requestCode == 9527) {
            refreshStickers();
        }
    }

    public void release() {
        // Drops references only; no bitmap is recycled here.
        mPhoto = null;
        mImageView.setImageBitmap(null, ImageScaleType.CENTER_INSIDE);
    }
}
