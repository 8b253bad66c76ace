/*
 * Binding for StorePosterCategoryListActivity: it casts three views from source into the
 * activity's fields and sends clicks on the back button to a listener that holds both this binding
 * and the activity. unbind clears the fields, detaches that listener and forgets the button view.
 */
package com.drarerix.camera.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarerix.camera.widgets.StateView;
import com.drarerix.spe.camera.R;

import org.common.PosterListBackClickListener;

public class StorePosterCategoryListActivity_ViewBinding implements Unbinder {
  private StorePosterCategoryListActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View backView;

  public StorePosterCategoryListActivity_ViewBinding(final StorePosterCategoryListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.in, "field 'mStateView'", StateView.class);
    target.mPosterTextView = Utils.findRequiredViewAsType(source, R.id.iw, "field 'mPosterTextView'", TextView.class);
    target.mPosterRecyclerView = Utils.findRequiredViewAsType(source, R.id.ix, "field 'mPosterRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.gg, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new PosterListBackClickListener(this, target));
  }

  @Override
  public void unbind() {
    StorePosterCategoryListActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateView = null;
    target.mPosterTextView = null;
    target.mPosterRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
