/*
 * Shows a debug screen with build details and a voice test button. onCreateView inflates the
 * layout, binds views and fills the single TextView with a multi-line summary: package name,
 * version code and name, then app key and build type labels, and the server address and map id
 * from AppConfig. The button shows a toast and speaks a string resource aloud.
 */
package anda.travel.driver.module.main.debug;

import anda.travel.driver.R;
import anda.travel.driver.common.AppConfig;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.util.SpeechUtil;
import anda.travel.utils.ToastUtil;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 调试信息
 */
public class BuildInfoFragment extends BaseFragment {

  @BindView(R.id.tv)
  TextView tv;

  public static BuildInfoFragment newInstance() {
    return new BuildInfoFragment();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    mView = inflater.inflate(R.layout.fragment_build_info, container, false);
    // Binding must come before tv is used; until then tv is still null.
    ButterKnife.bind(this, mView);
    tv.setText(buildInfoText());
    return mView;
  }

  /**
   * If the package lookup fails, the stack trace is printed and both version lines are skipped, so
   * the text goes straight from the package name to the app key line.
   */
  private String buildInfoText() {
    StringBuilder builder = new StringBuilder();
    String packageName = getContext().getPackageName();
    builder.append(packageName);
    try {
      PackageInfo info = getContext().getPackageManager().getPackageInfo(packageName, 0);
      builder.append("\n").append(info.versionCode);
      builder.append("\n").append(info.versionName);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    builder.append("\n安达AppKey：").append("YOUR_APP_KEY");
    builder.append("\n版本类型：").append("Release");
    builder.append("\n服务器地址：").append(AppConfig.serverUrl);
    builder.append("\namapId：").append(AppConfig.amapId);
    return builder.toString();
  }

  @OnClick(R.id.btn_test_voice)
  public void onClick() {
    ToastUtil.getInstance().show("测试讯飞语音，听声音");
    SpeechUtil.speak(getContext(), getResources().getString(R.string.xfyun_id));
  }
}
