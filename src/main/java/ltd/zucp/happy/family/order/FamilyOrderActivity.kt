/*
 * Shows a guild's order statistics and lets the user look up the diamond total between two picked
 * times. The statistics come from FamilyOrderViewModel's orderLiveData, which is fetched by guild
 * id only when the ViewModel holds no value yet. A time query goes through getOrderByTime and its
 * answer arrives on countLiveData. The chosen start and end times are stored as epoch-millisecond
 * Long tags on tv_date and tv_end_date, and the time picker, the commit button and the count
 * observer all read them back to decide whether btnCommit is enabled. A query disables the button
 * and shows tipsDialog until a count other than -1 arrives.
 */
package ltd.zucp.happy.family.order

import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.utilcode.util.ToastUtils
import java.util.Calendar
import kotlinx.android.synthetic.main.activity_family_order.*
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.FamilyOrderModel
import ltd.zucp.happy.dialog.PromptDialog
import ltd.zucp.happy.utils.DateUtils
import ltd.zucp.happy.utils.IntentNavigator

class FamilyOrderActivity : BaseActivity() {

    private var guildId: Long = 0

    override fun getLayoutId() = R.layout.activity_family_order

    override fun initView() {
        // A missing or non-positive id extra ends the screen before any observer or listener is
        // set up.
        guildId = intent.getLongExtra("id", 0)
        if (guildId <= 0) {
            ToastUtils.showShort("公会 ID 错误")
            finish()
            return
        }
        val viewModel = ViewModelProvider(this).get(FamilyOrderViewModel::class.java)


        viewModel.orderLiveData.observe(this, Observer { model ->
            model?.apply { bindStats(this) }
        })
        // Binds a value the ViewModel already holds, for example after the activity is recreated,
        // and requests the statistics only when it holds none.
        viewModel.orderLiveData.value?.let { bindStats(it) } ?: viewModel.getOrderById(guildId)

        viewModel.countLiveData.observe(this, Observer { cost ->
            cost?.let {
                // A count of -1 leaves the button disabled and tipsDialog shown. Any other count
                // dismisses the dialog, but re-enables the button only if the end time is strictly
                // after the start, so equal times stay disabled.
                if (it != -1L) {
                    var endTime = 0L
                    if (tv_end_date.tag is Long) {
                        endTime = (tv_end_date.tag as Long)
                    }

                    var startTime = 0L
                    if (tv_date.tag is Long) {
                        startTime = (tv_date.tag as Long)
                    }

                    if (endTime > startTime) {
                        btnCommit.isEnabled = true
                        btnCommit.alpha = 1f
                    }

                    tipsDialog.dismissNow()
                }
                // Only non-negative counts get a result dialog; for example, 250 is shown as 250
                // followed by the diamond unit.
                if (cost >= 0) {
                    PromptDialog().apply {
                        setMessageText("${cost}钻石")
                        setConfirmText("知道了")
                        setTitleText("查询结果")
                        setClickAdapter(DismissClickListener())
                        showDialog(supportFragmentManager)
                    }
                }
            }
        })


        btnCommit.setOnClickListener {

            var endTime = 0L
            if (tv_end_date.tag is Long) {
                endTime = (tv_end_date.tag as Long)
            }

            var startTime = 0L
            if (tv_date.tag is Long) {
                startTime = (tv_date.tag as Long)
            }

            // Equal start and end times pass this check, and an unset tag counts as 0, so an end
            // time with no start time always passes.
            if (endTime < startTime) {
                ToastUtils.showShort("截止时间要大于开始时间")
                btnCommit.isEnabled = false
                btnCommit.alpha = 0.4f
                return@setOnClickListener
            }
            // Disabled here so a second tap cannot start another query while one is pending; the
            // count observer re-enables it.
            btnCommit.isEnabled = false
            btnCommit.alpha = 0.4f

            tipsDialog.apply {
                setMessage("查询中")
                showDialog(supportFragmentManager)
            }

            // Tags hold milliseconds but the query takes seconds: 90000 becomes 90, while 0 stays
            // 0 for an unset bound.
            viewModel.getOrderByTime(guildId,
                when (startTime) {
                    0L -> 0L
                    else -> startTime / 1000
                }, when (endTime) {
                    0L -> 0L
                    else -> endTime / 1000
                })
        }


        ly_start_time.setOnClickListener {
            //选择开始时间
            openTimePicker(true)
        }


        ly_end_time.setOnClickListener {
            //选择结束时间
            openTimePicker(false)
        }
        lookDetailFamilyOrder.setOnClickListener {
            IntentNavigator.openFamilyOrderDetail(this,guildId)
        }

    }

    override fun getLifecycleListener(): LifecycleListener? {
        return null
    }

    /**
     * Each figure is shown as its plain number, with no unit or formatting.
     */
    private fun bindStats(model: FamilyOrderModel) {
        tvUserValue.text = "${model.totalUserCount}"
        tvAllValue.text = "${model.totalDiCount}"
        tvTodayValue.text = "${model.todayBill}"
        tvWeekValue.text = "${model.weekBill}"
    }


    /**
     * 日期选择器
     */
    private fun openTimePicker(isStart: Boolean) {
        // The selectable range runs from three months before now up to now, and the picker opens
        // on now.
        val startD = Calendar.getInstance()
        startD.add(Calendar.MONTH, -3)
        val endD = Calendar.getInstance()
        val pvTime = TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            date.seconds = 0
            if (isStart) {
                tv_date.text = DateUtils.formatDate(date)
                tv_date.tag = date.time
            } else {
                tv_end_date.text = DateUtils.formatDate(date)
                tv_end_date.tag = date.time
            }

            // The button is enabled only when both times have been picked and the end is not
            // before the start.
            if (!TextUtils.isEmpty(tv_date.text) && !TextUtils.isEmpty(tv_end_date.text)) {
                var endTime = 0L
                if (tv_end_date.tag is Long) {
                    endTime = (tv_end_date.tag as Long)
                }

                var startTime = 0L
                if (tv_date.tag is Long) {
                    startTime = (tv_date.tag as Long)
                }

                if (endTime < startTime) {
                    ToastUtils.showShort("截止时间要大于开始时间")
                    btnCommit.isEnabled = false
                    btnCommit.alpha = 0.4f
                    return@OnTimeSelectListener
                }
                btnCommit.isEnabled = true
                btnCommit.alpha = 1f
            } else {
                btnCommit.isEnabled = false
                btnCommit.alpha = 0.4f
            }

        }).apply {
            // These flags show year, month, day, hour and minute columns and hide the seconds
            // column.
            setType(booleanArrayOf(true, true, true, true, true, false))
            setSubmitText("确定")
            setSubCalSize(18)
            setTitleSize(16)
            setTitleText("选择时间")
            isDialog(true)
            isCyclic(false)

            setLineSpacingMultiplier(2.0f)
            setTextColorCenter(resources.getColor(R.color.colorAccent))
            setSubmitColor(resources.getColor(R.color.colorPrimary))
            setCancelColor(resources.getColor(R.color.colorAccent))
            setTitleColor(resources.getColor(R.color.colorAccent))
            setBgColor(resources.getColor(android.R.color.white))
            setRangDate(startD, endD)
            setDate(endD)
            isCenterLabel(false)
        }.build()

        pvTime.show()
    }
}
