/*
 * Feeds a RecyclerView list of AudioListResponse.ListBean entries and picks one of three holders
 * from each item's itemViewType: a user card with a voice toggle, profile details and actions, an
 * empty card with a find-friend button, and a room card. The adapter binds each holder through
 * bindData, and whenever position 0 is bound it hands that item to the OnAudioItemListener. The
 * user card also reports each play toggle through that listener, so callbacks reach no one until
 * setListener is called. Clicks go to ChatRoomManager, IntentNavigator or IndexEvent, depending on
 * the view tapped.
 */
package ltd.zucp.happy.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView
import ltd.zucp.happy.R
import ltd.zucp.happy.activity.MainActivity
import ltd.zucp.happy.base.BaseRecyclerAdapter
import ltd.zucp.happy.base.BaseViewHolder
import ltd.zucp.happy.data.response.AudioListResponse
import ltd.zucp.happy.event.IndexEvent
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.service.ChatRoomManager
import ltd.zucp.happy.utils.DateUtils
import ltd.zucp.happy.utils.GlideImageEngine
import ltd.zucp.happy.utils.IntentNavigator
import ltd.zucp.happy.view.SpreadView

class AudioListAdapter : BaseRecyclerAdapter<AudioListResponse.ListBean, BaseViewHolder<AudioListResponse.ListBean>>() {
    /**
     * These are the background drawables for user cards. onBind uses index 0 for the top card and
     * index 1 for every other card.
     */
    private val bgResIds: List<Int> = listOf(
            R.drawable.bg_audio_card,
            R.drawable.bg_audio_card2,
            R.drawable.bg_audio_card)

