/*
 * Feeds a RecyclerView a seemingly endless run of winner rows. It reports Integer.MAX_VALUE items
 * and maps each position back onto the supplied list with a modulo. Each row shows the gift name
 * and user name of its item.
 */
package ltd.zucp.happy.chatroom.roomanimal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.RoomAnimalModel;

public class RoomAnimalWinnerAdapter extends RecyclerView.Adapter<RoomAnimalWinnerAdapter.RoomAnimalWinnerHolder> {

    private Context context;
    /**
     * Kept by reference, so later changes to the caller's list show up at the next bind. The list
     * must not be empty whenever a row is bound.
     */
    private List<RoomAnimalModel.PeakTopList> items;

    public RoomAnimalWinnerAdapter(Context context, List<RoomAnimalModel.PeakTopList> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RoomAnimalWinnerHolder holder, int position) {
        // Example: with 3 items, position 7 gives 7 % 3 = 1, which is the second item. An empty
        // list makes the modulo throw ArithmeticException.
        RoomAnimalModel.PeakTopList item = items.get(position % items.size());
        holder.item = item;

        holder.giftNameTv.setText(item.getGiftName());
        holder.userNameTv.setText(item.getUserName());

    }

    @Override
    public RoomAnimalWinnerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor; attachToRoot false leaves the
        // attaching to the RecyclerView.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_room_animal_winner, parent, false);

        return new RoomAnimalWinnerHolder(convertView);
    }


    // Endless list: positions wrap around the items in onBindViewHolder
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    public static class RoomAnimalWinnerHolder extends RecyclerView.ViewHolder {
        private TextView giftNameTv;
        private TextView userNameTv;
        RoomAnimalModel.PeakTopList item;

        public RoomAnimalWinnerHolder(View itemView) {
            super(itemView);

            userNameTv = (TextView) itemView.findViewById(R.id.user_name_tv);
            giftNameTv = (TextView) itemView.findViewById(R.id.gift_name_tv);
        }

    }
}
