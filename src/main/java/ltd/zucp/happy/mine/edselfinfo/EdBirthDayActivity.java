/*
 * Edits the user's birthday with a date-only wheel picker. The picker opens at once and again on
 * each tap of the birthday row. It is limited to dates from 1 January sixty years before the end
 * date up to the same day eighteen years ago. Each scroll or confirm stores the date in
 * selectedBirthday and refreshes the age and constellation labels. The title's right text saves
 * only when a picked date falls on a different day from the original. On success the activity
 * updates the cached user and returns result code 998 with the new birthday in seconds.
 */
package ltd.zucp.happy.mine.edselfinfo;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Calendar;
import java.util.Date;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.request.SelfInfoChangeRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.dialog.TipsDialog;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.utils.DateUtils;
import ltd.zucp.happy.view.TitleView;

/**
 * 修改出生年月日
 */
public class EdBirthDayActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitleView title_view;
    @BindView(R.id.age_tv)
    TextView age_tv;
    @BindView(R.id.constellation_tv)
    TextView constellation_tv;
    private com.bigkoo.pickerview.view.TimePickerView timePicker;
    /**
     * Starts as the current time and is replaced only when the intent carries a date; no path here
     * sets it to null.
     */
    private Date originalBirthday = new Date(System.currentTimeMillis());
    /**
     * Null until the picker reports a date; saving is skipped while it is null.
     */
    private Date selectedBirthday;

    private void saveBirthday() {
        final TipsDialog dialog = new TipsDialog();
        dialog.setMessage("修改中");
        dialog.setIconState(1);
        dialog.showDialog(getSupportFragmentManager());
        final SelfInfoChangeRequest request = new SelfInfoChangeRequest();
        // Milliseconds are converted to whole seconds, e.g. 946684800000 ms becomes 946684800.
        request.setBirthdayUnix(selectedBirthday.getTime()/1000);
        ApiClient.getApi().changeSelfInfo(request).enqueue(new HttpCallback2<Empty>() {
            @Override
            public void onData(Empty data) {
                // The cached user is updated before the isFinishing check, so it follows the
                // server even if the screen is closing.
                UserManager.getInstance().getUser().setBirthdayUnix(request.getBirthdayUnix());
                if (isFinishing()){
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("result_date_key", request.getBirthdayUnix());
                // The caller must match result code 998 and read "result_date_key", which holds
                // seconds, not the milliseconds this screen received.
                setResult(998, intent);
                finish();
            }

            @Override
            protected void onFinish() {
                if (dialog.isAdded()) {
                    dialog.dismissAllowingStateLoss();
                }
                // When onData has already called finish(), isFinishing() is true and the failure
                // toast is skipped.
                if (!isFinishing()) {
                    android.widget.Toast.makeText(EdBirthDayActivity.this, "修改失败", android.widget.Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edbirthday;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    protected void initView() {
        // -1 marks a missing extra; a present value is milliseconds since the epoch, as passed to
        // Date(long).
        long originTime = getIntent().getLongExtra("set_date_key",-1);
        if (originTime != -1){
            originalBirthday = new Date(originTime);
            age_tv.setText(String.valueOf(DateUtils.getAge(originalBirthday)));
            // Date.getMonth() is 0-based, so adding 1 gives 1 to 12. For 15 March, the call
            // receives 3 and 15.
            constellation_tv.setText(DateUtils.getConstellation(originalBirthday.getMonth() + 1, originalBirthday.getDate()));
        }
        // 初始化显示数据
        Calendar startDate = Calendar.getInstance(); // 起始日期
        Calendar endDate = Calendar.getInstance(); // 终止日期
        Calendar selectedDate = Calendar.getInstance(); // 默认选中的日期
        // For a current year Y, the end becomes today's month and day in year Y-18, and the start
        // becomes 1 January of Y-78.
        endDate.setTimeInMillis(System.currentTimeMillis());
        // 终止日期为 18 年前的今天
        endDate.set(endDate.get(Calendar.YEAR) - 18, endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        // 起始日期为终止日期所在年份往前 60 年的 1 月 1 日
        startDate.set(endDate.get(Calendar.YEAR) - 60, 0, 1);

        if (originalBirthday == null) {
            // 如果为空，默认选中终止日期再往前 18 年
            selectedDate.set(endDate.get(Calendar.YEAR) - 18, endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        } else {
            selectedDate.setTimeInMillis(originalBirthday.getTime());
        }

        // Both this listener and the change listener below store the date and refresh the labels.
        // The labels therefore follow the wheel while it scrolls, not only on confirm.
        com.bigkoo.pickerview.builder.TimePickerBuilder builder = new com.bigkoo.pickerview.builder.TimePickerBuilder(EdBirthDayActivity.this, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                selectedBirthday = date;
                age_tv.setText(String.valueOf(DateUtils.getAge(date)));
                constellation_tv.setText(DateUtils.getConstellation(date.getMonth() + 1, date.getDate()));
            }
        });
        builder.setTimeSelectChangeListener(new com.bigkoo.pickerview.listener.OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                selectedBirthday = date;
                age_tv.setText(String.valueOf(DateUtils.getAge(date)));
                constellation_tv.setText(DateUtils.getConstellation(date.getMonth()+1, date.getDate()));
            }
        });
        // 设置时间格式
        builder.setType(new boolean[]{true, true, true, false, false, false});
        // Cancelling, by an outside tap or the empty cancel listener, does not reset
        // selectedBirthday, so a date reached by scrolling is still saved later.
        builder.setOutSideCancelable(true);
        builder.addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        builder.setItemVisibleCount(5);
        builder.setLineSpacingMultiplier(2.0F);
        // 设置时间范围
        builder.setRangDate(startDate, endDate);
        // 设置原始时间
        builder.setDate(selectedDate);
        builder.isAlphaGradient(true);
        timePicker = builder.build();
        // The container and window are restyled only when the picker has a dialog: full width,
        // pinned to the bottom, with a custom animation and 30% dim.
        Dialog mDialog = timePicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.PickerAnimation); //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM); //改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        timePicker.setDate(selectedDate);
        // 显示时间选择器
        timePicker.show();

        title_view.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A save request goes out only if a date was picked and DateUtils.isSameDay
                // reports a different day from the original; in every other case the screen just
                // closes.
                if (selectedBirthday != null){
                    if (originalBirthday == null){
                        saveBirthday();
                        return;
                    }
                    if (!DateUtils.isSameDay(originalBirthday, selectedBirthday)){
                        saveBirthday();
                        return;
                    }
                }


                finish();
            }
        });
    }

    /**
     * Reopens the picker that initView built, so initView must have run before this click can
     * arrive.
     */
    @OnClick({R.id.birthday_ly})
    public void onViewClick(View view){
        timePicker.show();
    }
}
