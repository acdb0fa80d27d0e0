/*
 * Shows a list of number strings and marks the one equal to selectedNum. The adapter holds the
 * selection and copies it onto each holder when the holder is created and again before every bind.
 * UserHolder.onBind then compares its item with that copy to pick the text colour and background.
 * A null selection matches no item, because equals(null) is false, so every row is drawn plain.
 */
package ltd.zucp.happy.chatroom.roomanimal;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;

public class RoomAnimalPrizeNumAdapter extends BaseRecyclerAdapter<String, RoomAnimalPrizeNumAdapter.UserHolder> {


    private String selectedNum = null;

    /**
     * Every holder takes the current value again when it is bound, so the shown rows are rebound
     * here to move the highlight.
     */
    public void setSelectedNum(String selectedNum) {
        this.selectedNum = selectedNum;
        notifyDataSetChanged();
    }

    @Override
    protected UserHolder createItemViewHolder(ViewGroup parent, int viewType) {
        UserHolder userHolder = new UserHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_animal_prize_num, parent, false));
        userHolder.selectedNum = selectedNum;
        return userHolder;
    }

    @Override
    protected void bindItemViewHolder(UserHolder holder, String item, int position) {
        // Set before bindData so that onBind compares against the current selection, not the one
        // in effect when the holder was created.
        holder.selectedNum = selectedNum;
        holder.bindData(item, position);
    }

    @Override
    public void onBindViewHolder(UserHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    public static class UserHolder extends BaseViewHolder<String> {
        @BindView(R.id.number_tv)
        TextView number_tv;

        String selectedNum;

        public UserHolder(View itemView) {
            super(itemView);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void onBind(String item, int position) {
           
            // Matching is exact string equality: if selectedNum is "07", an item "7" is drawn
            // plain.
            if (item.equals(selectedNum)){
                number_tv.setTextColor(Color.parseColor("#F8FF98"));
                number_tv.setBackgroundResource(R.drawable.number_tv_0384);
            }else {
                number_tv.setTextColor(Color.parseColor("#FFFFFF"));
                // Resource 0 clears any background left from an earlier highlighted item, since
                // holders are reused.
                number_tv.setBackgroundResource(0);
            }
            number_tv.setText(item);
        }


    }
}
