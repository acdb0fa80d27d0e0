/*
 * Draws a rank from 0 to 100 as digit images across six ImageViews: one view for a single digit, a
 * tens/units pair for two digits, and three views for 100. Each branch hides the views it doesn't
 * use and shows the rest, so the same views can be reused as the rank changes. Every slot takes
 * its image from the same fixed set of digit drawables, whichever position it fills.
 */
package ltd.zucp.happy.room.roomrank.total;

import android.view.View;
import android.widget.ImageView;
import ltd.zucp.happy.R;

public class RankBadgeHelper {

    /**
     * Each view is shown or hidden by its parameter position, so callers must pass the six views
     * in this order. Ranks above 100 hide all six and draw nothing.
     */
    public static void setRankIcons(int rank, ImageView rankTens, ImageView rankUnit, ImageView rank_single,
                                    ImageView rankHundreds1, ImageView rankHundreds2, ImageView rankHundreds3) {
        if (rank > 100) {
        rankTens.setVisibility(View.GONE);
        rankUnit.setVisibility(View.GONE);
        rank_single.setVisibility(View.GONE);
        rankHundreds1.setVisibility(View.GONE);
        rankHundreds2.setVisibility(View.GONE);
        rankHundreds3.setVisibility(View.GONE);
        } else {

        // Ranks 0–9 use only rank_single; for example, 7 hides the other five views and shows the
        // case-7 drawable.
        if (rank < 10) {
        rankHundreds1.setVisibility(View.GONE);
        rankHundreds2.setVisibility(View.GONE);
        rankHundreds3.setVisibility(View.GONE);
        rankTens.setVisibility(View.GONE);
        rankUnit.setVisibility(View.GONE);
        rank_single.setVisibility(View.VISIBLE);

        // This digit-to-drawable table is repeated for rankUnit and rankTens below, so changing
        // the image for one digit means changing it in all three places.
        switch (rank) {
        case 0:
        rank_single.setImageResource(R.drawable.rank_single_0732);

        break;
        case 1:
        rank_single.setImageResource(R.drawable.rank_single_072c);

        break;
        case 2:
        rank_single.setImageResource(R.drawable.rank_single_0731);

        break;
        case 3:
        rank_single.setImageResource(R.drawable.rank_single_072f);

        break;
        case 4:
        rank_single.setImageResource(R.drawable.rank_single_072a);

        break;
        case 5:
        rank_single.setImageResource(R.drawable.rank_single_0729);

        break;
        case 6:
        rank_single.setImageResource(R.drawable.rank_single_072e);

        break;
        case 7:
        rank_single.setImageResource(R.drawable.rank_single_072d);

        break;
        case 8:
        rank_single.setImageResource(R.drawable.rank_single_0728);

        break;
        case 9:
        rank_single.setImageResource(R.drawable.rank_single_072b);

        break;
        default:break;

        }
        } else if (rank < 100 && rank >= 10) {
        // Two-digit ranks from 10 to 99 show the tens/units pair and hide the single and hundreds
        // views.
        rankHundreds1.setVisibility(View.GONE);
        rankHundreds2.setVisibility(View.GONE);
        rankHundreds3.setVisibility(View.GONE);
        rankTens.setVisibility(View.VISIBLE);
        rankUnit.setVisibility(View.VISIBLE);
        rank_single.setVisibility(View.GONE);

        // rank % 10 gives the units digit; for example, 47 % 10 = 7 selects the case-7 drawable
        // for rankUnit.
        switch (rank % 10) {
        case 0:
        rankUnit.setImageResource(R.drawable.rank_single_0732);
        break;
        case 1:
        rankUnit.setImageResource(R.drawable.rank_single_072c);
        break;
        case 2:
        rankUnit.setImageResource(R.drawable.rank_single_0731);
        break;
        case 3:
        rankUnit.setImageResource(R.drawable.rank_single_072f);
        break;
        case 4:
        rankUnit.setImageResource(R.drawable.rank_single_072a);
        break;
        case 5:
        rankUnit.setImageResource(R.drawable.rank_single_0729);
        break;
        case 6:
        rankUnit.setImageResource(R.drawable.rank_single_072e);
        break;
        case 7:
        rankUnit.setImageResource(R.drawable.rank_single_072d);
        break;
        case 8:
        rankUnit.setImageResource(R.drawable.rank_single_0728);
        break;
        case 9:
        rankUnit.setImageResource(R.drawable.rank_single_072b);
        break;
        default:break;

        }
        // The tens digit is chosen by range instead of rank / 10. For example, 47 falls in 40–49
        // and gets the same drawable that units digit 4 uses.
        if (rank >= 10 && rank < 20) {//1
        rankTens.setImageResource(R.drawable.rank_single_072c);
        } else if (rank >= 20 && rank < 30) {//2
        rankTens.setImageResource(R.drawable.rank_single_0731);
        } else if (rank >= 30 && rank < 40) {//3
        rankTens.setImageResource(R.drawable.rank_single_072f);
        } else if (rank >= 40 && rank < 50) {//4
        rankTens.setImageResource(R.drawable.rank_single_072a);
        } else if (rank >= 50 && rank < 60) {//5
        rankTens.setImageResource(R.drawable.rank_single_0729);
        } else if (rank >= 60 && rank < 70) {//6
        rankTens.setImageResource(R.drawable.rank_single_072e);
        } else if (rank >= 70 && rank < 80) {//7
        rankTens.setImageResource(R.drawable.rank_single_072d);
        } else if (rank >= 80 && rank < 90) {//8
        rankTens.setImageResource(R.drawable.rank_single_0728);
        } else if (rank >= 90 && rank < 100) {//9
        rankTens.setImageResource(R.drawable.rank_single_072b);
        }
        }  else if (rank == 100 ) {
        // Exactly 100 is drawn as three digits: the digit-1 drawable followed by two digit-0
        // drawables, the same ones that cases 1 and 0 use above.
        rankTens.setVisibility(View.GONE);
        rankUnit.setVisibility(View.GONE);
        rank_single.setVisibility(View.GONE);
        rankHundreds1.setVisibility(View.VISIBLE);
        rankHundreds2.setVisibility(View.VISIBLE);
        rankHundreds3.setVisibility(View.VISIBLE);

        rankHundreds1.setImageResource(R.drawable.rank_single_072c);
        rankHundreds2.setImageResource(R.drawable.rank_single_0732);
        rankHundreds3.setImageResource(R.drawable.rank_single_0732);
        }
        }
        }
        }
