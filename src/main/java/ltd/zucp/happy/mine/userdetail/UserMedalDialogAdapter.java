/*
 * RecyclerView adapter listing a user's medals from CaifuDTO items. Each row gets the medal image
 * loaded with Glide and a label chosen by medal type.
 */
package ltd.zucp.happy.mine.userdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.CaifuDTO;

public class UserMedalDialogAdapter extends BaseRecyclerAdapter<CaifuDTO, BaseViewHolder> {
    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        return new BannerHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_user_medal_dialog, viewGroup, false));
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder baseViewHolder, CaifuDTO medal, int position) {
        baseViewHolder.bindData(medal, position);
    }


    public static class BannerHolder extends BaseViewHolder<CaifuDTO> {
        @BindView(R.id.medal_level_tv)
        TextView medal_level_tv;
        @BindView(R.id.medal_icon)
        ImageView medal_icon;


        public BannerHolder(View view) {
            super(view);

        }

        @Override
        protected void onBind(CaifuDTO medal, int position) {
            // Types 1 and 2 build the label from the level; for example, type 1 at level 3 shows
            // 财富3级. Types 4 and 6, and every other type, show getMedalContent as text.
            if (medal.getMedalType()==1){//财富
                medal_level_tv.setText("财富"+medal.getMedalLevel()+"级");
            }else if (medal.getMedalType()==2){//魅力
                medal_level_tv.setText("魅力"+medal.getMedalLevel()+"级");
            }else if(medal.getMedalType()==6){
                // Concatenating with "" turns the content into a string, so a null content shows
                // as the text null.
                medal_level_tv.setText(""+medal.getMedalContent());
            }else if(medal.getMedalType()==4){
                medal_level_tv.setText(""+medal.getMedalContent());
            }else{
                // Only this branch sets a text size, 16; the other branches keep whatever size the
                // view already has.
                medal_level_tv.setTextSize(16);
                medal_level_tv.setText(""+medal.getMedalContent());
            }
            // context is inherited from BaseViewHolder.
            Glide.with(context).load(medal.getMedalImg()).into(medal_icon);
        }
    }
}
