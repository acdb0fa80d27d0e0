/*
 * Shows the numbers recorded for one peak record and whether a winning number exists. newInstance
 * packs the id, index, display index and name into arguments. onViewCreated reads them, starts the
 * detail request with prizeId and prizeIndex, and then builds a six-column grid with the name as
 * title and the display index in the header. When the reply arrives, onData fills the grid,
 * highlights the number equal to topNums, replaces the header with the display index from the
 * reply, and sets the status line.
 */
package ltd.zucp.happy.chatroom.roomanimal;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.RoomAnimalPrizeNumModel;
import ltd.zucp.happy.data.request.AnimalPrizeNumRequest;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;

public class RoomAnimalPrizeNumDialog extends BindingDialogFragment {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.desc_tv_id)
    TextView descTvId;
    @BindView(R.id.animal_num_tv)
    TextView animal_num_tv;
    @BindView(R.id.num_list_rv)
    RecyclerView numListRv;
    private RoomAnimalPrizeNumAdapter numAdapter;
    private int prizeId;
    private int prizeIndex;
    /**
     * Used only for the header until the reply replaces it.
     */
    private int prizeIndexView;
    private String prizeName;


    private void loadPrizeNums() {
        ApiClient.getApi().getRoomAnimalMyPeakDetail(new AnimalPrizeNumRequest(prizeId, prizeIndex)).enqueue(new HttpCallback2<RoomAnimalPrizeNumModel>(){
            @Override
            public void onData(RoomAnimalPrizeNumModel data) {
                if (!isAliveAndShowing()) {
                    return;
                }
                numAdapter.setItemsAndNotify(data.getPeakNums());
                // Set after the items; the adapter rebinds the rows to show the highlight.
                numAdapter.setSelectedNum(data.getTopNums());
                // This overwrites the header that initView set from the argument with the value
                // from the reply.
                animal_num_tv.setText("第" + data.getPeakDisplayIndex() + "期");
                // An empty topNums means no winning number yet, so the status shows the not-drawn
                // text in white. Otherwise it shows the label plus topNums in the same highlight
                // colour the grid uses.
                if (data.getTopNums().isEmpty()){
                    numTv.setText("暂未开奖");
                    numTv.setTextColor(Color.parseColor("#FFFFFF"));
                }else {
                    numTv.setText("中奖编码：" + data.getTopNums());
                    numTv.setTextColor(Color.parseColor("#F8FF98"));
                }
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        // Six numbers per row, so 14 numbers take three rows.
        numListRv.setLayoutManager(new GridLayoutManager(getContext(), 6));
        numAdapter = new RoomAnimalPrizeNumAdapter();
        titleTv.setText(prizeName);
        animal_num_tv.setText("第" + prizeIndexView + "期");
        numListRv.setAdapter(numAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_animal_prize_num;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (null != getArguments()) {
            prizeId = getArguments().getInt("sid");
            prizeIndex = getArguments().getInt("sIndex");
            prizeIndexView = getArguments().getInt("sIndexView");
            prizeName = getArguments().getString("name");
        }
        setCancelOnTouchOutside(true);
        loadPrizeNums();
        initView();
    }

    /**
     * The keys must match those read in onViewCreated. prizeId and prizeIndex go into the request,
     * while prizeIndexView and name are used only for the header and title.
     */
    public static RoomAnimalPrizeNumDialog newInstance(int prizeId, int prizeIndex, int prizeIndexView, String name) {
        Bundle args = new Bundle();
        args.putInt("sid", prizeId);
        args.putInt("sIndex", prizeIndex);
        args.putInt("sIndexView", prizeIndexView);
        args.putString("name", name);
        RoomAnimalPrizeNumDialog fragment = new RoomAnimalPrizeNumDialog();
        fragment.setArguments(args);
        return fragment;
    }
}
