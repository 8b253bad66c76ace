/*
 * Binds and releases the collage fragment's five views: the constructor looks up oy and oz as the
 * layout and background pickers, ox as the TabLayout, p0 as the border seek bar group and ow as
 * the PuzzLayout, each checked for presence and type. unbind clears the target first and then
 * every bound field, so a second call throws IllegalStateException instead of running again. This
 * constructor is the one ButterKnife.bind reaches from PuzzFragment.onCreateView.
 */
package com.drarerix.camera.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;

import com.drarerix.camera.puzz.PuzzLayout;
import com.drarerix.camera.widgets.PuzzEditSeekBarGroup;
import com.drarerix.camera.widgets.PuzzSelectHorizentationGroup;
import com.drarerix.spe.camera.R;

import butterknife.internal.Utils;

public class PuzzFragment_ViewBinding implements Unbinder{
	private PuzzFragment target;
	
	public PuzzFragment_ViewBinding(PuzzFragment target, View source){
		this.target=target;
		target.puzzModelSelector=Utils.findRequiredViewAsType(source,R.id.oy,"field 'puzzModelSelector'",PuzzSelectHorizentationGroup.class);
		target.puzzBgSelector=Utils.findRequiredViewAsType(source,R.id.oz,"field 'puzzBgSelector'",PuzzSelectHorizentationGroup.class);
		target.tabLayout=Utils.findRequiredViewAsType(source,R.id.ox,"field 'tabLayout'",TabLayout.class);
		target.puzzSeekBar=Utils.findRequiredViewAsType(source,R.id.p0,"field 'puzzSeekBar'",PuzzEditSeekBarGroup.class);
		target.puzzLayout=Utils.findRequiredViewAsType(source,R.id.ow,"field 'puzzLayout'",PuzzLayout.class);
	}

	@Override
	public void unbind(){
		PuzzFragment target=this.target;
		if(target==null) throw new IllegalStateException("Bindings already cleared.");
		this.target=null;
		target.puzzModelSelector=null;
		target.puzzBgSelector=null;
		target.tabLayout=null;
		target.puzzSeekBar=null;
		target.puzzLayout=null;
	}
}
