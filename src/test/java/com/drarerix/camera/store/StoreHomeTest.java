/*
 * Tests the store page, which is page 1 of CameraActivity's view pager, against the local store
 * server. storePage opens the camera on that page, and tap clicks one adapter position and returns
 * the intent the click started. Each test waits for the R.id.in state view to hide and the list to
 * hold its 10 rows. One test walks every row and header button; the other starts with an
 * unreachable URL and retries from the error view.
 */
package com.drarerix.camera.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.activity.StickerManagerActivity;
import com.drarerix.camera.activity.StorePosterCategoryListActivity;
import com.drarerix.camera.activity.StoreStickersDetailActivity;
import com.drarerix.camera.activity.StoreStickersListActivity;
import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.adapters.store.StoreFontDetailActivity;
import com.drarerix.camera.adapters.store.StoreFontListActivity;
import com.drarerix.camera.widgets.setting.SettingsActivity;
import com.drarerix.spe.camera.R;

import org.common.CameraPagerAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreHomeTest extends StoreTestBase {

    private CameraActivity storePage() throws Exception {
        CameraActivity.start(host);
        CameraActivity camera = open(started());
        // Page 1 holds the store; R.id.ib later brings the pager back to page 0.
        camera.getViewPager().setCurrentItem(1);
        return camera;
    }

    private Intent tap(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition finds only rows that are laid out, so the position must
        // be on screen. started() then idles and pops the intent the click fired.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return started();
    }

    @Test
    public void storePageShowsItemsAndOpensScreens() throws Exception {
        CameraActivity camera = storePage();
        View state = camera.findViewById(R.id.in);
        RecyclerView list = camera.findViewById(R.id.os);
        // Ten rows in all; positions 2 to 7 are the six fixed tiles checked below.
        waitFor(() -> state.getVisibility() == View.GONE && list.getAdapter().getItemCount() == 10);
        Class<?>[] tiles = {StoreStickersListActivity.class, StoreFontListActivity.class,
                StorePosterCategoryListActivity.class, PhotoSelectActivity.class, PhotoSelectActivity.class,
                StickerManagerActivity.class};
        // These are the expected from extras, null where a tile sets none; the two
        // PhotoSelectActivity tiles differ only here.
        String[] from = {null, null, null, "from_collage", "from_edit", null};
        for (int i = 0; i < 6; i++) {
            Intent intent = tap(list, 2 + i);
            assertEquals(tiles[i].getName(), intent.getComponent().getClassName());
            assertEquals(from[i], intent.getStringExtra("from"));
        }
        // Row 0 opens the sticker detail with stickerId 1, row 1 carries id 11, and row 9 starts
        // photo picking for 2 photos with id 21.
        Intent sticker = tap(list, 0);
        assertEquals(StoreStickersDetailActivity.class.getName(), sticker.getComponent().getClassName());
        assertEquals(1, sticker.getIntExtra("stickerId", 0));
        assertEquals(11, tap(list, 1).getIntExtra("id", 0));
        Intent poster = tap(list, 9);
        assertEquals(PhotoSelectActivity.class.getName(), poster.getComponent().getClassName());
        assertEquals(21, poster.getIntExtra("id", 0));
        assertEquals(2, poster.getIntExtra("number", 0));

        // R.id.or opens settings, and the R.id.gg button there closes it.
        camera.findViewById(R.id.or).performClick();
        SettingsActivity settings = open(started());
        settings.findViewById(R.id.gg).performClick();
        assertTrue(settings.isFinishing());
        camera.findViewById(R.id.ib).performClick();
        assertEquals(0, camera.getViewPager().getCurrentItem());

        // A new view of the page shows the six tiles once.
        Fragment mall = ((CameraPagerAdapter) camera.getViewPager().getAdapter()).getFragment(1);
        // Detaching and then attaching destroys and rebuilds the page's view. commitNow makes each
        // step finish before the next one starts.
        camera.getSupportFragmentManager().beginTransaction().detach(mall).commitNow();
        camera.getSupportFragmentManager().beginTransaction().attach(mall).commitNow();
        RecyclerView again = camera.findViewById(R.id.os);
        // If the rebuilt view appended the six tiles again, the count would reach 16 instead of 10
        // and waitFor would fail.
        waitFor(() -> again.getAdapter().getItemCount() == 10);
    }

    @Test
    public void serverDownShowsErrorAndTapRetries() throws Exception {
        // Set before the page loads so that its first request goes to port 1 and fails.
        System.setProperty("store.url", "http://127.0.0.1:1");
        CameraActivity camera = storePage();
        ViewGroup state = camera.findViewById(R.id.in);
        // Child 1 of the state view is the part that shows when loading fails.
        waitFor(() -> state.getChildAt(1).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, state.getVisibility());
        System.setProperty("store.url", url);
        // After the good URL is restored, tapping the state view retries. store.url is read again,
        // so this load reaches the server and fills the list.
        state.performClick();
        RecyclerView list = camera.findViewById(R.id.os);
        waitFor(() -> state.getVisibility() == View.GONE && list.getAdapter().getItemCount() == 10);
    }
}
