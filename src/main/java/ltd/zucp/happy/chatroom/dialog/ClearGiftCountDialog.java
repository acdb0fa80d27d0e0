/*
 * Lets the user pick which users on mics have their gift counts cleared. When the view is created,
 * the dialog builds a presenter and a list adapter, then fills the list from ChatRoomManager's
 * current mic list. The commit button sends the selected user ids and the current room id to the
 * presenter and closes the dialog; the clear-all text selects every row. The dialog also acts as
 * the ChatRoomView that the presenter is given.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.adapter.ClearGiftAdapter;
import ltd.zucp.happy.chatroom.contract.ChatRoomView;
import ltd.zucp.happy.chatroom.presenter.ClearGiftPresenter;
import ltd.zucp.happy.data.ClearMicGiftModel;
import ltd.zucp.happy.data.Mic;
import ltd.zucp.happy.data.request.ClearGiftRequest;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.service.ChatRoomManager;

public class ClearGiftCountDialog extends BindingDialogFragment implements ChatRoomView, View.OnClickListener {

    ClearGiftPresenter presenter;
    @BindView(R.id.recy_mic)
    RecyclerView recyclerView;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tvClearAll)
    TextView tvClearAll;
    ClearGiftAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_clear_gift_count;
    }

    private void loadMicUsers() {
        ArrayList<ClearMicGiftModel> datas = new ArrayList<>();
        List<Mic> mics = ChatRoomManager.getInstance().getMicList();
        if (mics != null) {
            for (Mic mic : mics) {
                // Only mics with a nonzero user id and a user object get a row, so empty seats are
                // skipped. Each row starts unselected and keeps the mic's position.
                if (mic.getUser_id() != 0 && mic.getUser() != null) {
                    datas.add(new ClearMicGiftModel(false, mic.getUser(), mic.getPos()));
                }
            }
        }
        // A null or empty mic list gives an empty list.
        adapter.setItemsAndNotify(datas);
    }

    public static ClearGiftCountDialog newInstance() {
        return new ClearGiftCountDialog();
    }

    /**
     * Gives the presenter the host activity, which is null while the fragment is not attached.
     */
    @Override
    public Activity getActivity2() {
        return getActivity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:

                ArrayList<Long> ids = adapter.getSelectedUserIds();
                // With nothing selected, only a toast asking the user to choose someone appears,
                // and the dialog stays open.
                if (ids.size() <= 0) {
                    ToastUtils.showLong("请选择要清空的人!");
                } else {
                    // The request is handed to the presenter before the dialog dismisses itself at
                    // once.
                    presenter.clearGift(new ClearGiftRequest(ChatRoomManager.getInstance().getRoomId(), ids));
                    dismissNow();
                }
                break;
            case R.id.tvClearAll:
                // Selecting all sends nothing; the commit button must still be tapped.
                adapter.selectAll();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelOnTouchOutside(true);
        tvClearAll.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        // presenter and adapter must exist before loadMicUsers runs, because it fills the adapter.
        presenter = new ClearGiftPresenter(this);
        adapter = new ClearGiftAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        loadMicUsers();
    }

    @Override
    public ClearGiftPresenter getPresenter() {
        return presenter;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
