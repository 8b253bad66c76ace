/*
 * Shows a poster editor: a horizontal strip of templates whose piece count matches the number of
 * selected photos, and a MyComplexLayout that renders the chosen template scaled to fit. Setup
 * runs in onActivityCreated, after onCreateView has bound the views: the layout is given this
 * fragment, the adapter and header are built, and a PosterPresenter is attached with this fragment
 * as its PosterView and started. showTemplates filters the list and picks the template to show. A
 * replacement photo returned to onActivityResult overwrites the entry at photoIndex and is
 * reported to the listener.
 */
package com.drarerix.camera.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drarerix.camera.beans.PosterTempleteItem;
import com.drarerix.camera.widgets.MyComplexLayout;
import com.drarerix.spe.camera.R;

import java.util.ArrayList;
import java.util.List;

import org.common.EventTracker;
import org.common.PosterListener;
import org.common.PosterPresenter;
import org.common.PosterReselectListener;
import org.common.PosterTempleteAdapter;
import org.common.PosterTempleteClickListener;
import org.common.PosterView;
import org.common.PuzzInfo;

public class PosterFragment extends Fragment implements PosterView {

	private PosterPresenter mPresenter;
	/**
	 * Index into the template list, where slot 0 holds the null placed for the header, so the
	 * first real template is at 1.
	 */
	private int selectedIndex = 1;
	/**
	 * Id of the template to reselect in showTemplates; 0 means none was chosen, so the first
	 * matching template is used.
	 */
	private int selectedPieceId;
	private PosterListener listener;
	/**
	 * Position in selectedPhotos to replace on the next activity result; -1 means no replacement
	 * is pending.
	 */
	private int photoIndex = -1;
	private boolean needsReload = false;
	private PosterTempleteAdapter adapter;
	private List<PosterTempleteItem> templeteItems;
	@BindView(R.id.ou)
	public MyComplexLayout mComplexLayout;
	@BindView(R.id.ot)
	RecyclerView mRecyclerView;
	private View headerView;
	private View contentView;
	public ArrayList<String> selectedPhotos;
	private Unbinder unbinder;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		EventTracker.getInstance().logEvent("poster", "");
		mComplexLayout.setPosterFragment(this);
		initViews();
		initPresenter();
		mPresenter.start();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (Activity.RESULT_OK == resultCode) {
			String newphoto = data.getStringExtra("photo");
			// The size check ignores an index past the end of the list; with three photos, index 3
			// changes nothing.
			if (photoIndex != -1 && newphoto != null
					&& selectedPhotos.size() > photoIndex) {
				selectedPhotos.set(photoIndex, newphoto);
				if (listener != null) {
					listener.onPhotoChanged(photoIndex,newphoto);
				}
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView = inflater.inflate(R.layout.cu, null);
		unbinder=ButterKnife.bind(this,contentView);
		return contentView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mPresenter.destroy();
	}
	
	@Override
	public void onDestroyView(){
		super.onDestroyView();
		// unbinder is set only once onCreateView has run, hence the check.
		if(unbinder!=null) unbinder.unbind();
	}

	@Override
	public void onLoadEnd() {
	}

	@Override
	public void onLoadStart() {
	}

	@Override
	public void onStart() {
		super.onStart();
		// onStop clears needsReload, so only a reload requested after the last stop restarts the
		// presenter here; a request made while started is dropped at the next stop.
		if (needsReload) {
			mPresenter.start();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		needsReload = false;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void showTemplates(List<PosterTempleteItem> templetes) {
		adapter.clear();
		adapter.addHeaderView(headerView);
		List<PosterTempleteItem> finals = new ArrayList<>();
		for (PosterTempleteItem temp : templetes) {
			if (selectedPhotos != null){
				// A template qualifies only when its piece count equals the number of selected
				// photos and it has a template URI; with selectedPhotos null, nothing qualifies.
				if (temp.getPuzzInfo().pieceCount == selectedPhotos.size()) {
					if (temp.getTempletUri() != null) {
						finals.add(temp);
					}
				}
			}
		}
		// The null at index 0 pairs with the header view, so real templates start at 1; with 3
		// photos and templates of 2, 3 and 3 pieces, finals becomes [null, first 3-piece, second
		// 3-piece].
		finals.add(0, null);
		adapter.setData(finals);
		templeteItems = finals;
		// A stored piece id selects the template whose PuzzInfo id matches and records its index;
		// if none matches, nothing is selected and selectedIndex keeps its old value.
		if (selectedPieceId != 0) {
			if (finals.size() > 1) {
				for (int i = 0; i < finals.size(); i++) {
					PosterTempleteItem item = finals.get(i);
					if (item != null && item.getPuzzInfo() != null) {
						PuzzInfo info = item.getPuzzInfo();
						if (info.id == selectedPieceId) {
							item.setSelected(true);
							selectedIndex = i;
							float scale = calculateScale(info);
							mComplexLayout.showTemplate(info, scale, selectedPhotos);
							break;
						}

					}
				}
			}

		} else {
			// With no stored id, the template at index 1 is selected and shown; if only the header
			// slot is present, nothing is shown.
			if (finals.size() > 1) {
				PosterTempleteItem item = finals.get(1);
				item.setSelected(true);
				selectedIndex = 1;
				PuzzInfo puzzInfo = item.getPuzzInfo();
				float scale = calculateScale(puzzInfo);
				mComplexLayout.showTemplate(puzzInfo, scale, selectedPhotos);
			}
		}

		adapter.notifyDataSetChanged();
	}

	private void initPresenter() {
		mPresenter = new PosterPresenter();
		mPresenter.attachView(this);

	}

	private void initViews() {
		LinearLayoutManager manager = new LinearLayoutManager(getContext(),
				LinearLayoutManager.HORIZONTAL, false);
		mRecyclerView.setLayoutManager(manager);
		adapter = new PosterTempleteAdapter(getContext());
		adapter.setOnItemClickListener(new PosterTempleteClickListener(this));
		mRecyclerView.setAdapter(adapter);
		headerView = LayoutInflater.from(getContext()).inflate(R.layout.eo, null);
		mRecyclerView.setHasFixedSize(true);
		mComplexLayout.setOnReselectButtonClickListener(new PosterReselectListener(this));
	}

	public static float computeScale(PosterFragment fragment, PuzzInfo puzzInfo) {
		return fragment.calculateScale(puzzInfo);
	}

	public static PosterTempleteAdapter getAdapter(PosterFragment fragment) {
		return fragment.adapter;
	}

	public static int getSelectedIndex(PosterFragment fragment) {
		return fragment.selectedIndex;
	}

	public int getSelectedPieceId() {
		return selectedPieceId;
	}

	public void setListener(PosterListener listener) {
		this.listener = listener;
	}

	public void setNeedsReload(boolean needsReload) {
		this.needsReload = needsReload;
	}

	/**
	 * Both static setters return the value they store, so a caller can use the assignment inside
	 * an expression.
	 */
	public static int setPhotoIndex(PosterFragment fragment, int index) {
		fragment.photoIndex = index;
		return index;
	}

	public static int setSelectedIndex(PosterFragment fragment, int newindex) {
		fragment.selectedIndex = newindex;
		return newindex;
	}

	public void setSelectedPieceId(int selectedPieceId) {
		this.selectedPieceId = selectedPieceId;
	}

	/**
	 * Both side ratios are computed and the smaller kept, so the whole template fits; at density 2
	 * the box is 616 by 924 px, and a 1000 by 1000 template gives min(0.924, 0.616) = 0.616,
	 * limited by width.
	 */
	private float calculateScale(PuzzInfo puzzInfo) {// 使模板适配 308x462dp 的区域
		float boxWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 308,
				getResources().getDisplayMetrics());
		float boxHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				462, getResources().getDisplayMetrics());
		float w = boxWidth / puzzInfo.width;
		float h = boxHeight / puzzInfo.height;
		return Math.min(h, w);
	}
}
