/*
 * Lets the user start a room PK with a duration either typed as whole minutes or picked from three
 * preset lengths. onViewCreated reads the id that newInstance stored into winId, then setupInputs
 * fills the preset grid and attaches a digits-only watcher to the text field. onClick turns the
 * chosen minutes into seconds and passes them to createPk. createPk posts the request with winId
 * and closes the dialog on success if it is still showing.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.regex.Pattern;

import ltd.zucp.happy.R;
import ltd.zucp.happy.adapter.PkRuleAdapter;
import ltd.zucp.happy.data.pk.CreatePKRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.view.GridSpacingItemDecoration;

public class RoomPKOpenDialog extends BindingDialogFragment {

    @BindView(R.id.room_pk_time_rc)
    RecyclerView roomPkTimeRc;
    @BindView(R.id.ed_desc)
    EditText edDesc;
    @BindView(R.id.open_btn)
    Button openBtn;

    private PkRuleAdapter timeAdapter;

    /**
     * Sent with every create request; stays 0 when no arguments were set.
     */
    private long winId;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_pk_open;
    }

    /**
     * Preset 0 (15 minutes) is preselected, so a duration is chosen when the text field is left
     * blank.
     */
    private void setupInputs() {
        restrictDigitsInput(edDesc);
        roomPkTimeRc.setLayoutManager(new GridLayoutManager(getContext(), 3));
        timeAdapter = new PkRuleAdapter();
        ArrayList<String> list = new ArrayList<>();
        list.add("15分钟");
        list.add("30分钟");
        list.add("45分钟");
        timeAdapter.setItemsAndNotify(list);
        timeAdapter.setSelectedPosition(0);
        roomPkTimeRc.setAdapter(timeAdapter);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(ScreenUtils.dpToPx(8.0F), 0);
        decoration.setOtherRowTop(ScreenUtils.dpToPx(8.0F));
        roomPkTimeRc.addItemDecoration(decoration);
    }

    /**
     * The request carries winId and the duration in seconds; isAliveAndShowing keeps a late reply
     * from toasting or dismissing a dialog that has already gone.
     */
    private void createPk(long second) {
        ApiClient.getApi().createRoomPk(new CreatePKRequest(winId, second)).enqueue(new HttpCallback2<Empty>() {
                @Override
                public void onData(Empty data) {
                    if (isAliveAndShowing()) {
                        ToastUtils.showShort("开启成功");
                        dismiss();
                    }
                }

                @Override
                protected void onFinish() {

                }
            }
        );
    }

    public static RoomPKOpenDialog newInstance(long win) {
        Bundle bundle = new Bundle();
        bundle.putLong("win", win);
        RoomPKOpenDialog fragment = new RoomPKOpenDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Typed text takes priority over the preset grid; a preset is used only when the field is
     * blank after trimming.
     */
    @OnClick()
    public void onClick() {
        if (!TextUtils.isEmpty(edDesc.getText().toString().trim())) {
            int value;
            try {
                value = Integer.parseInt(edDesc.getText().toString().trim());
            } catch (NumberFormatException e) {
                // too many digits for an int: treat as out of range
                value = 0;
            }
            // Accepts 1 to 100 minutes, so 100 sends 6000 seconds; 0 or an overflowing value
            // clears the field and sends nothing.
            if (value <= 100 && value >= 1) {
                createPk(value * 60);
            } else {
                ToastUtils.showShort("请输入范围在1-100之间的整数");
                edDesc.setText("");
            }
        } else {
            // Stays 0 unless the selected label matches one of the cases below.
            long time = 0;
            // These labels must match the strings added in setupInputs exactly; 15分钟 gives 15 × 60 =
            // 900 seconds.
            switch (timeAdapter.getSelectedItem()) {
                case "15分钟":
                    time = 15;
                    break;
                case "30分钟":
                    time = 30;
                    break;
                case "45分钟":
                    time = 45;
                    break;
            }
            createPk(time * 60);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            winId = getArguments().getLong("win");
        }
        setCancelOnTouchOutside(true);
        setupInputs();
    }

//    限制EditText只能输入数字
    private void restrictDigitsInput(final EditText edControl) {
        edControl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !s.equals("")) {
                    // The pattern also matches empty text, so only input containing a non-digit is
                    // rejected, and it is cleared whole: "12a" becomes "", not "12".
                    if (!Pattern.compile("[0-9]*").matcher(s.toString()).matches()) {
                        if (!TextUtils.isEmpty(s.toString())) {
                            ToastUtils.showShort("请输入数字");
                        }
                        // setText fires this watcher again with empty text, which matches the
                        // pattern, so the clearing happens only once.
                        edControl.setText("");
                    }
                }
            }
        });
    }
}
