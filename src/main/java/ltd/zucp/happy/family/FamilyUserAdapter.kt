/*
 * Recycler adapter for family members. Each row shows the avatar, nickname and a role tag chosen
 * from the member's cate through FamilyAuthorityEnum. A president's row is styled in purple with
 * an empty tag, and every other role gets its own tag background, label and a grey name. Tapping
 * the avatar opens that user's detail screen.
 */
package ltd.zucp.happy.family

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kotlinx.android.extensions.LayoutContainer
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseRecyclerAdapter
import ltd.zucp.happy.base.BaseViewHolder
import ltd.zucp.happy.data.FamilyAuthorityEnum
import ltd.zucp.happy.utils.GlideImageEngine
import ltd.zucp.happy.utils.IntentNavigator
import de.hdodenhof.circleimageview.CircleImageView

class FamilyUserAdapter : BaseRecyclerAdapter<UserFamilyWarpModel, FamilyUserAdapter.FamilyUserViewHolder>() {


    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): FamilyUserViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_family_user, parent, false)
        return FamilyUserViewHolder(view)
    }

    override fun bindItemViewHolder(viewHolder: FamilyUserViewHolder, data: UserFamilyWarpModel, position: Int) {
        viewHolder.bindData(data, position)
    }

    /**
     * Implements LayoutContainer by exposing itemView as containerView. Lookups here still call
     * findViewById explicitly.
     */
    class FamilyUserViewHolder(v: View) : BaseViewHolder<UserFamilyWarpModel>(v), LayoutContainer {
        override val containerView: View
            get() = itemView

        init {

            // Only the avatar is clickable, and the handler reads data.userId at tap time.
            containerView.findViewById<CircleImageView>(R.id.userIconIm).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    IntentNavigator.openUserDetail(context as Activity, data.userId)
                }
            })
        }

        override fun onBind(data: UserFamilyWarpModel, position: Int) {
            GlideImageEngine.getInstance().loadImage(context, data.userInfo.avatarUrl, containerView.findViewById<CircleImageView>(R.id.userIconIm))
            containerView.findViewById<TextView>(R.id.userNameTv).text = data.userInfo.nickName

            // Each branch sets the tag background, the tag text and the name color, so a recycled
            // holder never keeps the previous member's styling.
            if (FamilyAuthorityEnum.isPresident(data.cate)) {
                containerView.findViewById<TextView>(R.id.managerUserTagIm).setBackgroundResource(R.drawable.shape_family_purple_bg)
                containerView.findViewById<TextView>(R.id.managerUserTagIm).setText("")
                containerView.findViewById<TextView>(R.id.userNameTv).setTextColor(Color.parseColor("#6236FF"))
            } else {
                // Other roles take their tag background and label from FamilyAuthorityEnum for the
                // member's cate.
                containerView.findViewById<TextView>(R.id.managerUserTagIm).setBackgroundResource(FamilyAuthorityEnum.getTagRes(data.cate))
                containerView.findViewById<TextView>(R.id.managerUserTagIm).setText(FamilyAuthorityEnum.getTagName(data.cate))
                containerView.findViewById<TextView>(R.id.userNameTv).setTextColor(Color.parseColor("#666666"))
            }
        }
    }
}
