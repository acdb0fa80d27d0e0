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

/**
 * Lists medal items; the label text depends on the medal type.
 */
public class UserMedalDialogAdapter extends BaseRecyclerAdapter<CaifuDTO, BaseViewHolder> {
    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        return new BannerHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_user_medal_dialog, viewGroup, false));
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder baseViewHolder, CaifuDTO medalType, int i) {
        baseViewHolder.bindData(medalType, i);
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
        protected void onBind(CaifuDTO medalType, int i) {
            if (medalType.getMedalType()==1){//财富
                medal_level_tv.setText("财富"+medalType.getMedalLevel()+"级");
            }else if (medalType.getMedalType()==2){//魅力
                medal_level_tv.setText("魅力"+medalType.getMedalLevel()+"级");
            }else if(medalType.getMedalType()==6){
                medal_level_tv.setText(""+medalType.getMedalContent());
            }else if(medalType.getMedalType()==4){
                medal_level_tv.setText(""+medalType.getMedalContent());
            }else{
                medal_level_tv.setTextSize(16);
                medal_level_tv.setText(""+medalType.getMedalContent());
            }
            // The icon loads for every type, whatever label was chosen.
            Glide.with(context).load(medalType.getMedalImg()).into(medal_icon);
        }
    }
}
