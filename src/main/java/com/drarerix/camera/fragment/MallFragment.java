/*
 * Shows the store home screen. A fixed list of six category entries appears at once, then banners
 * and recommended items load from a remote request. RequestPresenter calls back through the
 * RequestView methods: start shows loading, success parses the JSON into a StoreHomeBean and fills
 * the adapter, failure shows an error state that retries on tap. The presenter is attached when
 * the view is created and detached when it is destroyed.
 */
package com.drarerix.camera.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.adapters.store.MyStaggerGrildLayoutManger;
import com.drarerix.camera.beans.store.StoreHomeBean;
import com.drarerix.camera.widgets.StateView;
import com.drarerix.camera.widgets.setting.SettingsActivity;
import com.drarerix.spe.camera.R;

import java.util.ArrayList;
import java.util.List;

import org.common.BaseFragment;
import org.common.CategoryItem;
import org.common.EventTracker;
import org.common.JsonUtils;
import org.common.RequestPresenter;
import org.common.RequestView;
import org.common.RetryClickListener;
import org.common.StoreAdapter;
import org.common.ViewState;

public class MallFragment extends BaseFragment implements RequestView {
    Unbinder unbinder;
    @BindView(R.id.os)
    RecyclerView mRecyclerView;
    @BindView(R.id.in)
    StateView mStateView;

    private View rootView;
    private RequestPresenter presenter = new RequestPresenter();
    private StoreAdapter adapter;
    /**
     * Rebuilt in onViewCreated. It is cleared first, so recreating the view does not add the six
     * categories twice.
     */
    private List<CategoryItem> items = new ArrayList<>();

    public static RequestPresenter getPresenter(MallFragment mallFragment) {
        return mallFragment.presenter;
    }

    @Override
    public void onRequestSuccess(String s) {
        // The response body is parsed as a StoreHomeBean. Banners and recommended items come from
        // it, and the categories always come from the local list.
        mStateView.setState(ViewState.CONTENT);
        // The response body is built into the event name, and the event value is empty.
        EventTracker.getInstance().logEvent("ABC_https://api.store.example/api/poster/" + " response " + s, "");
        StoreHomeBean storeHomeBean = JsonUtils.fromJson(s, StoreHomeBean.class);
        adapter.setData(storeHomeBean.getBanners(), items, storeHomeBean.getRecommended());
    }

    @Override
    public void onRequestFinish() {
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        rootView = inflater.inflate(R.layout.cs, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        // The presenter is detached before the views are unbound, so a late callback is not
        // delivered to the released views.
        unbinder.unbind();
    }

    /**
     * ib switches the CameraActivity's pager to page 0, and or opens SettingsActivity. Each case
     * ends with break, so only one action runs per click.
     */
    @OnClick({R.id.ib, R.id.or})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ib: {
                CameraActivity cameraActivity = (CameraActivity) getActivity();
                cameraActivity.getViewPager().setCurrentItem(0);
            }
            break;
            case R.id.or: {
                Intent intent = new Intent(getActivity(), SettingsActivity.class);
                getActivity().startActivity(intent);
            }
            break;
            default:
                break;
        }


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.attachView(this);

        adapter = new StoreAdapter(getContext());
        // Three-span vertical staggered grid for the store adapter.
        MyStaggerGrildLayoutManger layoutManager = new MyStaggerGrildLayoutManger(getContext(), 3, RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        items.clear();
        items.add(new CategoryItem(R.drawable.sy, R.string.i4));
        items.add(new CategoryItem(R.drawable.ta, R.string.ia));
        items.add(new CategoryItem(R.drawable.sx, R.string.i2));

        items.add(new CategoryItem(R.drawable.sn, R.string.hx));
        items.add(new CategoryItem(R.drawable.sj, R.string.hw));
        items.add(new CategoryItem(R.drawable.td, R.string.ic));

        // Empty banner and recommended lists let the categories show before the request finishes.
        adapter.setData(new ArrayList<>(), items, new ArrayList<>());

        // Sent on every onViewCreated, so the store data is fetched again each time the view is
        // recreated.
        presenter.request("https://api.store.example/api/store");
    }

    @Override
    public void onRequestFailed(String error) {
        mStateView.setState(ViewState.ERROR);
        // Installs a retry listener on the error view, which stays in place after a later success.
        mStateView.setOnClickListener(new RetryClickListener(this));
    }

    @Override
    public void onRequestStart() {
        mStateView.setState(ViewState.LOADING);
    }

}
