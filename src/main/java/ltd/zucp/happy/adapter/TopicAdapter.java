/*
 * Lists topics as #name# labels and highlights one selected topic. The selection lives in the
 * adapter, and each holder keeps a reference to its adapter so onBind can ask isSelected.
 * setSelectedTopic and selectItem only store the topic and request no redraw, so rows show the new
 * colour only when they are rebound.
 */
package ltd.zucp.happy.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.response.Topic;

public class TopicAdapter extends BaseRecyclerAdapter<Topic, TopicAdapter.ViewHolder> {

    Activity activity;

    Topic selectedTopic;

    public TopicAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setSelectedTopic(Topic selectedTopic) {
        this.selectedTopic = selectedTopic;
    }

    /**
     * Looks up the topic at that adapter position through the base class getItem.
     */
    public void selectItem(int position) {
        setSelectedTopic(getItem(position));
    }

    @Override
    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_topic_layout, parent, false);
        return new ViewHolder(activity, view, this);
    }

    @Override
    protected void bindItemViewHolder(ViewHolder holder, Topic data, int position) {
        holder.bindData(data, position);
    }

    /**
     * Compares with equals on the given topic, so it returns false while nothing is selected and
     * needs a non-null argument.
     */
    public boolean isSelected(Topic topic) {
        return topic.equals(selectedTopic);
    }

    public static class ViewHolder extends BaseViewHolder<Topic> {

        Activity activity;

        @BindView(R.id.topic_name)
        TextView topicName;

        TopicAdapter adapter;

        public ViewHolder(Activity activity, View itemView, TopicAdapter adapter) {
            super(itemView);
            this.activity = activity;
            this.adapter = adapter;
        }

        @Override
        protected void onBind(Topic data, int position) {
            if (adapter.isSelected(data)) {
                // The selected topic gets opaque blue (ARGB 0xFF2924F6) and every other one white;
                // both branches set a colour, so a recycled row never keeps an old highlight.
                topicName.setTextColor(0xFF2924F6);
            } else {
                topicName.setTextColor(Color.WHITE);
            }
            // A char plus a String concatenates as text, so a topic named music shows as #music#.
            topicName.setText('#' + data.getName() + '#');
        }
    }
}
