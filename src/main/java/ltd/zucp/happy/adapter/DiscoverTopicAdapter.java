/*
 * Lists Topic items, each as a row inflated from item_discover_topic into a TopicHolder.
 * bindItemViewHolder forwards the topic and its position to the holder's bindData.
 * TopicHolder.onBind loads the topic icon into the circular image and sets the topic name.
 */
package ltd.zucp.happy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.response.Topic;
import ltd.zucp.happy.utils.GlideImageEngine;
import de.hdodenhof.circleimageview.CircleImageView;

public class DiscoverTopicAdapter extends BaseRecyclerAdapter<Topic, DiscoverTopicAdapter.TopicHolder> {
    @Override
    protected TopicHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the root's XML layout params are kept.
        return new TopicHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_topic, parent, false));
    }

    @Override
    protected void bindItemViewHolder(TopicHolder holder, Topic topic, int position) {
        holder.bindData(topic, position);
    }

    public static class TopicHolder extends BaseViewHolder<Topic> {
        @BindView(R.id.img_topicBg)
        CircleImageView imgTopicBg;
        @BindView(R.id.tv_topicName)
        TextView tvTopicName;

        public TopicHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(Topic data, int position) {
            // Loads via GlideImageEngine.getInstance().loadImage into the recycled ImageView on
            // every bind.
            GlideImageEngine.getInstance().loadImage(context, data.getTopicIcon(), imgTopicBg);
            tvTopicName.setText(data.getName());
        }
    }
}
