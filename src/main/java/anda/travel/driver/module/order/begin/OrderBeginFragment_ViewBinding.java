/*
 * Binds the order screen's layout to OrderBeginFragment. The constructor finds each required view
 * by id, casts it into the matching fragment field, and sends clicks from four views to the
 * fragment's single onClick method. Those four clickable views are also held in private fields,
 * because unbind() needs them to remove the listeners after the fragment fields are nulled. The
 * constructor must run on the UI thread with a non-null target.
 */
package anda.travel.driver.module.order.begin;

import anda.travel.driver.R;
import anda.travel.driver.widget.CircleImageView;
import anda.travel.driver.widget.layout.BaseLinearLayout;
import anda.travel.driver.widget.slide.SlideView;
import anda.travel.view.HeadView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds layout views into the fragment's fields and wires clicks; unbind() undoes all of it and may run
 * only once per binding.
 */
public class OrderBeginFragment_ViewBinding<T extends OrderBeginFragment> implements Unbinder {
  /**
   * Typed as T so that subclasses of the fragment can reuse this binding.
   */
  protected T target;

  private View viewLayNewChatMsg;

  private View viewLayChat;

  private View viewLayPhone;

  private View viewIvLocation;

  @UiThread
  public OrderBeginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another class, and the
    // quoted text names the field in that error.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvPassengerAvatar = Utils.findRequiredViewAsType(source, R.id.iv_passenger_avatar, "field 'mIvPassengerAvatar'", CircleImageView.class);
    target.mTvPassengerName = Utils.findRequiredViewAsType(source, R.id.tv_passenger_name, "field 'mTvPassengerName'", TextView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_top_start, "field 'mTvStart'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_top_end, "field 'mTvEnd'", TextView.class);
    target.mSlideView = Utils.findRequiredViewAsType(source, R.id.slide_view, "field 'mSlideView'", SlideView.class);
    target.mLayoutOrderSlide = Utils.findRequiredViewAsType(source, R.id.layout_order_slide, "field 'mLayoutOrderSlide'", FrameLayout.class);
    // Kept as a plain View, so only the view's presence is checked, not its class.
    target.mViewDisable = Utils.findRequiredView(source, R.id.view_disable, "field 'mViewDisable'");
    // The same view serves as both field and click source, so it is looked up once and then cast;
    // the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.lay_newchatmsg, "field 'mLayNewChatMsg' and method 'onClick'");
    target.mLayNewChatMsg = Utils.castView(view, R.id.lay_newchatmsg, "field 'mLayNewChatMsg'", LinearLayout.class);
    viewLayNewChatMsg = view;
    // Every listener passes the clicked view to the same onClick, so onClick must tell the four
    // views apart by that view; the debouncing base ignores taps that arrive before it re-enables
    // itself after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvMsgContent = Utils.findRequiredViewAsType(source, R.id.msg_content, "field 'mTvMsgContent'", TextView.class);
    target.mTvNewMsgNotice = Utils.findRequiredViewAsType(source, R.id.tv_newmsg, "field 'mTvNewMsgNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_chat, "field 'mLayChat' and method 'onClick'");
    target.mLayChat = Utils.castView(view, R.id.lay_chat, "field 'mLayChat'", FrameLayout.class);
    viewLayChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLayTranslate = Utils.findRequiredViewAsType(source, R.id.layout_translate, "field 'mLayTranslate'", LinearLayout.class);
    target.mLayoutOrderTop = Utils.findRequiredViewAsType(source, R.id.layout_order_top, "field 'mLayoutOrderTop'", BaseLinearLayout.class);
    // lay_phone and iv_location have no fragment field, so the viewLayPhone and viewIvLocation
    // references here are the only way unbind() can remove their listeners.
    view = Utils.findRequiredView(source, R.id.lay_phone, "method 'onClick'");
    viewLayPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    viewIvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the last step of unbind() clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once the fields are nulled the fragment holds no references to the old layout, so code that
    // reads these fields after unbind() gets null.
    target.mHeadView = null;
    target.mTvTime = null;
    target.mIvPassengerAvatar = null;
    target.mTvPassengerName = null;
    target.mTvStart = null;
    target.mTvEnd = null;
    target.mSlideView = null;
    target.mLayoutOrderSlide = null;
    target.mViewDisable = null;
    target.mLayNewChatMsg = null;
    target.mTvMsgContent = null;
    target.mTvNewMsgNotice = null;
    target.mLayChat = null;
    target.mLayTranslate = null;
    target.mLayoutOrderTop = null;

    // Each anonymous listener captures target, so it is cleared first so that the views stop
    // keeping the fragment reachable; the view reference is dropped after that.
    viewLayNewChatMsg.setOnClickListener(null);
    viewLayNewChatMsg = null;
    viewLayChat.setOnClickListener(null);
    viewLayChat = null;
    viewLayPhone.setOnClickListener(null);
    viewLayPhone = null;
    viewIvLocation.setOnClickListener(null);
    viewIvLocation = null;

    // Must stay last: this null is what the check at the top of unbind() uses to detect a binding that
    // is already cleared.
    this.target = null;
  }
}
