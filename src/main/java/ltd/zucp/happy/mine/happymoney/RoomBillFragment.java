/*
 * Loads and lists one month of a room's bill for a page of RoomBillActivity. newInstance stores
 * the page position and room id as arguments, and initView turns the position into a year and
 * month and requests that month's bill. The response's total is kept in total and passed to the
 * activity both when it arrives and on every resume. The response's entries fill billRc through
 * BillAdapter and BillViewHolder.
 */
package ltd.zucp.happy.mine.happymoney;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.Date;
import java.util.Locale;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseFragment;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.request.MineRoomBillRequest;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.utils.ListUtils;

public class RoomBillFragment extends BaseFragment {

    @BindView(R.id.billRc)
    RecyclerView billRc;

    private int position;
    private long roomId;

    /**
     * Holds the last total received from the server; it stays 0 until the first response, so an
     * early onResume reports 0.
     */
    private long total;

    /**
     * These keys must match those read in initView.
     */
    public static RoomBillFragment newInstance(int position, long rid) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putLong("rid", rid);
        RoomBillFragment fragment = new RoomBillFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            position = getArguments().getInt("position");
            roomId = getArguments().getLong("rid");
        }
        // Date.getMonth() counts from zero, so adding 1 gives the calendar month: March returns 2
        // and is sent as 3.
        if (position == 0) {// 本月
            Date date = new Date(System.currentTimeMillis());
            long year = date.getYear() + 1900;
            int month = date.getMonth() + 1;
            loadBills(year, month);
        } else {// 上个月
            Date date = new Date(System.currentTimeMillis());
            long year = date.getYear() + 1900;
            // The zero-based month is used as it is, which gives the previous calendar month. In
            // January it is 0, so it wraps to 12 and the year drops by one.
            int month = date.getMonth();
            if (month < 1) {
                month = 12;
                year = year - 1;
            }
            loadBills(year, month);
        }
    }

    private void notifyActivityTotal() {
        FragmentActivity activity = getActivity();
        if (activity instanceof RoomBillActivity) {
            ((RoomBillActivity) activity).showTotal(total, position);
        }
    }

    private void loadBills(long year, int month) {
        ApiClient.getApi().getMineRoomBill(
                new MineRoomBillRequest(roomId, month, year))
                .enqueue(new HttpCallback2<RoomBillModel>() {
                    @Override
                    public void onData(RoomBillModel data) {
                        // The total is stored and sent before the view checks, so the header
                        // updates even when the list cannot be shown.
                        total = data.getTotal_count();
                        notifyActivityTotal();
                        if (billRc == null || getActivity() == null) {
                            return;
                        }
                        // With no entries, the list is left without an adapter.
                        if (ListUtils.isListEmpty(data.getList())) {
                            return;
                        }
                        billRc.setLayoutManager(new LinearLayoutManager(getActivity()));
                        BaseRecyclerAdapter<RoomBillModel.ListBean, BillViewHolder> adapter = new BillAdapter();
                        adapter.setItemsAndNotify(data.getList());
                        billRc.setAdapter(adapter);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_room_bill_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        notifyActivityTotal();
    }

    public static class BillViewHolder extends BaseViewHolder<RoomBillModel.ListBean> {

        @BindView(R.id.dateTv)
        TextView dateTv;
        @BindView(R.id.typeTv)
        TextView typeTv;
        @BindView(R.id.numTv)
        TextView numTv;
        @BindView(R.id.lineView)
        View lineView;

        public BillViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(RoomBillModel.ListBean bean, int position) {
            dateTv.setText(bean.getDate());
            // Counts are always shown with a leading plus, so 15 becomes "+15" and 0 becomes "+0";
            // typeTv and lineView are not set here.
            numTv.setText(String.format(Locale.getDefault(), "+%d", bean.getCount()));
        }
    }

    public static class BillAdapter extends BaseRecyclerAdapter<RoomBillModel.ListBean, BillViewHolder> {

        @Override
        protected BillViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new BillViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_bill, parent, false));
        }

        @Override
        protected void bindItemViewHolder(BillViewHolder holder, RoomBillModel.ListBean bean, int position) {
            holder.bindData(bean, position);
        }
    }

}
