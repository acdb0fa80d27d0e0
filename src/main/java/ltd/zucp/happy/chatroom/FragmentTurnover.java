/*
 * Lets the user pick a start and an end time within the last three months, then asks the server
 * for the gift turnover of one room over that span and shows the count in a dialog. newInstance
 * puts the room id in the arguments, and initView reads it back and wires the three clickable
 * views. onClick either opens the time picker or, on commit, checks both labels and sends the
 * request. The picker writes each chosen time twice on the label: as formatted text and as a
 * millisecond tag. The commit path tests the text but reads the tag, so the two must be set
 * together.
 */
package ltd.zucp.happy.chatroom;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Calendar;
import java.util.Date;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.LifecycleFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.chatroom.dialog.TurnoverResultDialog;
import ltd.zucp.happy.data.request.TurnoverRequest;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.data.response.TurnoverResponse;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.DateUtils;

/**
 * desc :送礼流水
 */
public class FragmentTurnover extends LifecycleFragment implements View.OnClickListener {

    /**
     * Tapping this row opens the picker for the start time, and the result lands in tvStartTime.
     */
    @BindView(R.id.ly_start_time)
    LinearLayout lyStartTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.ly_end_time)
    LinearLayout lyEndTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Room whose turnover is queried; it stays 0 when the fragment has no arguments, and 0 is then
     * sent as the rid.
     */
    private long roomId;

    /**
     * The room id goes into the arguments bundle so it survives re-creation of the fragment.
     * initView reads it back.
     */
    public static FragmentTurnover newInstance(long roomId) {
        Bundle args = new Bundle();
        args.putLong("roomId", roomId);
        FragmentTurnover fragment = new FragmentTurnover();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_turover;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            roomId = getArguments().getLong("roomId", 0);
        }

        lyEndTime.setOnClickListener(this);
        lyStartTime.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ly_start_time:
                showTimePicker(true);
                break;
            case R.id.ly_end_time:
                showTimePicker(false);
                break;
            case R.id.btn_commit:
                TurnoverRequest request;
                // The label text is what is checked for a chosen time, while the tag read below is
                // only set by the picker in the same step as the text.
                if (TextUtils.isEmpty(tvStartTime.getText().toString().trim())) {
                    ToastUtils.showShort("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(tvEndTime.getText().toString().trim())) {
                    ToastUtils.showShort("请选择截止时间");
                    return;
                }
                request = new TurnoverRequest();
                request.setRid(roomId);
                // Tags hold Date.getTime() milliseconds and the request wants whole seconds, e.g.
                // a tag of 90000 becomes 90.
                long startTime = (Long) tvStartTime.getTag() / 1000;
                long endTime = (Long) tvEndTime.getTag() / 1000;
                request.setStart_time(startTime);
                request.setEnd_time(endTime);
                ApiClient.getApi().getRoomTurnoverCount(request).enqueue(new HttpCallback<HttpResponse<TurnoverResponse>>() {
                    @Override
                    public void onSuccess(HttpResponse<TurnoverResponse> response) {
                        // The response can arrive after the user has left the screen, so nothing
                        // is shown when the activity is gone or finishing.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        if (response.isSuccess()) {
                            TurnoverResponse turnoverResponse = response.getData();
                            // The count gets the diamond suffix appended, e.g. a count of 120 is
                            // shown as "120钻石".
                            TurnoverResultDialog.newInstanceWithValue(turnoverResponse.getCount() + "钻石").showDialog(getChildFragmentManager());
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Network failures are only logged, and the user sees no message.
                        HappyLog.logInfoTag("getRoomTurnoverCount", "getRoomTurnoverCount failed:" + throwable.getMessage());
                    }
                });
                break;
        }
    }

    /**
     * isStart picks which label, start or end, receives the picked time.
     */
    private void showTimePicker(boolean isStart) {
        Calendar startCalendar = Calendar.getInstance();
        // The picker range runs from three months before now up to now.
        startCalendar.add(Calendar.MONTH, -3);
        Calendar endCalendar = Calendar.getInstance();
        TimePickerBuilder pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Seconds are zeroed because the type flags below hide the seconds column, so
                // stored times are exact to the minute.
                date.setSeconds(0);
                if (isStart) {
                    tvStartTime.setText(DateUtils.formatDateTime(date));
                    tvStartTime.setTag(date.getTime());
                } else {
                    tvEndTime.setText(DateUtils.formatDateTime(date));
                    tvEndTime.setTag(date.getTime());
                }
            }
        });
        // Flags turn on year, month, day, hour and minute and turn off seconds.
        pvTime.setType(new boolean[]{true, true, true, true, true, false});
        pvTime.setSubmitText("确定");
        pvTime.setSubCalSize(18);
        pvTime.setTitleSize(16);
        pvTime.setTitleText("选择时间");
        pvTime.isDialog(true);
        pvTime.isCyclic(false);
        pvTime.setLineSpacingMultiplier(2f);
        pvTime.setTextColorCenter(getResources().getColor(R.color.color_6a2ea4));
        pvTime.setSubmitColor(getResources().getColor(R.color.color_D4BFE4));
        pvTime.setCancelColor(getResources().getColor(R.color.color_6a2ea4));
        pvTime.setTitleColor(getResources().getColor(R.color.color_6a2ea4));
        pvTime.setBgColor(getResources().getColor(android.R.color.white));
        pvTime.setRangDate(startCalendar, endCalendar);
        // The wheel opens at the current time, the upper end of the range.
        pvTime.setDate(endCalendar);
        pvTime.isCenterLabel(false);

        pvTime.build().show();
    }

    /**
     * Both this method and getFragment return null, so this fragment supplies neither a lifecycle
     * listener nor a fragment reference.
     */
    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    public Fragment getFragment() {
        return null;
    }
}
