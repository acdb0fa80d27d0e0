/*
 * Shows the room's animal list, a scrolling winners line and the grain balance, and opens the
 * related dialogs. onViewCreated registers with EventBus, builds both lists and loads the room
 * data; bindData stores the reply in model and fills the lists and the balance label. Tapping an
 * animal opens RoomAnimalDescDialog with that round and the whole model, and each StringEvent
 * triggers a reload that posts the new balance as a ContentEvent. The rule and buy buttons need
 * model, so they only show a toast until a load has succeeded.
 */
package ltd.zucp.happy.chatroom.roomanimal;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.RoomAnimalModel;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.event.ContentEvent;
import ltd.zucp.happy.event.StringEvent;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.view.AutoPollRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动物列表
 *
 */
public class RoomAnimalDialog extends BindingDialogFragment {


    @BindView(R.id.refresh_btn)
    ImageView refreshBtn;//刷新按钮
    @BindView(R.id.animal_rv)
    RecyclerView animalRv;
    @BindView(R.id.run_line_rv)
    AutoPollRecyclerView runLineRv;
    @BindView(R.id.grain_num_tv)
    TextView grainNumBtn;//余粮
    @BindView(R.id.recored_btn)
    TextView recordBtn;
    @BindView(R.id.rood_btn)
    TextView ruleBtn;//规则


    private RoomAnimalItemAdapter itemAdapter;//动物列表
    private RoomAnimalWinnerAdapter topAdapter;//滚动公告

    /**
     * Last room data from the server; null until the first reply, and the rule and buy buttons
     * check for that.
     */
    private RoomAnimalModel model;

    private void setupLists() {
        // Polling starts before any adapter is set; the adapter is attached in bindData once data
        // has loaded.
        runLineRv.setLayoutManager(new LinearLayoutManager(getContext()));
        runLineRv.startPolling();

        // Two rows that scroll sideways, so items fill the grid column by column.
        GridLayoutManager manager = new GridLayoutManager(getContext(),2,
                RecyclerView.HORIZONTAL,false);
        animalRv.setLayoutManager(manager);
        itemAdapter = new RoomAnimalItemAdapter();
        animalRv.setAdapter(itemAdapter);
        itemAdapter.setItemClickListener(new RoomAnimalItemAdapter.OnAnimalItemClickListener() {
            @Override
            public void onItemClick(RoomAnimalModel.PeakListBean bean, int posotion) {
                RoomAnimalDescDialog.newInstance(bean,model).showDialog(getChildFragmentManager());
            }

            @Override
            public void onRecordClick(int peakId) {
                // Type 3 carries the round id, while the rule and record buttons use types 1 and 2
                // with id 0.
                RoomAnimalOtherDialog.newInstance(3,"", peakId).showDialog(getChildFragmentManager());
            }
        });
    }

    public static RoomAnimalDialog newInstance(long win) {
        Bundle bundle = new Bundle();
        bundle.putLong("win", win);
        RoomAnimalDialog fragment = new RoomAnimalDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.refresh_btn, R.id.rood_btn, R.id.recored_btn, R.id.grain_num_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.refresh_btn://刷新
                // Refresh shows a toast but posts no balance event.
                loadAnimalData(false,true);
                break;
            case R.id.rood_btn://规则
                if (model == null) {
                    ToastUtils.showShort("网络不稳定，请检测网络链接是否完好!");
                    return;
                }
                RoomAnimalOtherDialog.newInstance(1, model.getNotice(),0)
                        .showDialog(getChildFragmentManager());
                break;
            case R.id.recored_btn://投喂记录
                RoomAnimalOtherDialog.newInstance(2, "", 0).showDialog(getChildFragmentManager());
                break;
            case R.id.grain_num_btn://购买粮草
                if (model == null) {
                    ToastUtils.showShort("网络不稳定，请检测网络链接是否完好!");
                    return;
                }
                RoomAnimalBuyGrainDialog.newInstance(model).showDialog(getChildFragmentManager());
                break;
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDismiss(dialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.room_animal_dialog;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomAnimalStateEvent(StringEvent event){
        // RoomAnimalDescDialog posts this event when it is dismissed, and its content is not read
        // here. The reload posts the new balance for ContentEvent subscribers.
        loadAnimalData(true,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered before the first load; onDismiss undoes the registration.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            getArguments().getLong("win");
        }
        setCancelOnTouchOutside(true);
        setupLists();
        loadAnimalData(false,false);
    }

    /**
     * 获取农场数据
     */
    private void loadAnimalData(boolean isPost,boolean isShowRefresh) {
        ApiClient.getApi().getRoomAnimalPeak(new Empty()).enqueue(new HttpCallback2<RoomAnimalModel>() {
            @Override
            public void onData(RoomAnimalModel data) {
                // A reply for a dialog that is no longer alive and showing is not bound; the
                // dialog is dismissed instead.
                if(RoomAnimalDialog.this.isAliveAndShowing()){
                    bindData(data);
                    if (isShowRefresh){
                        ToastUtils.showShort("刷新成功");
                    }
                    if(isPost){
                        // The balance goes out as text, which RoomAnimalDescDialog parses back to
                        // an int.
                        EventBus.getDefault().post(new ContentEvent(String.valueOf(data.getPeakNumber())));
                    }

                } else {
                    RoomAnimalDialog.this.dismiss();
                }

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void bindData(RoomAnimalModel mData) {
        model = new RoomAnimalModel();
        model = mData;

        // An empty winners list hides the line but keeps its space, and any adapter set earlier
        // stays attached.
        if (mData.getPeakTopList().size() > 0) {
            //设置滚动跑马灯
            topAdapter = new RoomAnimalWinnerAdapter(getContext(), mData.getPeakTopList());
            runLineRv.setAdapter(topAdapter);
        } else {
            runLineRv.setVisibility(View.INVISIBLE);
        }
        // With no rounds the list and balance label keep their earlier contents, although model
        // has already been replaced.
        if (mData.getPeakList().size()==0){
            return;
        }
        itemAdapter.setItemsAndNotify(mData.getPeakList());
        grainNumBtn.setText("余粮:" + mData.getPeakNumber());
    }

}
