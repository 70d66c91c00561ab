/*
 * Shows an empty placeholder page: newInstance creates it with no arguments, and onCreateView only
 * inflates fragment_null and stores the view in mView.
 */
package anda.travel.driver.module.main.debug;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 空页面
 */
public class NullFragment extends BaseFragment {

  public static NullFragment newInstance() {
    return new NullFragment();
  }


  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflated without attaching to container, since the fragment manager attaches the returned
    // view itself.
    mView = inflater.inflate(R.layout.fragment_null, container, false);
    return mView;
  }
}
