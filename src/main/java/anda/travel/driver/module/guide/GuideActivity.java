/*
 * Runs a one-time onboarding pager of three images. Only the last page shows a start button.
 * Pressing it marks onboarding as done in SP, then opens the main screen if the user is logged in
 * or the login screen if not, and closes this screen.
 */
package anda.travel.driver.module.guide;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.login.LoginActivity;
import anda.travel.driver.module.main.MainActivity;
import anda.travel.utils.SP;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

public class GuideActivity extends BaseActivity {

  @BindView(R.id.view_pager)
  ViewPager mViewPager;
  @Inject
  SP sp;
  @Inject
  UserRepository userRepository;

  int[] imageResIds = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_guide);
    ButterKnife.bind(this);
    // Injection fills sp and userRepository. Both are used only in goToNextPage, so it must run
    // before the user can press start.
    Application.getAppComponent().inject(this);
    // The start button shows on the last page only.
    mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
      @Override
      public Fragment getItem(int position) {
        // The flag is true only when position equals length minus one; with three images,
        // positions 0 and 1 get false and position 2 gets true.
        return GuideItemFragment.newInstance(imageResIds[position], position == imageResIds.length - 1);
      }

      @Override
      public int getCount() {
        return imageResIds.length;
      }
    });
  }

  @Override
  public int getThemeColor() {
    return R.color.white;
  }

  /**
   * 进入下一页
   */
  public void goToNextPage() {
    // LaunchActivity reads this same key. Once it is true, later launches skip this guide.
    sp.put("IS_NOT_FIRST", true);
    Intent intent = new Intent(
        this, userRepository.isLogin() ? MainActivity.class : LoginActivity.class);
    startActivity(intent);
    // Finishing removes the guide from the back stack, so Back from the next screen does not
    // return here.
    finish();
  }
}
