/*
 * Shows phone albums in a three-column grid. albums is assigned from outside, and each onResume
 * copies it into the adapter, replacing what was there before. onViewCreated builds the adapter
 * and click listener, so it must run before onResume uses them.
 */
package com.drarerix.camera.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drarerix.camera.beans.PhoneAlbumItem;
import com.drarerix.spe.camera.R;

import java.util.ArrayList;
import java.util.List;

import org.common.AlbumAdapter;
import org.common.AlbumClickListener;
import org.common.EventTracker;

public class PhoneAlbumsFragment extends Fragment {

    public String title;

    /**
     * When this is null, onResume leaves the adapter's existing content unchanged.
     */
    public ArrayList<PhoneAlbumItem> albums;

    @BindView(R.id.p1)
    RecyclerView mRecyclerview;

    Unbinder unbinder;

    private View rootView;
    private AlbumAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.ej, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.getInstance().logEvent("phone_albums", "");
        if (albums != null) {
            // Each album is copied into a List<Object>, the element type that addItems expects.
            // clear, then add, then notify replaces the whole list.
            List<Object> items = new ArrayList<>();
            for (PhoneAlbumItem item : albums) {
                items.add(item);
            }
            adapter.clear();
            adapter.addItems(items);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initRecyclerView();
    }

    private void initRecyclerView() {
        adapter = new AlbumAdapter(getContext(), false);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setAdapter(adapter);
        // Fixed size tells RecyclerView that content changes don't alter its own dimensions.
        mRecyclerview.setHasFixedSize(true);

        adapter.setOnItemClickListener(new AlbumClickListener(this));
    }

}
