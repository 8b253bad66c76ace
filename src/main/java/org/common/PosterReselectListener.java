/*
 * Tap handler for replacing the selected poster photo. It finds the selected piece's position,
 * records it as the fragment's photo index and opens the picker for a single result.
 */
package org.common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.fragment.PosterFragment;
import com.drarerix.camera.widgets.MyComplexLayout;

public class PosterReselectListener implements View.OnClickListener {
    private PosterFragment mFragment;

    public PosterReselectListener(PosterFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MyComplexLayout layout = mFragment.mComplexLayout;
        // The index the fragment returns becomes the request code; for example, the third frame
        // gives 2.
        int index = PosterFragment.setPhotoIndex(mFragment, layout.imageItems.indexOf(layout.selectedPiece));
        reselect(mFragment.getActivity(), index);
    }

    /**
     * Opens the photo picker for one photo; the piece index is the request code, so the activity's
     * onActivityResult knows which photo to replace.
     */
    public static void reselect(Activity activity, int index) {
        Intent intent = new Intent(activity, PhotoSelectActivity.class);
        intent.putExtra("from", "from_poster");
        // Result mode makes PhotoItemClickListener return the tapped path instead of opening the
        // editor.
        intent.putExtra("isforresult", true);
        activity.startActivityForResult(intent, index);
    }
}
