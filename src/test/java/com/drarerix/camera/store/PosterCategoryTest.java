/*
 * Opens the poster category list against the local store server and checks the second category.
 * Tapping it must start photo picking in collage mode with that category's photo count and id. The
 * back button must then close the list.
 */
package com.drarerix.camera.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.activity.StorePosterCategoryListActivity;
import com.drarerix.spe.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PosterCategoryTest extends StoreTestBase {

    @Test
    public void categoryOpensPhotoPickingForItsCountAndId() throws Exception {
        StorePosterCategoryListActivity.start(host);
        StorePosterCategoryListActivity list = open(started());
        RecyclerView grid = list.findViewById(R.id.ix);
        // Waits until both categories are laid out and the R.id.in state view has hidden, so the
        // tap lands on loaded data.
        waitFor(() -> grid.getChildCount() == 2 && list.findViewById(R.id.in).getVisibility() == View.GONE);
        grid.getChildAt(1).performClick();
        Intent pick = started();
        assertEquals(PhotoSelectActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("from_collage", pick.getStringExtra("from"));
        assertEquals(3, pick.getIntExtra("number", 0));
        assertEquals(22, pick.getIntExtra("id", 0));
        // R.id.gg is the list's back button and must finish the activity.
        list.findViewById(R.id.gg).performClick();
        assertTrue(list.isFinishing());
    }
}
