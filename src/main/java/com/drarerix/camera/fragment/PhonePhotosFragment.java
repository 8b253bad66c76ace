/*
 * Shows one phone album's photos in a three-column grid and marks those already chosen. Before the
 * fragment resumes, album must be assigned, because onResume reads its photo URI list and its
 * name. On resume, a PhotoSelectActivity host receives the album name and a selection listener
 * built on this fragment, and its selected paths feed refreshPhotos, which rebuilds the grid
 * items. The adapter is created in onViewCreated, which runs before onResume, so the resume path
 * finds it in place.
 */
package com.drarerix.camera.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.beans.PhoneAlbumItem;
import com.drarerix.camera.beans.PhonePhotoItem;
import com.drarerix.spe.camera.R;

import java.util.ArrayList;
import java.util.List;

import org.common.EventTracker;
import org.common.PhotoGridAdapter;
import org.common.PhotoItemClickListener;
import org.common.PhotoSelectionListener;
import org.common.PhotosListener;

// 手机里面的照片文件夹
public class PhonePhotosFragment extends Fragment {

	@BindView(R.id.p1)
	RecyclerView mRecyclerview;

	public String title;
	public PhoneAlbumItem album;
	Unbinder unbinder;
	private View rootView;
	private PhotoGridAdapter adapter;
	private List<String> photoUris;

	private PhotoSelectActivity activity;
	private PhotosListener listener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated without a parent; ButterKnife then fills mRecyclerview and returns
		// the Unbinder that onDestroyView releases.
		rootView = inflater.inflate(R.layout.cw, null);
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
		EventTracker.getInstance().logEvent("phone_photos", "");
		// The URI list is read again on each resume, so refreshPhotos works on the album's current
		// list.
		photoUris = album.getPhotoUriList();
		FragmentActivity hostActivity = getActivity();
		if (hostActivity instanceof PhotoSelectActivity) {
			this.activity = (PhotoSelectActivity) hostActivity;
			activity.setAlbumName(album.getName());
			activity.setSelectionListener(new PhotoSelectionListener(this));
		}
		// If the host is not a PhotoSelectActivity and no earlier resume stored one, null is
		// passed and no item is marked selected.
		refreshPhotos(activity == null ? null : activity.getSelectedPathList());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		initRecyclerView();
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Builds one PhonePhotoItem per album URI, in album order, and marks it selected when some
	 * selected path equals the URI exactly; for URIs [a, b, c] and selection [c, x], only the
	 * third item is marked. The adapter's data is then replaced as a whole and the grid redrawn.
	 */
	public void refreshPhotos(List<String> selectedPaths) {
		List<Object> items = new ArrayList<>();
		for (int i = 0; i < photoUris.size(); i++) {
			PhonePhotoItem item = new PhonePhotoItem();
			item.mPhotouri = photoUris.get(i);
			if (selectedPaths != null && selectedPaths.size() > 0) {
				for (int j = 0; j < selectedPaths.size(); j++) {
					if (selectedPaths.get(j).equals(photoUris.get(i))) {
						item.mIsSelect = true;
						break;
					}
				}
			}
			items.add(item);
		}
		adapter.clear();
		adapter.setData(items);
		adapter.notifyDataSetChanged();
	}

	private void initRecyclerView() {
		adapter = new PhotoGridAdapter(getContext(),true);
		GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
		mRecyclerview.setLayoutManager(manager);
		mRecyclerview.setAdapter(adapter);
		mRecyclerview.setHasFixedSize(true);
		// 设置点击事件以及选中状态改变
		adapter.setOnItemClickListener(new PhotoItemClickListener(this));
	}

	public void setListener(PhotosListener listener) {
		this.listener = listener;
	}

	/**
	 * These static accessors give other classes read access to the private host and listener
	 * fields; the host stays null until a resume finds a PhotoSelectActivity.
	 */
	public static PhotoSelectActivity getHostActivity(PhonePhotosFragment fragment) {
		return fragment.activity;
	}

	public static PhotosListener getListener(PhonePhotosFragment fragment) {
		return fragment.listener;
	}
}
