/*
 * Binding for SplashActivity: it fills the two view fields and wires the disagree and agree
 * buttons to listener objects that hold both this binding and the activity. unbind clears the
 * fields, detaches both listeners and forgets the button views.
 */
package com.drarerix.camera.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.drarerix.spe.camera.R;

import org.common.GuideAgreeClickListener;
import org.common.GuideDisagreeClickListener;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * The button views are kept so that unbind can remove the listeners it set.
   */
  private View disagreeView;

  private View agreeView;

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.rlGuide = Utils.findRequiredViewAsType(source, R.id.hh, "field 'rlGuide'", RelativeLayout.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.hj, "field 'topImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.hk, "method 'onClick'");
    disagreeView = view;
    view.setOnClickListener(new GuideDisagreeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.hm, "method 'onClick'");
    agreeView = view;
    view.setOnClickListener(new GuideAgreeClickListener(this, target));
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlGuide = null;
    target.topImg = null;

    disagreeView.setOnClickListener(null);
    disagreeView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
