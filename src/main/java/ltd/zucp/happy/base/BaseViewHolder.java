/*
 * Base view holder that binds ButterKnife views when constructed and records the last bound item
 * and position before calling the subclass's onBind.
 */
package ltd.zucp.happy.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected Context context;
    protected int position;
    protected T data;

    public BaseViewHolder(View view) {
        super(view);
        this.context = view.getContext();
        ButterKnife.bind(this, view);
    }

    /**
     * 设置数据.
     */
    public final void bindData(T object, int position) {
        // The fields are set before onBind, so the subclass can call getData and getBindPosition
        // inside it.
        this.position = position;
        data = object;
        onBind(object, position);
    }

    /**
     * 绑定holder.
     */
    protected abstract void onBind(T o, int position);

    public T getData() {
        return data;
    }

    public int getBindPosition() {
        return position;
    }

    /**
     * Replaces the stored item without calling onBind, so the view is not refreshed.
     */
    public void setData(T data) {
        this.data = data;
    }
}
