/*
 * Shows one onboarding image, with an optional start button. The image resource and the button
 * flag travel in the fragment arguments. onCreateView reads them to load the image with Glide and
 * to show or hide the button. A click forwards to the hosting GuideActivity.
 */
package anda.travel.driver.module.guide;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

public class GuideItemFragment extends BaseFragment {

  @BindView(R.id.tv_start)
  TextView mTvStart;

  @BindView(R.id.iv_bg)
  ImageView mIvBg;

  /**
   * Values go into arguments rather than fields because the framework keeps arguments when it
   * re-creates the fragment.
   */
  public static GuideItemFragment newInstance(int imageResId, boolean showStart) {
    GuideItemFragment fragment = new GuideItemFragment();
    Bundle args = new Bundle();
    args.putInt("imageRes", imageResId);
    args.putBoolean("showStart", showStart);
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mView = inflater.inflate(R.layout.fragment_guide_item, container, false);
    ButterKnife.bind(this, mView);

    Bundle bundle = getArguments();
    // A missing key yields 0, which is passed to Glide as is.
    int resId = bundle.getInt("imageRes", 0);
    Glide.with(getContext())
        .load(Integer.valueOf(resId))
        .into(mIvBg);

    boolean showStart = bundle.getBoolean("showStart", false);
    // GONE also removes the button from the layout, so non-final pages keep no empty space for it.
    mTvStart.setVisibility(showStart ? View.VISIBLE : View.GONE);

    return mView;
  }

  @OnClick(R.id.tv_start)
  public void onClick() {
    // The instanceof check fails for any other host and for a null context after detach, and in
    // those cases the click does nothing.
    if (getContext() instanceof GuideActivity) {
      ((GuideActivity) getContext()).goToNextPage();
    }
  }
}