    /**
     * The sex label and constellation text are colored by gender: a value of 2 selects
     * femaleColor, and any other value selects maleColor.
     */
    private val maleColor = Color.parseColor("#0091FF")
    private val femaleColor = Color.parseColor("#FE4371")
    /**
     * This is the optional callback target. setListener replaces or clears it, and the user card's
     * click handler reads it through getListener.
     */
    private var listener: OnAudioItemListener? = null
    /**
     * The item itself supplies its view type, so the data decides which holder each row gets.
     * createItemViewHolder builds one only for 0, 1 or 2.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].itemViewType
    }

    // view types: 0 = user card, 1 = empty card, 2 = room card
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<AudioListResponse.ListBean>? {
        if (viewType == 0) {
            return AudioViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_audio_user_list, parent, false))
        } else if (viewType == 1) {
            return EmptyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_empty_user_volume_list, parent, false))
        } else if (viewType == 2) {
            return RoomViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_audio_room_list, parent, false))
        }
        // Any other view type yields no holder.
        return null
    }

    override fun bindItemViewHolder(holder: BaseViewHolder<AudioListResponse.ListBean>?, data: AudioListResponse.ListBean, position: Int) {
        holder?.bindData(data,position)
        // onTopCardBound fires every time position 0 is bound, not on a tap, so scrolling back to the
        // top fires it again.
        if (position == 0) {
            listener?.onTopCardBound(data)
        }
    }


    /**
     * Click listeners are attached once in init, but onClick reads the holder's currently bound
     * data. A recycled holder therefore acts on the item it bound most recently.
     */
    inner class AudioViewHolder(itemView: View) : BaseViewHolder<AudioListResponse.ListBean>(itemView), View.OnClickListener {
        @SuppressLint("SetTextI18n")
        override fun onBind(data: AudioListResponse.ListBean, position: Int) {
            itemView.tag = position
            // For example, position 0 uses bgResIds[0] and position 5 uses bgResIds[1].
            if (position == 0) {
                itemView.findViewById<ImageView>(R.id.img_card_bg).setBackgroundResource(bgResIds[0])
            } else {
                itemView.findViewById<ImageView>(R.id.img_card_bg).setBackgroundResource(bgResIds[1])
            }
            // Every bind starts with the spread view collapsed, so a recycled holder does not keep
            // an earlier item's expanded state.
            itemView.findViewById<SpreadView>(R.id.spread_view).collapse()
            Glide.with(context)
                    .load(data.avatar_url)
                    .into(itemView.findViewById<CircleImageView>(R.id.img_user_head))
            itemView.findViewById<TextView>(R.id.tv_volume_type).setBackgroundResource(if (data.gender == 2) R.drawable.ic_audio_female_bgn else R.drawable.ic_audio_male_bgn)
            itemView.findViewById<TextView>(R.id.tv_volume_type).text = data.audio_top
            itemView.findViewById<TextView>(R.id.tv_name).text = data.nick_name
            // A gender of 0 or below shows no icon. A gender of 1 shows the male icon and color,
            // and 2 shows the female ones.
            if (data.gender > 0) {
                itemView.findViewById<TextView>(R.id.tvSex).setCompoundDrawablesWithIntrinsicBounds(if (data.gender == 2) R.drawable.ic_female else R.drawable.ic_male, 0, 0, 0)
                itemView.findViewById<TextView>(R.id.tvSex).setTextColor(if (data.gender == 2) femaleColor else maleColor)
            } else {
                itemView.findViewById<TextView>(R.id.tvSex).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            // The birthday value is multiplied by 1000 before formatting, so 946684800 becomes
            // 946684800000. The formatted result replaces the text of the sex label.
            itemView.findViewById<TextView>(R.id.tvSex).text = DateUtils.formatDate(data.birthday_unix * 1000)
            if (TextUtils.isEmpty(data.constellation)) {
                itemView.findViewById<TextView>(R.id.tvConstellation).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.tvConstellation).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvConstellation).text = data.constellation
                itemView.findViewById<TextView>(R.id.tvConstellation).setTextColor(if (data.gender == 2) femaleColor else maleColor)
            }
            // A distance is shown only when it is positive, formatted to two decimals; for
            // example, 3.456 becomes "3.46km".
            if (data.distance > 0) {
                itemView.findViewById<TextView>(R.id.tvLocation).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvLocation).text = String.format("%.2fkm", data.distance)
            } else {
                itemView.findViewById<TextView>(R.id.tvLocation).visibility = View.GONE
            }
            if (data.rid > 0) {
                //表示在房间内
                itemView.findViewById<TextView>(R.id.tv_find_user).visibility = View.VISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.tv_find_user).visibility = View.GONE
            }
        }

        override fun onClick(v: View) {
            when (v.id) {
                R.id.tv_find_user -> {
                    // Enters the room through this user's id and passes a fixed source label.
                    ChatRoomManager.enterRoom(context as Activity, data.user_id, "声遇交友")
                }
                R.id.img_user_head -> {
                    IntentNavigator.openUserDetail(context as Activity, data.user_id)
                }
                R.id.imgReport -> {
                    // A report from a user card passes the item's rid, its user id and true. The
                    // room card's report passes false instead.
                    IntentNavigator.openRoomReport(context as Activity, data.rid, data.user_id, true)
                }
                R.id.volume_play -> {
                    // The code toggles the view and then reads isSpread again, so the icon and the
                    // listener both reflect the new state. An expanded view shows
                    // ic_audio_play_play, and a collapsed one shows ic_audio_play_pause.
                    if (itemView.findViewById<SpreadView>(R.id.spread_view).isSpread) {
                        itemView.findViewById<SpreadView>(R.id.spread_view).collapse()
                    } else {
                        itemView.findViewById<SpreadView>(R.id.spread_view).expand()
                    }
                    itemView.findViewById<ImageView>(R.id.volume_play).setImageResource(if (itemView.findViewById<SpreadView>(R.id.spread_view).isSpread) R.mipmap.ic_audio_play_play else R.mipmap.ic_audio_play_pause)
                    getListener()?.onSpreadStateChanged(itemView.findViewById<SpreadView>(R.id.spread_view).isSpread)
                }
            }
        }

        init {
            itemView.findViewById<ImageView>(R.id.imgReport).setOnClickListener(this)
            itemView.findViewById<TextView>(R.id.tv_find_user).setOnClickListener(this)
            itemView.findViewById<ImageView>(R.id.volume_play).setOnClickListener(this)
            itemView.findViewById<CircleImageView>(R.id.img_user_head).setOnClickListener(this)
        }
    }

    /**
     * Views are filled only when the bound item is a RoomBean. Any other ListBean leaves the views
     * as they were.
     */
    inner class RoomViewHolder(itemView: View) : BaseViewHolder<AudioListResponse.ListBean>(itemView) {
        override fun onBind(data: AudioListResponse.ListBean, position: Int) {
            itemView.tag = position
            if (data is AudioListResponse.RoomBean) {
                itemView.findViewById<TextView>(R.id.tv_volume_type_room).text = data.tag
                GlideImageEngine.getInstance().loadUrlImage(itemView.context, data.cover, itemView.findViewById<de.hdodenhof.circleimageview.CircleImageView>(R.id.img_user_head_room))
                itemView.findViewById<TextView>(R.id.tv_name_room).text = data.name
                // For example, a roomNum of 1234 shows "ID:1234".
                itemView.findViewById<TextView>(R.id.tvLocation_room).text = "ID:" + data.roomNum
                GlideImageEngine.getInstance().loadGifResource(itemView.context, R.drawable.gif_chatroom_sit, itemView.findViewById<ImageView>(R.id.imgGiftIcon))
            }
        }

        init {
            // The bound item is checked when the click happens. The report combines the room's
            // roomId with the signed-in user's id from UserManager.
            itemView.findViewById<ImageView>(R.id.imgReport).setOnClickListener {
                //跳转房间
                val bean = data
                if (bean is AudioListResponse.RoomBean) {
                    IntentNavigator.openRoomReport(context as Activity, bean.roomId, UserManager.getInstance().userId, false)
                }
            }
        }
    }

    inner class EmptyViewHolder(itemView: View) : BaseViewHolder<AudioListResponse.ListBean>(itemView), View.OnClickListener {
        override fun onBind(data: AudioListResponse.ListBean, position: Int) {
            itemView.tag = position
        }

        override fun onClick(v: View) {
            if (v.id == R.id.btn_find_friend_commit) {
                val context = context
                // If the card sits in an activity other than MainActivity, that activity is
                // finished first. IndexEvent(2) is posted in every case.
                if (context !is MainActivity) {
                    if (context is Activity) {
                        context.finish()
                    }
                }
                IndexEvent.post(IndexEvent(2))
            }
        }

        init {
            itemView.findViewById<Button>(R.id.btn_find_friend_commit).setOnClickListener(this)
        }
    }


    /**
     * The adapter calls onTopCardBound on each bind of position 0. It calls onSpreadStateChanged
     * after each play toggle, passing the new state.
     */
    interface OnAudioItemListener {
        fun onTopCardBound(item: AudioListResponse.ListBean)
        fun onSpreadStateChanged(isSpread: Boolean)
    }

    fun setListener(listener: OnAudioItemListener?) {
        this.listener = listener
    }

    fun getListener() = listener
}
