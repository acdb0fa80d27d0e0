/*
 * Binds a list of ListBean items to two kinds of RecyclerView rows: a profile card with an audio
 * spread animation, and an empty placeholder with a commit button. The adapter picks the holder
 * from each item's itemViewType, and each holder's bindData fills its views. CardHolder's click
 * handler opens user screens, starts a chat lookup, or toggles the spread animation. After each
 * toggle it reports the new state through spreadListener.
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
import butterknife.BindView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import de.hdodenhof.circleimageview.CircleImageView
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseListAdapter
import ltd.zucp.happy.base.BaseViewHolder
import ltd.zucp.happy.data.response.AudioListResponse.ListBean
import ltd.zucp.happy.event.AudioEvent
import ltd.zucp.happy.service.ChatService
import ltd.zucp.happy.utils.DateUtils
import ltd.zucp.happy.utils.UserNavigator
import ltd.zucp.happy.view.SpreadView

class CardAdapter : BaseListAdapter<ListBean, BaseViewHolder<ListBean>>() {
    // card background drawables, picked by ListBean.bgResourceId
    private val bgResourceIds =
        listOf(2131232732, 2131232733, 2131232734)

    /**
     * Shared by the sex and constellation labels so both use the same per-gender color.
     */
    private val maleColor = Color.parseColor("#0091FF")
    private val femaleColor = Color.parseColor("#FE4371")

    /**
     * Optional; when it is null a toggle still changes the animation but nobody is told.
     */
    var spreadListener: SpreadStateListener? = null
    /**
     * Only 0 (card) and 1 (placeholder) produce a holder in onCreateHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return mDatas[position].itemViewType
    }

    /**
     * Any view type other than 0 or 1 yields null, which onBindViewHolder tolerates through its
     * safe call.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ListBean>? {
        return when (viewType) {
            0 -> {
                // card layout
                val itemView: View =
                    LayoutInflater.from(parent.context).inflate(2131493102, parent, false)
                CardHolder(itemView)
            }
            1 -> {
                // empty placeholder layout
                val itemView: View = LayoutInflater.from(parent.context)
                    .inflate(2131493101, parent, false)
                NoDataCardHolder(itemView)
            }
            else -> null
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ListBean>?, data: ListBean, position: Int) {
        holder?.bind(data, position)
    }


    inner class CardHolder constructor(itemView: View) : BaseViewHolder<ListBean>(itemView),
        View.OnClickListener {
        @BindView(R.id.img_bg)
        lateinit var imgBg: ImageView

        @BindView(R.id.tv_name)
        lateinit var tvName: TextView

        @BindView(R.id.spread_view)
        lateinit var spreadView: SpreadView

        @BindView(R.id.img_user_header)
        lateinit var imgUserHeader: CircleImageView

        @BindView(R.id.img_like_status)
        lateinit var imgLikeStatus: ImageView

        @BindView(R.id.volume_type)
        lateinit var volumeType: TextView

        @BindView(R.id.img_report)
        lateinit var imgReport: ImageView

        @BindView(R.id.tv_find_user)
        lateinit var tvFindUser: TextView

        @BindView(R.id.volume_play)
        lateinit var volumePlay: ImageView

        @BindView(R.id.tv_sex)
        lateinit var tvSex: TextView

        @BindView(R.id.tv_constellation)
        lateinit var tvConstellation: TextView

        @BindView(R.id.tv_location)
        lateinit var tvLocation: TextView

        /**
         * Runs during construction, so the lateinit views must already be bound by then or access
         * throws.
         */
        init {
            imgReport.setOnClickListener(this)
            tvFindUser.setOnClickListener(this)
            volumePlay.setOnClickListener(this)
            imgUserHeader.setOnClickListener(this)
        }

        @SuppressLint("SetTextI18n")
        override fun bindData(data: ListBean, position: Int) {
            itemView.tag = position
            // Holders are recycled, so any animation still running from the previous item is
            // stopped before the new data is shown.
            spreadView.stopSpread()
            // bgResourceId indexes a three-entry list, so it must be 0, 1 or 2; any other value
            // throws IndexOutOfBoundsException.
            Glide.with(context).load(bgResourceIds[data.bgResourceId])
                .apply(RequestOptions().format(DecodeFormat.PREFER_RGB_565)).into(imgBg)
            Glide.with(context).load(data.avatar_url).into(imgUserHeader)
            // gender 2 uses the female style, anything else the male style
            volumeType.setBackgroundResource(if (data.gender == 2) 2131232729 else 2131232730)
            volumeType.text = data.audio_top
            tvName.text = data.nick_name
            // Only a positive gender gets an icon and a tint: 2 uses the female style, any other
            // positive value the male style. Zero or below just clears the icon.
            if (data.gender > 0) {
                tvSex.setCompoundDrawablesWithIntrinsicBounds(if (data.gender == 2) 2131231051 else 2131231050,
                    0,
                    0,
                    0)
                tvSex.setTextColor(if (data.gender == 2) femaleColor else maleColor)
            } else {
                tvSex.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            // birthday_unix holds seconds; multiplying by 1000 gives the milliseconds passed to
            // getAge, so 1000 s becomes 1,000,000 ms.
            tvSex.text = DateUtils.getAge(data.birthday_unix * 1000)
            if (TextUtils.isEmpty(data.constellation)) {
                tvConstellation.visibility = View.GONE
            } else {
                tvConstellation.visibility = View.VISIBLE
                tvConstellation.text = data.constellation
                tvConstellation.setTextColor(if (data.gender == 2) femaleColor else maleColor)
            }
            // A distance of zero or less hides the label. Otherwise 3.14159 shows as "3.14km",
            // with the decimal separator taken from the default locale.
            if (data.distance > 0) {
                tvLocation.visibility = View.VISIBLE
                tvLocation.text = String.format("%.2fkm", data.distance)
            } else {
                tvLocation.visibility = View.GONE
            }
            // The find-user action is offered only when the item has a positive rid.
            if (data.rid > 0) {
                tvFindUser.visibility = View.VISIBLE
            } else {
                tvFindUser.visibility = View.GONE
            }
        }

        /**
         * Every branch reads mData, and all except the play branch cast context to Activity, which
         * throws ClassCastException for any other context.
         */
        override fun onClick(v: View) {
            when (v.id) {
                R.id.img_report -> UserNavigator.openReport(context as Activity, mData.rid, mData.user_id)
                R.id.tv_find_user -> ChatService.findUser(context as Activity, mData.user_id)
                R.id.volume_play -> {
                    // Flips the animation state. The icon and the listener are then both driven by
                    // the state after the flip, so a running animation ends up stopped and the
                    // listener receives false.
                    if (spreadView.isSpreading()) {
                        spreadView.stopSpread()
                    } else {
                        spreadView.startSpread()
                    }
                    volumePlay.setImageResource(if (spreadView.isSpreading()) 2131233627 else 2131233630)
                    spreadListener?.onSpreadChanged(spreadView.isSpreading())
                }
                R.id.img_user_header -> UserNavigator.openUserInfo(context as Activity, mData.user_id)
            }
        }
    }

    inner class NoDataCardHolder constructor(itemView: View) :
        BaseViewHolder<ListBean>(itemView), View.OnClickListener {
        @BindView(R.id.img_bg)
        lateinit var imgBg: ImageView

        @BindView(R.id.btnCommit)
        lateinit var btnCommit: Button

        init {
            btnCommit.setOnClickListener(this)
        }

        /**
         * The placeholder shows no item fields; only the position tag is set.
         */
        override fun bindData(data: ListBean, position: Int) {
            itemView.tag = position
        }

        override fun onClick(v: View) {
            // The only effect is emitting an AudioEvent with code 2; other views routed here do
            // nothing.
            if (v.id == R.id.btnCommit) {
                AudioEvent.emitAudioStatusByCode(AudioEvent(2))
            }
        }
    }

    /**
     * Implemented by whoever sets spreadListener; spread is true while the animation runs after a
     * toggle.
     */
    interface SpreadStateListener {
        fun onSpreadChanged(spread: Boolean)
    }
}
