/*
 * Builds a photo collage from the photo paths passed as arguments: the files are decoded, a piece
 * layout for that photo count is loaded from the collage configs, and each piece is paired with a
 * bitmap and its path in a PuzzLayout. onCreateView binds the views and runs initViews, which adds
 * three icon tabs, selects layout 0, calls applyPuzzle and wires listeners for the tabs, the
 * border seek bar, the layout and background pickers and photo reselection. The static accessors
 * expose the piece sets, selected index and photo index to other classes. A replacement photo
 * comes back through onActivityResult, which updates the arguments and hands the new bitmap to the
 * layout.
 */
package com.drarerix.camera.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarerix.camera.bean.PuzzConfigBean;
import com.drarerix.camera.puzz.PuzzLayout;
import com.drarerix.camera.widgets.PuzzEditSeekBarGroup;
import com.drarerix.camera.widgets.PuzzSelectHorizentationGroup;
import com.drarerix.spe.camera.CameraApplication;
import com.drarerix.spe.camera.R;

import java.util.ArrayList;
import java.util.List;

import org.common.BitmapUtils;
import org.common.PuzzBgItemClickListener;
import org.common.PuzzConfigs;
import org.common.PuzzModelItemClickListener;
import org.common.PuzzPiece;
import org.common.PuzzReselectClickListener;
import org.common.PuzzSeekBarListener;
import org.common.PuzzTabSelectedListener;
import org.common.PuzzTemplate;

public class PuzzFragment extends Fragment {
	
	@BindView(R.id.oy) public PuzzSelectHorizentationGroup puzzModelSelector;
	@BindView(R.id.oz) public PuzzSelectHorizentationGroup puzzBgSelector;
	@BindView(R.id.ox) public TabLayout tabLayout;
	@BindView(R.id.p0) public PuzzEditSeekBarGroup puzzSeekBar;
	@BindView(R.id.ow) public PuzzLayout puzzLayout;
	private List<PuzzConfigBean.PieceSetBean> pieceSets;
	private int pieceId;
	private int selectedIndex;
	// -1 表示不需要替换照片
	private int photoIndex;
	private List<String> photoPaths;
	private ArrayList<Bitmap> bitmaps;
	/**
	 * Three icons, so initViews builds three tabs.
	 */
	private int[] tabIcons = new int[] { R.drawable.v6,R.drawable.k7,R.drawable.rt };

	public static int getPhotoIndex(PuzzFragment fragment) {
		return fragment.photoIndex;
	}

	public static int setPhotoIndex(PuzzFragment fragment,int index){
		fragment.photoIndex=index;
		return index;
	}

	private void initViews() {
// 底部的标签选择控件
		for (int i=0;i<tabIcons.length;i++){
			View tabItem= LayoutInflater.from(getContext()).inflate(R.layout.d6, null);
			ImageView iconView = tabItem.findViewById(R.id.pt);
			iconView.setImageResource(tabIcons[i]);
			if (i==0){
				// Only the first tab is added already selected.
				tabLayout.addTab(tabLayout.newTab().setCustomView(tabItem),true);
			}else{
				tabLayout.addTab(tabLayout.newTab().setCustomView(tabItem),false);
			}
		}
// 模板选择控件
		tabLayout.addOnTabSelectedListener(new PuzzTabSelectedListener(this));
		// Layout 0 of the loaded piece sets is shown first.
		selectedIndex=0;
		applyPuzzle();
		puzzModelSelector.setPhotoCount(bitmaps.size());
		puzzBgSelector.setPhotoCount(bitmaps.size());
		puzzSeekBar.setOnSeekBarChangeListener(new PuzzSeekBarListener(this));
		puzzModelSelector.setOnItemClickListener(new PuzzModelItemClickListener(this));
		puzzBgSelector.setOnItemClickListener(new PuzzBgItemClickListener(this));
		puzzLayout.setOnReselectButtonClickListener(new PuzzReselectClickListener(this));
	}

