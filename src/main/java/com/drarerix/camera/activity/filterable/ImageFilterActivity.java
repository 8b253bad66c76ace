/*
 * Shows one bundled bitmap in a MagicImageView so filters can be applied to it. The view is bound
 * first, then registered with bindFilterView, then given the bitmap scaled CENTER_INSIDE, which
 * fits the whole image inside the view.
 */
package com.drarerix.camera.activity.filterable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seu.magicfilter.widget.MagicImageView;
import com.drarerix.spe.camera.R;

import org.common.BaseFilterableActivity;
import org.common.ImageScaleType;

public class ImageFilterActivity extends BaseFilterableActivity {

    @BindView(R.id.gv) MagicImageView mMagicImageView;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a7);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, since mMagicImageView is null until binding fills it.
        bindFilterView(mMagicImageView);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.a);
        mMagicImageView.setImageBitmap(bitmap, ImageScaleType.CENTER_INSIDE);
    }



}
