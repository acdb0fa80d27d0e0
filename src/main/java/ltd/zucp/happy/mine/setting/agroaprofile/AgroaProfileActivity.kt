/*
 * Lets the user pick one of two stored voice modes and turn in-ear monitoring on or off, saving
 * both in PreferenceStore. initView restores the saved mode and switch state, then wires the
 * clicks. The first mode is saved at once; the second mode, and turning the switch on, only take
 * effect after the user confirms a PromptDialog. updateVolumeSelection keeps the two check marks
 * matched to the stored int, and setAccentChecked moves the switch without re-entering
 * onAccentToggled. AccentConfirmListener does the actual enable step, storing the flag and calling
 * AgoraVoiceManager.
 */
package ltd.zucp.happy.mine.setting.agroaprofile

import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import com.gyf.immersionbar.ImmersionBar

import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.dialog.PromptDialog
import ltd.zucp.happy.service.AgoraVoiceManager
import ltd.zucp.happy.utils.PreferenceStore
import ltd.zucp.happy.view.TitleView

class AgroaProfileActivity : BaseActivity() {
    override fun initImmersionBar() {
        // status bar color resource
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.transparent).init()
    }

    override fun getLifecycleListener(): LifecycleListener? = null

    protected override fun initView() {
        fitsBar(findViewById<TitleView>(R.id.tvTitle))
        updateVolumeSelection(PreferenceStore.getInstance().getInt("agroa_volume_type"))
        val accentType = PreferenceStore.getInstance().getBoolean("accent_volume_type")
        // This is set before the change listener is attached below, so restoring a stored true
        // does not open the confirmation dialog.
        findViewById<Switch>(R.id.switch_accent).isChecked = accentType
        findViewById<TextView>(R.id.tvNormal).setOnClickListener {
            updateVolumeSelection(0)
            PreferenceStore.getInstance().putInt("agroa_volume_type", 0)
        }
        findViewById<TextView>(R.id.tvShowRoom).setOnClickListener {
            val dialog = PromptDialog()
            dialog.setConfirmText("我知道了")
            dialog.setMessageText("选择该模式一定要外置声卡或佩戴耳机噢")
            dialog.setTitleText("提示")
            // The second mode is shown and saved only when the user confirms. Cancelling keeps the
            // previous selection and the stored value.
            dialog.setClickListener(object : PromptDialog.PromptClickListener {
                override fun onConfirmRequested(dialog: PromptDialog?, view: View?): Boolean {
                    updateVolumeSelection(1)
                    PreferenceStore.getInstance().putInt("agroa_volume_type", 1)
                    return false
                }

                override fun onCancelRequested(dialog: PromptDialog?, view: View?): Boolean = false
            })
            dialog.showDialog(this.supportFragmentManager)
        }
        findViewById<Switch>(R.id.switch_accent).setOnCheckedChangeListener { _, isChecked ->
            onAccentToggled(isChecked)
        }
    }

    protected override fun getLayoutId(): Int {
        // layout resource
        return R.layout.activity_agroa_profile
    }

    /**
     * Maps 0 to the first check mark and 1 to the second. Any other stored value leaves both marks
     * as they were.
     */
    private fun updateVolumeSelection(type: Int) {
        when (type) {
            0 -> {
                findViewById<ImageView>(R.id.img_normal_select).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.imgShowRoomSelect).visibility = View.GONE
            }
            1 -> {
                findViewById<ImageView>(R.id.img_normal_select).visibility = View.GONE
                findViewById<ImageView>(R.id.imgShowRoomSelect).visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    private fun onAccentToggled(enabled: Boolean) {
        if (enabled) {
            val dialog = PromptDialog()
            dialog.setConfirmText("我知道了")
            dialog.setMessageText("开启耳返，记得配合有线耳机使用噢")
            dialog.setTitleText("提示")
            // Turns the switch back off until the user confirms, so cancelling or dismissing the
            // dialog leaves monitoring off and nothing stored.
            setAccentChecked(false)
            val confirm = AccentConfirmListener()
            // Cancel is delegated to AccentConfirmListener. Confirm is wrapped so the switch is
            // turned back on before the flag is stored and monitoring starts.
            dialog.setClickListener(object : PromptDialog.PromptClickListener by confirm {
                override fun onConfirmRequested(dialog: PromptDialog?, view: View?): Boolean {
                    setAccentChecked(true)
                    return confirm.onConfirmRequested(dialog, view)
                }
            })
            dialog.showDialog(this.supportFragmentManager)
        } else {
            PreferenceStore.getInstance().putBoolean("accent_volume_type", false)
            AgoraVoiceManager.getInstance().setInEarMonitor(false)
        }
    }

    private fun setAccentChecked(checked: Boolean) {
        val switch = findViewById<Switch>(R.id.switch_accent)
        // The listener is removed around the programmatic change. Otherwise setting true would
        // call onAccentToggled again and reopen the dialog, and setting false would stop
        // monitoring.
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = checked
        switch.setOnCheckedChangeListener { _, isChecked -> onAccentToggled(isChecked) }
    }

    class AccentConfirmListener internal constructor() : PromptDialog.PromptClickListener {
        override fun onCancelRequested(dialog: PromptDialog?, view: View?): Boolean = false

        override fun onConfirmRequested(dialog: PromptDialog?, view: View?): Boolean {
            PreferenceStore.getInstance().putBoolean("accent_volume_type", true)
            AgoraVoiceManager.getInstance().setInEarMonitor(true)
            return false
        }
    }
}
