/*
 * Binds and releases the grid view: the constructor looks up view p1 in the inflated layout as a
 * RecyclerView, and unbind clears that field and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.drarerix.camera.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarerix.spe.camera.R;

public class PhonePhotosFragment_ViewBinding implements Unbinder{
	private PhonePhotosFragment target;
	
	public PhonePhotosFragment_ViewBinding(PhonePhotosFragment target, View source){
		this.target=target;
		target.mRecyclerview=Utils.findRequiredViewAsType(source,R.id.p1,"field 'mRecyclerview'",RecyclerView.class);
	}
	
	@Override
	public void unbind(){
		PhonePhotosFragment target=this.target;
		if(target==null) throw new IllegalStateException("Bindings already cleared.");
		this.target=null;
		target.mRecyclerview=null;
	}
}
