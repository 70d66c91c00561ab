/*
 * Runs a 600 ms accelerating animation on one view, driving its alpha and both scale axes from a
 * single animated value.
 */
package anda.travel.driver.util;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

public class AnimationUtil {

  /**
   * Scales and fades the view in (hide false) or out (hide true).
   * */
  public static void animateScale (final View view, boolean hide){
    float[] fadeIn={0.0f,1.0f};
    float[] fadeOut={1.0f,0.0f};
    // The ObjectAnimator itself animates only scaleX. The update listener copies the current value
    // onto alpha and scaleY as well, so with hide true the view shrinks and fades together from 1
    // to 0.
    ObjectAnimator scale=ObjectAnimator.ofFloat(view,"scaleX",hide? fadeOut:fadeIn).setDuration(600);//缩放与透明度动画
    scale.setInterpolator(new AccelerateInterpolator());
    scale.addUpdateListener(animation -> applyAnimatedValue(view, animation));
    scale.start();//开始动画
  }
  private static void applyAnimatedValue(View view, ValueAnimator animation) {
    float value=(float)animation.getAnimatedValue();
    view.setAlpha(value);
    view.setScaleX(value);
    view.setScaleY(value);
  }
}
