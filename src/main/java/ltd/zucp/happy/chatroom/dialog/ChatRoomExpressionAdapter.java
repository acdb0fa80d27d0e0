/*
 * Lays out chat-room expressions as swipeable pages of fifteen. The PagerAdapter inflates one page
 * view per position, holding a five-column grid RecyclerView. Each page's inner adapter maps its
 * fifteen cells onto a slice of the one shared expression list. Page adapters are cached in a map
 * by page number and reused when a page is built again. A tap on a filled cell goes to the single
 * ExpressionClickListener held by the outer adapter, which is read at tap time, so a listener set
 * after pages exist still takes effect.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.response.RoomExpressionResponse;

public class ChatRoomExpressionAdapter extends PagerAdapter {

    private Context context;
    private List<RoomExpressionResponse.ListBean> expressions;
    /**
     * Page adapters keyed by page index; instantiateItem looks here before it creates a new one.
     */
    private HashMap<Integer, ExpressionPageAdapter> pageAdapters = new HashMap<>();
    ExpressionClickListener listener;

    public ChatRoomExpressionAdapter(Context context, List<RoomExpressionResponse.ListBean> gifts) {
        this.context = context;
        this.expressions = gifts;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        pageAdapters.remove(object);
    }

    @Override
    public int getCount() {
        // The page count is the expression count divided by fifteen, rounded up: 32 expressions
        // give ceil(2.13) = 3 pages, 30 give 2, and a null or empty list gives 0.
        return expressions == null ? 0 : (int) Math.ceil(expressions.size() / 15.0);
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        @SuppressLint("InflateParams") View view = View.inflate(context, R.layout.item_chat_room_expression_00be, null);
        ViewHolder holder = new ViewHolder(view);

        // A cached adapter is reused, and setPage sets its page index again before it is attached
        // to the new page view.
        ExpressionPageAdapter adapter = pageAdapters.get(position);
        if (adapter == null) {
            adapter = new ExpressionPageAdapter(position);
            pageAdapters.put(position, adapter);
        }
        adapter.setPage(position);

        holder.chatRoomGiftItem.setAdapter(adapter);
        // Five columns with fifteen cells per page give three rows per page.
        holder.chatRoomGiftItem.setLayoutManager(new GridLayoutManager(context, 5));
        container.addView(view);
        // The inflated view itself is the page key, and isViewFromObject matches it by identity.
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    public void setExpressionClickListener(ExpressionClickListener listener) {
        this.listener = listener;
    }

    class ExpressionPageAdapter extends RecyclerView.Adapter<EViewHolder> {
        private int page = 0;

        public ExpressionPageAdapter(int page) {
            this.page = page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        @Override
        public EViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_room_expression_00bd, null);
            return new EViewHolder(view);
        }


        @Override
        public void onBindViewHolder(EViewHolder h, int position) {
            // Turns the cell position into an index in the shared list: on page 2, cell 4 shows
            // expression 2 * 15 + 4 = 34.
            int p = page * 15 + position;
            h.rootView.setTag(p);
            // Cells past the end of the list stay in the grid but are hidden. With 32 expressions,
            // page 2 shows cells 0 and 1 (indices 30 and 31) and hides cells 2 to 14.
            if (p > expressions.size() - 1) {
                h.rootView.setVisibility(View.GONE);
            } else {
                h.rootView.setVisibility(View.VISIBLE);
                final RoomExpressionResponse.ListBean item = expressions.get(p);
                // When an expression has no icon, the cell is left visible but its name, image and
                // click handler are not set.
                if (TextUtils.isEmpty(item.getIcon())) return;

                h.nameTv.setText(item.getName());

                Glide.with(h.iconIm.getContext()).load(item.getIcon()).into(h.iconIm);
                // A tap hands over the expression's id, animation, icon and name; nothing happens
                // if no listener has been set.
                h.rootView.setOnClickListener(v -> {
                    if (listener != null)
                        listener.onExpressionClick(item.getIncr_id(), item.getAnimation(), item.getIcon(),item.getName());
                });
            }

        }

        @Override
        public int getItemCount() {
            // Every page reports fifteen cells, even the last, partly filled one; onBindViewHolder
            // hides the cells past the end of the list.
            return 15;
        }
    }

    static class EViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon_im)
        ImageView iconIm;
        @BindView(R.id.name_tv)
        TextView nameTv;

        View rootView;

        public EViewHolder(View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, view);
        }
    }


    static class ViewHolder {
        @BindView(R.id.chatRoomGiftItem)
        RecyclerView chatRoomGiftItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the id, animation, icon and name of the tapped expression.
     */
    interface ExpressionClickListener {

        void onExpressionClick(long id, String animation,String icon,String name);
    }
}