	private void loadBitmaps() {
		// Needs the arguments set by newInstance, which exist only when a non-empty path list was
		// passed; bitmaps and photoPaths are filled together, so one index names the same photo in
		// both.
		List<String> arrayList=getArguments().getStringArrayList("key_select_photo");
		bitmaps=new ArrayList<>();
		photoPaths=new ArrayList<>();
		BitmapFactory.Options options=new BitmapFactory.Options();
		// A sample size of 2 decodes each file at half width and height, a quarter of the pixels.
		options.inSampleSize=2;
		for (String uri:arrayList){
			Bitmap bitmap = BitmapFactory.decodeFile(uri, options);
			bitmaps.add(BitmapUtils.fixOrientation(uri, bitmap));
			photoPaths.add(uri);
		}
	}

	public static int setSelectedIndex(PuzzFragment fragment, int selectedIndex) {
		fragment.selectedIndex=selectedIndex;
		return selectedIndex;
	}

	public static PuzzFragment newInstance(ArrayList<String> path) {
		PuzzFragment imageFrg = new PuzzFragment();
		if (path != null && path.size() > 0) {
			Bundle bundle = new Bundle();
			bundle.putStringArrayList("key_select_photo", path);
			imageFrg.setArguments(bundle);
		}
		return imageFrg;
	}

	public static List getPieceSets(PuzzFragment fragment) {
		return fragment.pieceSets;
	}

	/**
	 * Decimal text of the piece id picked by the last applyPuzzle call.
	 */
	public String getPieceIdString() {
		return "" + pieceId;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (Activity.RESULT_OK == resultCode) {
			String newphoto = data.getStringExtra("photo");

			if (photoIndex != -1) {// 更改图片
				ArrayList<String> photos = getArguments()
						.getStringArrayList("key_select_photo");
				// With three paths and photoIndex 1, the old path at 1 is removed and the new one
				// inserted there; with a single path nothing is removed, so the new path goes in
				// front of the old one and the list grows to two.
				if (photos.size() != 1) {
					photos.remove(photoIndex);
				}
				photos.add(photoIndex, newphoto);
				// Writing the list back makes the next applyPuzzle decode from the updated paths.
				getArguments().putStringArrayList("key_select_photo", photos);
				// Decoded at half width and height, as loadBitmaps does.
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inSampleSize = 2;
				Bitmap bitmap = BitmapFactory.decodeFile(newphoto, options);
				Bitmap fixed = BitmapUtils.fixOrientation(newphoto, bitmap);
				// Which piece takes the new bitmap is up to PuzzLayout; photoIndex is not passed
				// to it.
				puzzLayout.replaceBitmap(fixed);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.cv, container, false);
		ButterKnife.bind(this, view);
		initViews();
		return view;
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * Decodes every photo again on each call, loads the configs keyed by the photo count and takes
	 * the piece set at selectedIndex. Piece i gets bitmap and path i, so a set must not have more
	 * pieces than photos, except one photo with two pieces, where both use photo 0.
	 */
	public void applyPuzzle() {
		loadBitmaps();
		List<PuzzPiece> pieces = new ArrayList<>();
		PuzzConfigBean puzzConfig = PuzzConfigs.load(
				CameraApplication.getInstance(),
				BitmapUtils.toPuzzKey(bitmaps.size()));
		pieceSets = puzzConfig.getPuzzConfig();
		List<PuzzConfigBean.PieceBean> pieceList = pieceSets.get(
				selectedIndex).getPiecesList();
		pieceId = pieceSets.get(selectedIndex).pieceId;
		for (int i = 0; i < pieceList.size(); i++) {
			int index = i;
			if (bitmaps.size() == 1 && (pieceList.size() == 2)){// 单张照片时两块拼图共用同一张Bitmap
				index=0;
			}
			pieces.add(new PuzzPiece(bitmaps.get(index), pieceList.get(i)
					.getPointList(), photoPaths.get(index)));
		}
		if (puzzLayout != null) {
			// Pieces are laid out against an 800 by 800 size, and the border width follows the
			// seek bar's current value.
			puzzLayout.setPieces(pieces, new Point(800, 800));
			puzzLayout.setBorder(puzzSeekBar.getcurrentBorderValue());
		}
	}

	public void applyTemplate(PuzzTemplate template) {
		if (puzzLayout != null) {
			puzzLayout.setTemplate(template);
		}
	}

	
}
