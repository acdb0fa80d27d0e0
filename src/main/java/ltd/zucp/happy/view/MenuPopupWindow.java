/*
 * Shows a full-screen, transparent, slide-in popup that lists label/value menu items above a
 * cancel button. While it is open it dims the owning activity's window and lowers that window's
 * alpha. Opening through showAtLocation applies the dim, and the dismiss listener restores full
 * opacity. A click on a row hands the row's value to the registered listener. A touch the list and
 * buttons do not take, such as a release on the empty area or a touch above the list, closes the
 * popup.
 */
package ltd.zucp.happy.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;

public class MenuPopupWindow extends PopupWindow {
    Activity activity;
    OnMenuItemSelectedListener listener;
    private Window window;
    private ListView listView;
    private MenuAdapter adapter;

    public MenuPopupWindow(Activity activity) {
        this.activity = activity;
        this.window = activity.getWindow();
        // Clears any dim left on the activity window before this popup has been shown.
        resetBackgroundAlpha();

        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = layoutInflater.inflate(R.layout.popup_menu, null, false);
        contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        listView = (ListView) contentView.findViewById(R.id.listview);
        adapter = new MenuAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // Looks the value up by position in the adapter's current list, so the list
                    // must not change between layout and click.
                    listener.onItemSelected(parent, view, position, id, adapter.getItems().get(position).value);
                }
            }
        });
        // Only touches that the list and cancel button do not consume reach this listener.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                // Dismisses on any release, and on any event above the list's top edge. Returning
                // true keeps the touch from reaching anything behind the popup.
                if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getY() < listView.getTop()) {
                    dismiss();
                }
                return true;
            }
        });

        setOutsideTouchable(true);
        setFocusable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(contentView);
        // A transparent background with outside-touchable and focusable set lets the popup receive
        // outside touches and the back key.
        setBackgroundDrawable(androidx.core.content.ContextCompat.getDrawable(activity.getApplication(), android.R.color.transparent));
        setAnimationStyle(R.style.SlideRightInOutPanel);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                resetBackgroundAlpha();
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims only after the popup is on screen; 0.6 is the alpha the activity window takes while
        // the menu is open.
        setBackgroundAlpha(0.6f);
    }

    public void setBackgroundAlpha(float alpha) {
        // Fetches the window again when it is missing, and returns quietly when the activity has
        // none.
        if (window == null) {
            window = activity.getWindow();
        }
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
//        注意：设置此标志位，才会使背景变暗
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Window alpha ranges from 0.0, fully transparent, to 1.0, opaque.
        lp.alpha = alpha; //0.0-1.0
        window.setAttributes(lp);
    }

    private void resetBackgroundAlpha() {
        if (window == null) {
            window = activity.getWindow();
        }
        if (window == null) {
            return;
        }
        // Reverses setBackgroundAlpha: removes the dim flag and brings the alpha back to 1.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1f;
        window.setAttributes(lp);
    }

    public void setItems(List<MenuItem> items) {
        adapter.setItems(items);
    }

    public void setOnMenuItemSelectedListener(OnMenuItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * An entry with the text to show and the int value passed to the listener on selection.
     */
    public static class MenuItem {
        public String label;
        public int value;

        public MenuItem(String label, int value) {
            this.label = label;
            this.value = value;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MenuItem)) {
                return false;
            }
            MenuItem other = (MenuItem) obj;
            // Two items are equal when both value and label match, and two null labels count as
            // equal.
            return this.value == other.value
                    && (this.label != null
                    ? this.label.equals(other.label)
                    : other.label == null);
        }

        @Override
        public int hashCode() {
            // Uses the same fields as equals. Example: label "A", value 1 gives 65 * 31 + 1 =
            // 2016.
            int result = this.label != null ? this.label.hashCode() : 0;
            result = 31 * result + this.value;
            return result;
        }
    }

    public static class MenuAdapter extends BaseAdapter {
        /**
         * Holds whatever list setItems last passed in; the reference is stored, not copied.
         */
        List<MenuItem> items = new ArrayList<>();

        public List<MenuItem> getItems() {
            return this.items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Inflates a row only when there is no recycled view, and caches its child views in a
            // ViewHolder tag for reuse.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_menu, null, false);
                holder.label = (TextView) convertView.findViewById(R.id.label);
                holder.divider = convertView.findViewById(R.id.divider);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.label.setText(getItem(position).label);

            // Row 0 gets the blue background and every other row the white one. The divider is
            // hidden only on the last row, so a single item is blue with no divider.
            if (position == 0) {
                holder.label.setBackgroundResource(R.drawable.bg_popup_top_blue);
            } else {
                holder.label.setBackgroundResource(R.drawable.bg_popup_top_white);
            }
            if (position == getCount() - 1) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        public void setItems(List<MenuItem> items) {
            // Replaces the list and asks the ListView to redraw.
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public MenuItem getItem(int position) {
            // Returns null for an empty list. A position outside a non-empty list still throws
            // from List.get.
            return items.isEmpty() ? null : items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id.
            return position;
        }

        static class ViewHolder {
            TextView label;
            View divider;
        }
    }

    public interface OnMenuItemSelectedListener {
        /**
         * The value argument carries MenuItem.value of the clicked row.
         */
        void onItemSelected(AdapterView<?> adapterView, View view, int position, long id, int value);
    }

}
