/*
 * Screen for the announcement volume: two tappable labels choose between following the system
 * volume and a fixed level, and a seek bar sets that level. Taps go to SettingVolumePresenter,
 * which stores the choice and calls showSystemVolume or showImmobilizationVolume back. The labels'
 * selected state doubles as the current mode, since the seek-bar listener checks it. The presenter
 * is injected in onAttach and must be in place before onCreateView runs.
 */
package anda.travel.driver.ui.order.setting.volume

import anda.travel.driver.R
import anda.travel.driver.common.BaseFragment
import anda.travel.driver.ui.order.setting.volume.di.DaggerSettingVolumeComponent
import anda.travel.driver.ui.order.setting.volume.di.SettingVolumeModule
import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import javax.inject.Inject

class SettingVolumeFragment : BaseFragment(), SettingVolumeContract.View, SeekBar.OnSeekBarChangeListener {

    companion object {
        fun newInstance(): SettingVolumeFragment {
            return SettingVolumeFragment()
        }
    }

    @Inject
    lateinit var presenter: SettingVolumePresenter

    private lateinit var mTvSystemVolume: TextView
    private lateinit var mTvImmobilizationVolume: TextView
    private lateinit var mSeekBar: SeekBar

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        DaggerSettingVolumeComponent.builder()
                .appComponent(appComponent)
                .module(SettingVolumeModule(this))
                .build()
                .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_setting_volume, container, false)
        mTvSystemVolume = rootView.findViewById(R.id.tv_system_volume)
        mTvImmobilizationVolume = rootView.findViewById(R.id.tv_immobilization_volume)
        mSeekBar = rootView.findViewById(R.id.seek_bar)
        val audioManager = inflater.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The bar runs from 0 to the music stream's top index, the stream AudioUtils also reports,
        // so its progress is in that stream's volume steps.
        mSeekBar.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        mTvSystemVolume.setOnClickListener { presenter.setImmobilization(false) }
        mTvImmobilizationVolume.setOnClickListener { presenter.setImmobilization(true) }
        // Called before the listener is attached, so the progress set while showing the stored
        // level is not written back.
        presenter.initVolume()
        mSeekBar.setOnSeekBarChangeListener(this)
        return rootView
    }

    override fun showSystemVolume() {
        mTvSystemVolume.isSelected = true
        mTvImmobilizationVolume.isSelected = false
        mSeekBar.visibility = View.GONE
    }

    override fun showImmobilizationVolume(volume: Int) {
        mTvSystemVolume.isSelected = false
        mTvImmobilizationVolume.isSelected = true
        mSeekBar.visibility = View.VISIBLE
        // A stored 0 puts the bar at its end; with a max of 15 the bar shows 15.
        mSeekBar.progress = if (volume == 0) mSeekBar.max else volume
    }

    /**
     * Also runs when code changes the progress, so switching to fixed mode after creation stores
     * the level the bar then shows.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (!mTvImmobilizationVolume.isSelected) {
            return
        }
        // a volume of zero is not allowed, keep at least 1
        if (progress == 0) {
            // Setting 1 re-enters this method with progress 1, which then stores 1 through
            // setVolume.
            seekBar.progress = 1
        } else {
            presenter.setVolume(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
