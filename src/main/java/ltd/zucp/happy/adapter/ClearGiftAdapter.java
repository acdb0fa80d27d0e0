/*
 * Selectable list of mic users, each row with a checkbox, avatar, score, mic seat and role tag.
 * The selection lives in each model's select flag. notifyItemClick toggles a flag and updates the
 * checkbox directly. selectAll sets every flag and sends a payload refresh that only re-checks the
 * boxes. getSelectedUserIds reads the flags back into user ids.
 */
package ltd.zucp.happy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.ClearMicGiftModel;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.TextFormatUtils;

public class ClearGiftAdapter extends BaseRecyclerAdapter<ClearMicGiftModel, ClearGiftAdapter.ClearHolder> {

    @Override
    public void onBindViewHolder(ClearHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Payload updates only refresh the check state
            holder.checkBox.setChecked(getItem(position).isSelect());
        }
    }

    public ClearGiftAdapter() {
        // Registers an item click listener whose body is empty.
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    @Override
    protected void notifyItemClick(ClearHolder holder, int position) {
        ClearMicGiftModel model = getItem(position);
        model.setSelect(!model.isSelect());
        holder.checkBox.setChecked(model.isSelect());
    }

    /**
     * Collects ids in list order, and returns an empty list when nothing is selected.
     */
    public ArrayList<Long> getSelectedUserIds() {
        ArrayList<Long> userIds = new ArrayList<>();
        for (ClearMicGiftModel model : items) {
            if (model.isSelect()) {
                userIds.add(model.getUser().getUserId());
            }
        }
        return userIds;
    }

    public void selectAll() {
        for (ClearMicGiftModel model : items) {
            model.setSelect(true);
        }
        // Payload 0 makes onBindViewHolder take the checkbox-only path for every row.
        notifyItemRangeChanged(0, getItemCount(), 0);
    }

    @Override
    protected ClearHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_clear_gift, parent, false);
        return new ClearHolder(view);
    }

    @Override
    protected void bindItemViewHolder(ClearHolder holder, ClearMicGiftModel model, int position) {
        holder.bindData(model, position);
    }

    public static class ClearHolder extends BaseViewHolder<ClearMicGiftModel> {

        @BindView(R.id.checkBox)
        CheckBox checkBox;
        @BindView(R.id.img_head)
        CircleImageView userHead;
        @BindView(R.id.tv_nickname)
        TextView tvName;
        @BindView(R.id.tv_giftCount)
        TextView tvGiftCount;
        @BindView(R.id.tv_mic_index)
        TextView tvMicIndex;
        @BindView(R.id.tv_tag_name)
        TextView tvTagName;

        public ClearHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(ClearMicGiftModel data, int position) {
            checkBox.setChecked(data.isSelect());
            GlideImageEngine.getInstance().loadImage(context, data.getUser().getAvatarUrl(), userHead);
            tvName.setText(data.getUser().getNickName());
            tvGiftCount.setText(TextFormatUtils.formatScore(data.getUser().getScore()));
            // Shows the seat number, e.g. mic index 3 reads 3号麦.
            tvMicIndex.setText(String.format("%d号麦", data.getMicIndex()));

            // Seat 0 always gets the host tag, whatever the user's role.
            if (data.getMicIndex() == 0) {
                tvTagName.setVisibility(View.VISIBLE);
                tvTagName.setText("主持");
                tvTagName.setBackgroundResource(R.drawable.role_host);
            } else {
                // Roles 0 and 1 hide the tag, while 2 and 3 show their own label and background.
                // Any other role leaves the tag as the previous bind of this recycled view left
                // it.
                switch (data.getUser().getRole()) {
                    case 0:
                    case 1:
                        tvTagName.setVisibility(View.GONE);
                        break;
                    case 2:
                        tvTagName.setVisibility(View.VISIBLE);
                        tvTagName.setText("超管");
                        tvTagName.setBackgroundResource(R.drawable.role_super);
                        break;
                    case 3:
                        tvTagName.setVisibility(View.VISIBLE);
                        tvTagName.setText("房主");
                        tvTagName.setBackgroundResource(R.drawable.role_owner);
                        break;
                }
            }
        }

    }
}
