/*
 * Cycles rank announcements through a ViewFlipper from two sources: a TreeSet of priority entries,
 * each shown once in price order, and a rolling list of up to 101 recent entries replayed in a
 * loop. Adding entries starts flipping when the flipper is idle; startFlipping inflates three rows
 * and hooks the in-animation so each row is filled, as it appears, from nextRank. The list methods
 * keep only hammer types 1, 2, 4 and 5.
 */
package ltd.zucp.happy.mine.luckyhammer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.LuckyRankInfoModel;

@SuppressLint("SetTextI18n")
public class LuckyRankFlipper {
    private Context context;
    private ViewFlipper flipper;
    private List<LuckyRankInfoModel> rankList = new ArrayList<>();
    private int rankIndex = 0;
    // Highest price first, then newest first; never returns 0 for distinct entries
    private TreeSet<LuckyRankInfoModel> priorityQueue = new TreeSet<>(new Comparator<LuckyRankInfoModel>() {
        @Override
        public int compare(LuckyRankInfoModel o1, LuckyRankInfoModel o2) {
            if (o1 == o2) return 0;

            if (o1.getItemPrice() > o2.getItemPrice()) return -1;
            else if (o1.getItemPrice() < o2.getItemPrice()) return 1;

            if (o1.getCreateUnix() > o2.getCreateUnix()) return -1;
            return 1;
        }
    });

    /**
     * Types 1 and 2 share one color value, types 4 and 5 another; other types fall back to
     * type1Color.
     */
    private int type1Color = Color.parseColor("#FFA0CEFC");
    private int type4Color = Color.parseColor("#FFFDAFF8");

    private int type2Color = Color.parseColor("#FFA0CEFC");
    private int type5Color = Color.parseColor("#FFFDAFF8");

    public LuckyRankFlipper(Context context, ViewFlipper flipper, int flipperTime) {
        this.context = context;
        this.flipper = flipper;

    }

    private void startFlipping() {
        // Three rows are added each time this runs; their text is set only when the in-animation
        // starts, and an empty nextRank leaves a row's text as it was.
        for (int i = 0; i < 3; i++) {
            View root = LayoutInflater.from(context).inflate(R.layout.flipper_child_lucky_rank, flipper, false);
            flipper.addView(root);
        }
        flipper.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // By the time the in-animation starts, the displayed index already points at the
                // child moving in, so that row gets the next entry.
                View currentView = flipper.getChildAt(flipper.getDisplayedChild());
                if (currentView == null) {
                    return;
                }
                LuckyRankInfoModel info = nextRank();

                if (info == null) {
                    return;
                }
                TextView tvHammer = currentView.findViewById(R.id.tv_message_hammer);

                int textColor = type1Color;
                switch (info.getHammerType()) {
                    case 1:
                        textColor = type1Color;
                        break;
                    case 2:
                        textColor = type2Color;
                        break;
                    case 4:
                        textColor = type4Color;
                        break;
                    case 5:
                        textColor = type5Color;
                        break;
                    default:
                        break;
                }
                tvHammer.setTextColor(textColor);


                TextView tvName = currentView.findViewById(R.id.tv_message_name);

                TextView tvMessage = currentView.findViewById(R.id.tv_message_content);

                TextView tvPrizeName = currentView.findViewById(R.id.tv_prize_name);
                if (tvPrizeName != null) {
                    tvPrizeName.setText("在" + info.getHammerName() + "中开出");
                    tvPrizeName.setTextColor(textColor);
                }

                if (tvName != null) {
                    tvName.setText(info.getNickName());
                }


                if (tvMessage != null) {
                    // MessageFormat formats the count with the default locale, so 1200 can appear
                    // as 1,200; name Rose with count 3 gives " Rosex3".
                    tvMessage.setText(" " + MessageFormat.format("{0}x{1}", info.getName(),info.getItemCount()));

                }

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        flipper.startFlipping();
    }

    public LuckyRankInfoModel nextRank() {
        // pollFirst removes each priority entry, so it is shown once.
        if (priorityQueue.size() > 0) {
            return priorityQueue.pollFirst();
        }

        if (rankList.size() > 0) {
            // The index wraps to 0 at the end; with three entries and rankIndex 3 this returns
            // entry 0 and leaves rankIndex at 1.
            if (rankList.size() <= rankIndex) {
                rankIndex = 0;
            }
            LuckyRankInfoModel info = rankList.get(rankIndex);
            rankIndex++;
            return info;
        }
        return null;
    }

    public void addRankList(List<LuckyRankInfoModel> rankList) {
        if (rankList != null) {
            for (int i = 0; i < rankList.size(); i++) {
                LuckyRankInfoModel rank = rankList.get(i);
                if (rank.getHammerType() == 1 || rank.getHammerType() == 4 || rank.getHammerType() == 2 || rank.getHammerType() == 5) {
                    addRank(rank);
                }
            }
            if (!flipper.isFlipping()) startFlipping();
        }
    }

    public void addRank(LuckyRankInfoModel rankInfo) {
        if (rankInfo != null) {
            // The cap check runs before inserting, so a list at 101 drops its last entry and grows
            // back to 101 with the new one at the front.
            if (rankList.size() > 100) {
                rankList.remove(rankList.size() - 1);
            }
            rankList.add(0, rankInfo);
            if (!flipper.isFlipping()) startFlipping();
        }
    }

    public void addPriorityList(List<LuckyRankInfoModel> rankList) {
        if (rankList != null) {
            for (int i = 0; i < rankList.size(); i++) {
                LuckyRankInfoModel rank = rankList.get(i);

                if (rank.getHammerType() == 1 || rank.getHammerType() == 4 || rank.getHammerType() == 2 || rank.getHammerType() == 5) {
                    // At 400 queued entries the rest of the batch is not queued, yet every entry
                    // still goes to addRankList, so queued ones also reappear in the rolling loop.
                    if (priorityQueue.size() >= 400) {
                        break;
                    }
                    priorityQueue.add(rank);
                }
            }
            if (!flipper.isFlipping()) startFlipping();
            addRankList(rankList);
        }
    }
}
