/*
 * Binds and releases the poster fragment's two views: the constructor looks up ou as the
 * MyComplexLayout and ot as the template RecyclerView, and unbind nulls both fields and the
 * target, so a second unbind throws IllegalStateException. A missing or wrongly typed view makes
 * the lookup throw at bind time.
 */
package com.drarerix.camera.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.drarerix.camera.widgets.MyComplexLayout;
import com.drarerix.spe.camera.R;

import butterknife.internal.Utils;

public class PosterFragment_ViewBinding implements Unbinder{
	private PosterFragment target;
	
	public PosterFragment_ViewBinding(PosterFragment target, View source){
		this.target=target;
		target.mComplexLayout=Utils.findRequiredViewAsType(source,R.id.ou,"field 'mComplexLayout'",MyComplexLayout.class);
		target.mRecyclerView=Utils.findRequiredViewAsType(source,R.id.ot,"field 'mRecyclerView'",RecyclerView.class);
	}

	@Override
	public void unbind(){
		PosterFragment target=this.target;
		if(target==null) throw new IllegalStateException("Bindings already cleared.");
		this.target=null;
		target.mComplexLayout=null;
		target.mRecyclerView=null;
	}
}
