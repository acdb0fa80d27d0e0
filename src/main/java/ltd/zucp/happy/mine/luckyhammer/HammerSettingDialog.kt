/*
 * Dialog that lets the current user turn two server-side flags on or off for one game type:
 * whether their results appear on the public screen and whether they appear in the ranking. When
 * the view is created, both switches are first filled from locally stored booleans (default true).
 * loadSettings then fetches the server config and, if it belongs to the logged-in user, overwrites
 * the switches and stores the values. Flipping a switch sends an update carrying only that flag;
 * on success the state, switches and preferences are refreshed and a toast confirms. bottleMode
 * picks both the layout and the preference keys, and gameType goes into every request, so both
 * setters must be called before the view is created.
 */
package ltd.zucp.happy.mine.luckyhammer

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import ltd.zucp.happy.data.HammerConfig
import ltd.zucp.happy.data.HammerResponse
import ltd.zucp.happy.data.request.HammerRequest
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.dialog.BindingDialogFragment
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback2
import ltd.zucp.happy.utils.PreferenceStore
import ltd.zucp.happy.R

class HammerSettingDialog : BindingDialogFragment() {

    /**
     * Lazily filled id-to-view map used by getCachedView; it is cleared in onDestroyView.
     */
    private var viewCache: HashMap<Int, View?>? = null
    private var gameType = 1
    private var bottleMode = false
    private var showScreenEnabled = true
    private var showRankEnabled = true

    // Resolved on access, since bottleMode is set after construction
    private val screen_key get() = if (bottleMode) "BOTTLE_SETTING_SHOW_SCREEN" else "HAMMER_SETTING_SHOW_SCREEN"
    private val rank_key get() = if (bottleMode) "BOTTLE_SETTING_SHOW_RANK" else "HAMMER_SETTING_SHOW_RANK"

    override fun getLayoutId(): Int = if (bottleMode) R.layout.dialog_hammer_setting_008f else R.layout.dialog_hammer_setting_01ca

    fun getGameType(): Int {
        return gameType
    }

    fun setGameType(gameType: Int) {
        this.gameType = gameType
    }

    fun setBottleMode(bottleMode: Boolean) {
        this.bottleMode = bottleMode
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        setCancelOnTouchOutside(true)
        // Stored values are shown at once so the switches don't wait for the network; loadSettings
        // may replace them.
        showScreenEnabled = PreferenceStore.getInstance().getBoolean(screen_key, true)
        showRankEnabled = PreferenceStore.getInstance().getBoolean(rank_key, true)
        applySwitchState(false)
        if (!bottleMode) {
            (getCachedView(R.id.tvTitle) as TextView).setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
            (getCachedView(R.id.tvTitle) as TextView).setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC)
        }
        loadSettings()
    }

    private fun loadSettings() {
        ApiClient.getApi().getHammerConfig(HammerRequest(gameType)).enqueue(object : HttpCallback2<HammerResponse>() {
            override fun onFinish() {}

            override fun onData(data: HammerResponse) {
                // The response can arrive after the dialog is dismissed or its view destroyed, so
                // views are touched only when all three checks pass.
                if (context != null && isShowRequested() && viewCreated) {
                    // A config whose user_id differs from the logged-in user is ignored, and the
                    // local values stay.
                    if (data.config.user_id == UserManager.getInstance().userId) {
                        // Only 1 counts as enabled; 2, 0 or any other value reads as off.
                        showScreenEnabled = data.config.egg_show_screen == 1
                        showRankEnabled = data.config.egg_show_rank == 1
                        applySwitchState(true)
                    }
                }
            }
        })
    }

    /**
     * Checked maps to 1 and unchecked to 2, so both stay distinct from the 0 that updateConfig
     * treats as a flag not sent.
     */
    private val screenSwitchListener = CompoundButton.OnCheckedChangeListener { checkBox, checked ->
        updateConfig(HammerConfig(egg_show_screen = if (checked) 1 else 2, hammer_type = getGameType()))
    }

    private val rankSwitchListener = CompoundButton.OnCheckedChangeListener { checkBox, checked ->
        updateConfig(HammerConfig(egg_show_rank = if (checked) 1 else 2, hammer_type = getGameType()))
    }

    /**
     * Listeners are detached around setChecked; otherwise setting a switch from code would fire
     * its listener and send another update request.
     */
    private fun applySwitchState(save: Boolean) {
        (getCachedView(R.id.showSwitchCheck) as Switch).setOnCheckedChangeListener(null)
        (getCachedView(R.id.rankSwitchCheck) as Switch).setOnCheckedChangeListener(null)
        (getCachedView(R.id.showSwitchCheck) as Switch?)?.setChecked(showScreenEnabled)
        (getCachedView(R.id.rankSwitchCheck) as Switch?)?.setChecked(showRankEnabled)
        (getCachedView(R.id.showSwitchCheck) as Switch).setOnCheckedChangeListener(screenSwitchListener)
        (getCachedView(R.id.rankSwitchCheck) as Switch).setOnCheckedChangeListener(rankSwitchListener)
        // The first call from onViewCreated passes false, because those values were just read from
        // the same preferences.
        if (save) {
            PreferenceStore.getInstance().putBoolean(screen_key, showScreenEnabled)
            PreferenceStore.getInstance().putBoolean(rank_key, showRankEnabled)
        }
    }

    private fun updateConfig(config: HammerConfig) {
        ApiClient.getApi().updateHammerConfig(config).enqueue(object : HttpCallback2<Empty>() {
            override fun onFinish() {}

            override fun onData(data: Empty) {
                if (context != null && isShowRequested() && viewCreated) {
                    // A flag of 0 was not part of this update, so its state and toast are skipped,
                    // and only the switch that was flipped is reported.
                    if (config.egg_show_screen != 0) {
                        showScreenEnabled = config.egg_show_screen == 1
                        ToastUtils.showShort(
                            when (getGameType()) {
                                // Game types 2 and 5 get one wording and every other type gets the
                                // other; the same split is used for the rank toast below.
                                2, 5 -> {
                                    if (showScreenEnabled) {
                                        "设置成功！公屏将展示您的九宫格信息"
                                    } else "设置成功！公屏将不再展示您的九宫格信息"
                                }
                                else -> {
                                    if (showScreenEnabled) {
                                        "设置成功！公屏将展示您的星愿信息"
                                    } else "设置成功！公屏将不再展示您的星愿信息"
                                }
                            }
                        )
                    }
                    if (config.egg_show_rank != 0) {
                        showRankEnabled = config.egg_show_rank == 1
                        ToastUtils.showShort(
                            when (getGameType()) {
                                2, 5 -> {
                                    if (showRankEnabled) {
                                        "设置成功！榜单将展示您的九宫格排名"
                                    } else "设置成功！榜单将不再展示您的九宫格排名"
                                }
                                else -> {
                                    if (showRankEnabled) {
                                        "设置成功！榜单将展示您的星愿排名"
                                    } else "设置成功！榜单将不再展示您的星愿排名"
                                }
                            }
                        )
                    }
                    // Reapplies both switches, reattaching the listeners, and persists both
                    // values.
                    applySwitchState(true)
                }
            }
        })
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Looks the id up in the cache. On a miss it searches the fragment's root view and caches the
     * result. It returns null while no view exists, before creation or after destruction. A null
     * entry counts as a miss, so it is searched again next time.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            val contentView = this.view ?: return null
            view = contentView.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * Cached entries point into the destroyed hierarchy, so they are dropped with it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
