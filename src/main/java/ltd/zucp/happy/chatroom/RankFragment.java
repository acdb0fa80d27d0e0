/*
 * A form for querying a room ranking over a chosen time window. The user picks a start time, an
 * end time and one of two rank types, and then submits. Each picked time is shown as formatted
 * text and kept as epoch milliseconds in the text view's tag. Submit reads the tags back, builds a
 * RankTypeRequest and opens the ranking date list with it. The room id comes from the fragment
 * arguments set by newInstance.
 */
package ltd.zucp.happy.chatroom;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Calendar;
import java.util.Date;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseFragment;
import ltd.zucp.happy.chatroom.dialog.RankTypePickerDialog;
import ltd.zucp.happy.data.request.RankTypeRequest;
import ltd.zucp.happy.utils.DateUtils;
import ltd.zucp.happy.utils.IntentNavigator;

public class RankFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.ly_start_time)
    LinearLayout lyStartTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.ly_end_time)
    LinearLayout lyEndTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ly_rank_type)
    LinearLayout ly_rank_type;
    @BindView(R.id.tv_rank_end_date)
    TextView tv_rank_end_date;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private long roomId;
    /**
     * 0 means 真爱榜 and any other value means 人气榜. It comes from the picker dialog's selected index
     * and is sent as rankType + 1.
     */
    private int rankType = 0;

    private void updateRankTypeText() {
        tv_rank_end_date.setText(rankType == 0 ? "真爱榜" : "人气榜");
    }

    /**
     * Fragments must be created through this method so the room id survives recreation via the
     * arguments bundle; initView reads it back.
     */
    public static RankFragment newInstance(long roomId) {
        Bundle args = new Bundle();
        args.putLong("roomId", roomId);
        RankFragment fragment = new RankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 时间选择器
     */
    private void showDatePicker(final boolean isStart) {

        // Picking is limited to the last three months, ending at the current moment. The picker
        // opens on the current time.
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.MONTH, -3);

        Calendar endDate = Calendar.getInstance();

        TimePickerBuilder pickerBuilder = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Zeroes the seconds, since the picker has no seconds column.
                date.setSeconds(0);
                if (isStart) {
                    tvStartTime.setText(DateUtils.formatDateTime(date));
                    // The tag holds milliseconds since the epoch; submit casts it back to long.
                    tvStartTime.setTag(date.getTime());
                } else {
                    tvEndTime.setText(DateUtils.formatDateTime(date));
                    tvEndTime.setTag(date.getTime());
                }
            }
        });
        // Columns are year, month, day, hour and minute; seconds are hidden.
        pickerBuilder.setType(new boolean[]{true, true, true, true, true, false});
        pickerBuilder.setSubmitText("确定");
        pickerBuilder.setSubCalSize(18);
        pickerBuilder.setTitleSize(16);
        pickerBuilder.setTitleText("选择时间");
        pickerBuilder.isDialog(true);
        pickerBuilder.isCyclic(false);
        pickerBuilder.setLineSpacingMultiplier(2.0f);
        pickerBuilder.setTextColorCenter(getResources().getColor(R.color.color_333333));
        pickerBuilder.setSubmitColor(getResources().getColor(R.color.color_999999));
        pickerBuilder.setCancelColor(getResources().getColor(R.color.color_333333));
        pickerBuilder.setTitleColor(getResources().getColor(R.color.color_333333));
        pickerBuilder.setBgColor(Color.WHITE);
        pickerBuilder.setRangDate(startDate, endDate);
        pickerBuilder.setDate(endDate);
        pickerBuilder.isCenterLabel(false);
        TimePickerView pvTime = pickerBuilder.build();
        pvTime.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank;
    }

    @Override
    protected void initView() {
        // Without arguments roomId stays 0.
        if (getArguments() != null) {
            roomId = getArguments().getLong("roomId", 0);
        }
        lyEndTime.setOnClickListener(this);
        lyStartTime.setOnClickListener(this);
        ly_rank_type.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        updateRankTypeText();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ly_start_time:
                showDatePicker(true);
                break;
            case R.id.ly_end_time:
                showDatePicker(false);
                break;
            case R.id.ly_rank_type:
                RankTypePickerDialog dialog = new RankTypePickerDialog();
                dialog.setOnConfirmListener(view -> {
                    // The dialog's selected index becomes the type directly, so index 0 maps to
                    // 真爱榜 and 1 to 人气榜.
                    rankType = dialog.getSelectedIndex();
                    updateRankTypeText();
                });
                dialog.showDialog(getChildFragmentManager());
                break;
            case R.id.btn_commit:
                // The text is checked in place of the tag. The tag is set together with the text
                // in onTimeSelect, so a non-empty text means the later cast finds a long.
                if (TextUtils.isEmpty(tvStartTime.getText().toString().trim())) {
                    ToastUtils.showShort("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(tvEndTime.getText().toString().trim())) {
                    ToastUtils.showShort("请选择截止时间");
                    return;
                }
                RankTypeRequest request = new RankTypeRequest();
                request.setRid(roomId);
                long start = (long) tvStartTime.getTag();
                long end = (long) tvEndTime.getTag();
                // Times are sent as decimal strings of epoch milliseconds.
                request.setStart_time(String.valueOf(start));
                request.setEnd_time(String.valueOf(end));
                // Shifts the 0-based type up by one, so 真爱榜 is sent as 1 and 人气榜 as 2.
                request.setType(rankType + 1);
                // Requests at most 100 entries.
                request.setLimit(100);
                IntentNavigator.openRankDateList(getActivity(), request);
                break;
        }
    }

}
