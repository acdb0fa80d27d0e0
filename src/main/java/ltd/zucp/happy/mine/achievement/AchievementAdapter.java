/*
 * Shows a list of achievement data models in a RecyclerView, inflating one item_achievement row
 * per entry and binding it through MineAchievementBaseViewHolder. Every holder receives the same
 * owning fragment and compact flag given at construction, so each row can call back into that
 * fragment.
 */
package ltd.zucp.happy.mine.achievement;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import ltd.zucp.happy.R;

public class AchievementAdapter extends RecyclerView.Adapter<MineAchievementBaseViewHolder> {

    private boolean compact;

    private List<AchievementDataModel> items;

    private MineAchievementBaseFragment fragment;


    public AchievementAdapter(List<AchievementDataModel> items, MineAchievementBaseFragment baseFragment, boolean compact) {
        this.items = items;
        this.compact = compact;
        fragment = baseFragment;
    }

    @Override
    public void onBindViewHolder(MineAchievementBaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before any data arrives.
        return items == null ? 0 : items.size();
    }

    @Override
    public MineAchievementBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MineAchievementBaseViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_achievement, parent, false), fragment, compact);
    }


}
