/*
 * Feeds a RecyclerView with pairs of users. Each row shows two avatars, two nicknames joined by
 * "&", and a caption. The item count is effectively endless, and onBindViewHolder folds every
 * position back onto the shared cycleList, so the same entries repeat as the user scrolls. Each
 * row stores the two user IDs as tags on its name views at bind time. The holder's click handler
 * later reads those tags to open the matching user's detail screen.
 */
package ltd.zucp.happy.findfriend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.HomeCPDataModel;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Endless list of user pairs. It reports Integer.MAX_VALUE items (none while cycleList is empty) and wraps positions onto
 * cycleList.
 */
public class CycleListAdapter extends RecyclerView.Adapter<CycleListAdapter.CycleViewHolder> {

    /**
     * Held by reference, since the constructor assigns it without copying; positions are wrapped
     * onto whatever the list holds when a row is bound.
     */
    private ArrayList<HomeCPDataModel.CycleList> cycleList;
    private Context context;

    public CycleListAdapter(Context context, ArrayList<HomeCPDataModel.CycleList> cycleList) {
        this.context = context;
        this.cycleList = cycleList;

    }

    @Override
    public void onBindViewHolder(CycleViewHolder holder, int position) {
        // The modulo wraps the huge adapter position onto a real entry: with 3 entries, position 7
        // gives index 1. getItemCount returns 0 for an empty list, so binding never reaches a
        // modulo by zero.
        HomeCPDataModel.CycleList cycle = cycleList.get(position % cycleList.size());
        holder.separatorText.setText("&");
        // The IDs ride on the name views as tags because holders are recycled. onClick reads them
        // back, so they must be set again on every bind or a tap would open the previous row's
        // user.
        holder.leftNameText.setTag(cycle.getUserIdLeft());
        holder.rightNameText.setTag(cycle.getUserIdRight());
        holder.leftNameText.setText(cycle.getUser_l().getNickName());
        holder.rightNameText.setText(cycle.getuser_r().getNickName());
        GlideImageEngine.getInstance().loadImage(context, cycle.getUser_l().getAvatarUrl(), holder.leftAvatarView);
        GlideImageEngine.getInstance().loadImage(context, cycle.getuser_r().getAvatarUrl(), holder.rightAvatarView);
        holder.cycleTextView.setText(cycle.getCycleText());
    }

    @Override
    public CycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cycle_item_layout,parent,false);

        return new CycleViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return cycleList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    public static class CycleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private CircleImageView leftAvatarView, rightAvatarView;
        private TextView separatorText;
        private TextView leftNameText;
        private TextView rightNameText;
        private TextView cycleTextView;

        public CycleViewHolder(View itemView) {
            super(itemView);
            leftAvatarView = (CircleImageView) itemView.findViewById(R.id.left_avatar_view);
            rightAvatarView = (CircleImageView) itemView.findViewById(R.id.right_avatar_view);
            separatorText = (TextView) itemView.findViewById(R.id.separator_tv);
            leftNameText = (TextView) itemView.findViewById(R.id.left_name_text);
            rightNameText = (TextView) itemView.findViewById(R.id.right_name_text);
            cycleTextView = (TextView) itemView.findViewById(R.id.cycle_text_view);
            leftAvatarView.setOnClickListener(this);
            rightAvatarView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.left_avatar_view:
                    // A null tag means this holder has not been bound yet. The cast to long
                    // requires the stored tag to be a boxed Long.
                    if (leftNameText.getTag() != null) {
                        IntentNavigator.openUserDetailByContext(view.getContext(), (long) leftNameText.getTag());
                    }
                    break;
                case R.id.right_avatar_view:
                    if (rightNameText.getTag() != null) {
                        IntentNavigator.openUserDetailByContext(view.getContext(), (long) rightNameText.getTag());
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
