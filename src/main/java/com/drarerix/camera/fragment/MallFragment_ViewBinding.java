/*
 * Binds MallFragment's state and list views, and routes clicks on the back and settings views to
 * onViewClicked. It keeps both views so unbind can remove their listeners.
 */
package com.drarerix.camera.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarerix.camera.widgets.StateView;
import com.drarerix.spe.camera.R;

import org.common.BackViewClickListener;
import org.common.SettingsViewClickListener;

public class MallFragment_ViewBinding implements Unbinder {
  private MallFragment target;

  private View backView;

  private View settingsView;

  /**
   * Each listener gets both this binder and the fragment. The views are stored so unbind can
   * remove the listeners again.
   */
  public MallFragment_ViewBinding(final MallFragment target, View source) {
    this.target = target;

    View view;
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.in, "field 'mStateView'", StateView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.os, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new BackViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.or, "method 'onViewClicked'");
    settingsView = view;
    view.setOnClickListener(new SettingsViewClickListener(this, target));
  }

  @Override
  public void unbind() {
    MallFragment target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateView = null;
    target.mRecyclerView = null;

    // Removes the click listeners before dropping the view references, so those views no longer
    // hold the fragment.
    backView.setOnClickListener(null);
    backView = null;

    settingsView.setOnClickListener(null);
    settingsView = null;
  }
}
