/*
 * Does the view binding for StoreStickersDetailActivity: the constructor looks up each required
 * view under the source view and writes it into the activity's fields, then attaches a
 * DetailBackClickListener to the back view. unbind reverses this by nulling those fields and
 * removing the listener. It may be called once; a second call throws.
 */
package com.drarerix.camera.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarerix.camera.widgets.DownLoadBottomProgressView;
import com.drarerix.camera.widgets.StateView;
import com.drarerix.spe.camera.R;

import org.common.DetailBackClickListener;

public class StoreStickersDetailActivity_ViewBinding implements Unbinder {
  private StoreStickersDetailActivity activity;

  /**
   * Kept only so unbind can remove the click listener it set on this view.
   */
  private View backView;

  public StoreStickersDetailActivity_ViewBinding(StoreStickersDetailActivity activity, View source) {
    this.activity = activity;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    activity.mStateView = Utils.findRequiredViewAsType(source, R.id.in, "field 'mStateView'", StateView.class);
    activity.mStickersRecyclerView = Utils.findRequiredViewAsType(source, R.id.j_, "field 'mStickersRecyclerView'", RecyclerView.class);
    activity.mToolBarTextView = Utils.findRequiredViewAsType(source, R.id.im, "field 'mToolBarTextView'", TextView.class);
    activity.progressBarView = Utils.findRequiredViewAsType(source, R.id.ir, "field 'progressBarView'", DownLoadBottomProgressView.class);
    activity.mIvShare = Utils.findRequiredViewAsType(source, R.id.iq, "field 'mIvShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gg, "method 'onBackClick'");
    backView = view;
    // The listener receives both this binding and the activity.
    view.setOnClickListener(new DetailBackClickListener(this, activity));
  }

  @Override
  public void unbind() {
    StoreStickersDetailActivity activity = this.activity;
    // A cleared activity reference means unbind already ran, so a second call fails here.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are nulled, so any later call hits the guard above.
    this.activity = null;

    activity.mStateView = null;
    activity.mStickersRecyclerView = null;
    activity.mToolBarTextView = null;
    activity.progressBarView = null;
    activity.mIvShare = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
