/*
 * Does the view binding for StoreStickersListActivity: the constructor writes the state view and
 * recycler view into the activity and attaches a ListBackClickListener to the back view. unbind
 * nulls both fields and removes that listener, and a second call throws.
 */
package com.drarerix.camera.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarerix.camera.widgets.StateView;
import com.drarerix.spe.camera.R;

import org.common.ListBackClickListener;

public class StoreStickersListActivity_ViewBinding implements Unbinder {
  private StoreStickersListActivity activity;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View backView;

  public StoreStickersListActivity_ViewBinding(StoreStickersListActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.mStateView = Utils.findRequiredViewAsType(source, R.id.in, "field 'mStateView'", StateView.class);
    activity.mStickersRecyclerView = Utils.findRequiredViewAsType(source, R.id.j9, "field 'mStickersRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.gg, "method 'onClickBack'");
    backView = view;
    // The listener receives both this binding and the activity.
    view.setOnClickListener(new ListBackClickListener(this, activity));
  }

  @Override
  public void unbind() {
    StoreStickersListActivity activity = this.activity;
    // A null activity means bindings were cleared already, so repeated unbind fails here.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mStateView = null;
    activity.mStickersRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
