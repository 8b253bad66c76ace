/*
 * Hosts the photo editor. It decodes the image at the "photo_select" path into StickerFragment's
 * shared static bitmap, makes itself EditPictureView's EditProxy and starts the view in filter
 * mode. The view reports back through onEditEvent to close the screen or to show and hide the
 * loading view, and it receives every activity result. A positive "status" extra posts an
 * EditStatusRunnable 500 ms later, while a new intent reloads the photo and always posts one. The
 * shared bitmap is recycled in onDestroy.
 */
package com.drarerix.camera.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.CameraLoadingView;
import com.drarerix.camera.widgets.EditPictureView;
import com.drarerix.spe.camera.R;

import org.common.BaseActivity;
import org.common.BitmapUtils;
import org.common.EditEvent;
import org.common.EditProxy;
import org.common.EditStatusRunnable;
import org.common.FunctionType;
import org.common.ImageSizeUtils;
import org.common.PhotoSourceType;

public class PhotoEditActivity extends BaseActivity implements EditProxy {

    @BindView(R.id.ge)
    public CameraLoadingView mLoadView;
    @BindView(R.id.gd)
    public EditPictureView editPictureView;
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ah);
        ButterKnife.bind(this);
        // The bitmap is decoded before the edit view is set up.
        loadSourcePhoto(getIntent());
        setupFunctionType(FunctionType.MODE_FUNCTION_FILTER);
    }

    private void loadSourcePhoto(Intent intent) {
        String path = intent.getStringExtra("photo_select");
        // Decoding is limited to a size that ImageSizeUtils derives for this path.
        int maxSize = ImageSizeUtils.getMaxSize(this, path);
        StickerFragment.stickerBitmap = BitmapUtils.decodeFile(path, maxSize);
    }

    public static void startEdit(Context context, String path, PhotoSourceType photoSourceType) {
        Intent intent = new Intent(context, PhotoEditActivity.class);
        intent.putExtra("photo_select", path);
        // The enum travels as its ordinal number.
        intent.putExtra("photo_source_type", photoSourceType.ordinal());
        context.startActivity(intent);
    }

    public static void startEditWithStatus(Context context, String path, PhotoSourceType photoSourceType, int status) {
        Intent intent = new Intent(context, PhotoEditActivity.class);
        intent.putExtra("photo_select", path);
        intent.putExtra("photo_source_type", photoSourceType.ordinal());
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    private void handleStatusExtra(Intent data, boolean changeLastFragment) {
        int status = data.getIntExtra("status", -1);
        // changeLastFragment is true when this is called from onCreate and false when it is called
        // from onNewIntent.
        handler.postDelayed(new EditStatusRunnable(this, status, changeLastFragment), 500);
    }

    private void setupFunctionType(FunctionType mode) {
        editPictureView.setmIProxy(this);
        editPictureView.initView();
        editPictureView.setFunctionType(mode);
        // A missing status, or one of 0 or less such as the default -1, skips the delayed
        // runnable.
        if (getIntent() == null || getIntent().getIntExtra("status", -1) <= 0) {
            return;
        }
        handleStatusExtra(getIntent(), true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        editPictureView.onActivityResult(requestCode, resultCode, data);
        // Finishes only for request 102, which ShareActivity.start uses, with result 202, which
        // ShareActivity sets from its take-photo button. Result 203 from its back button returns
        // here without finishing.
        if (requestCode != 102 || resultCode == 203 || resultCode != 202) {
            return;
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not close the activity by itself; what happens is left
        // to the edit view.
        if (editPictureView != null) {
            editPictureView.handleBackPressed();
        }
    }

    @Override
    public void onEditEvent(EditEvent event) {
        switch (event) {
            case BACKTOHOME:
                finish();
                return;
            case EDITSAVESTART:
                mLoadView.showLoading();
                return;
            case EDITSAVEFINISH:
                mLoadView.hideLoading();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the static bitmap set in loadSourcePhoto.
        StickerFragment.recycleStickerBitmap();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadSourcePhoto(intent);
        handleStatusExtra(intent, false);
    }
}
