/*
 * Screen where the driver chooses which orders to take: a slide switch picks the remind type, two
 * SelectView rows pick start and end, and a button completes the setting. Dagger injects the
 * presenter in onAttach, before onCreateView binds the view fields and hands control to the
 * presenter. Taps, clears and switch moves are forwarded to the presenter. The presenter answers
 * through the View methods to fill texts, move the switch, show or hide the tag row and close the
 * screen. Resume, pause and view destruction are relayed to the presenter in the same order as the
 * fragment lifecycle.
 */
package anda.travel.driver.ui.order.setting.order

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import anda.travel.driver.R
import anda.travel.driver.common.BaseFragment
import anda.travel.driver.config.RemindType
import anda.travel.driver.data.entity.OrderListenerEntity
import anda.travel.driver.sound.SoundUtils
import anda.travel.driver.ui.order.setting.order.di.DaggerSettingOrderComponent
import anda.travel.driver.ui.order.setting.order.di.SettingOrderModule
import anda.travel.driver.widget.layout.BaseFrameLayout
import anda.travel.driver.widget.select.SelectView
import anda.travel.driver.widget.slide.SlideSwitchView
import anda.travel.utils.DisplayUtil
import javax.inject.Inject

class SettingOrderFragment : BaseFragment(), SettingOrderContract.View, SelectView.ActionListener {

    companion object {
        fun newInstance(): SettingOrderFragment {
            return SettingOrderFragment()
        }
    }

    /**
     * Assigned only by the injection in onAttach, so reading it earlier throws an
     * uninitialized-property error.
     */
    @Inject lateinit var mPresenter: SettingOrderPresenter

    private lateinit var mSwitchView: SlideSwitchView
    private lateinit var mSvStart: SelectView
    private lateinit var mSvEnd: SelectView
    private lateinit var mBtnComplete: TextView
    private lateinit var mLayoutTag: LinearLayout
    private lateinit var mBtnShadow: BaseFrameLayout
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Passes this fragment into SettingOrderModule so it can serve as the presenter's view,
        // and must run before onCreateView, which already uses mPresenter.
        DaggerSettingOrderComponent.builder()
                .appComponent(appComponent)
                .module(SettingOrderModule(this))
                .build()
                .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_setting_order, container, false)
        mSwitchView = view.findViewById(R.id.switchView)
        mSvStart = view.findViewById(R.id.sv_start)
        mSvEnd = view.findViewById(R.id.sv_end)
        mLayoutTag = view.findViewById(R.id.layoutTag)
        mBtnComplete = view.findViewById(R.id.btnComplete)
        mBtnShadow = view.findViewById(R.id.btnShadow)
        // Called after every view field is assigned, so any View callback the presenter makes from
        // here finds the widgets ready.
        mPresenter.onCreateView()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Radius 30dp and shadow 8dp are converted to pixels for the current screen density before
        // being applied.
        mBtnShadow.setRadiusAndShadow(DisplayUtil.dp2px(context,30f),
                DisplayUtil.dp2px(context,8f),
                0.4f)
        // Both rows share this fragment as listener; onClick and onCleared tell them apart by view
        // id.
        mSvStart.setOnActionListener(this)
        mSvEnd.setOnActionListener(this)
        mBtnComplete.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                mPresenter.onCompleteClick()
            }
        })
        // Reports the new mode to the presenter first, then plays the spoken confirmation for it.
        mSwitchView.setOnChangeListener(object : SlideSwitchView.SlideSwitchChangeListener {
            override fun onPositionChanged(position: Int) {
                //0全部接单 1实时接单 其他预约接单
                var remindType: RemindType
                var speech = 0
                // Position 0 gives ALL, 1 gives REALTIME, and every other value, for example 2,
                // gives APPOINT, each with its own speech clip.
                when (position) {
                    0 -> {
                        remindType = RemindType.ALL
                        speech = R.raw.speech_setting_listen_all
                    }
                    1 -> {
                        remindType = RemindType.REALTIME
                        speech = R.raw.speech_setting_listen_realtime
                    }
                    else -> {
                        remindType = RemindType.APPOINT
                        speech = R.raw.speech_setting_listen_appointment
                    }
                }
                mPresenter.setRemindType(remindType)
                // Every branch above assigns a clip, so this check only guards the initial zero.
                if (speech != 0) {
                    SoundUtils.getInstance().playSound(speech)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        mPresenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        mPresenter.onPause()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is torn down with the view rather than the fragment, matching the
        // onCreateView call that started it.
        mPresenter.onDestroy()
    }
    override fun onClick(view: SelectView) {
        // Ids other than the two rows are ignored.
        when(view.id){
            R.id.sv_end->{
                mPresenter.onEndClick()
            }
            R.id.sv_start->{
                mPresenter.onStartClick()
            }
        }
    }

    override fun onCleared(view: SelectView) {
        // Reports that a row's time was cleared, which is distinct from a tap on the row.
        when(view.id){
            R.id.sv_end->{
                mPresenter.onEndCleared()
            }
            R.id.sv_start->{
                mPresenter.onStartCleared()
            }
        }
    }

    override fun getHostContext(): Context? {
        // Null while the fragment is not attached.
        return context
    }

    ///开始位置
    override fun setStartText(start: String) {
        mSvStart.setText(start)
    }

    ///结束位置
    override fun setEndText(end: String) {
        mSvEnd.setText(end)
    }
    override fun setSwitchPosition(position: Int) {
        mSwitchView.position=position
    }

    override fun updateTagVisibility(type: Int?) {
        // Only a type equal to REALTIME's code hides the tag row; null or any other code, for
        // example APPOINT's, shows it.
        val visibility:Int = if(type==RemindType.REALTIME.type){
            View.GONE
        }else{
            View.VISIBLE
        }
        mLayoutTag.visibility=visibility
    }

    override fun onOrderListenerChanged(enableListen: Boolean, entity: OrderListenerEntity?, appointType: Int?) {

    }

    override fun finishSetting() {
        // The completion sound is started before finishing, and it still plays if activity is null
        // and nothing is closed.
        SoundUtils.getInstance().playSound(R.raw.speech_setting_complete)
        activity?.finish()
    }

    override fun isLoading(): Boolean {
        // Always false, so callers never see this screen as loading.
        return false
    }
}
