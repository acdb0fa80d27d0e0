/*
 * Achievement fragment with no behaviour beyond its base class, created through a factory that
 * attaches an empty argument bundle.
 */
package ltd.zucp.happy.mine.achievement;

import android.os.Bundle;

public class MineAchievementDefaultFragment extends MineAchievementBaseFragment {

    public static MineAchievementDefaultFragment newInstance() {
        Bundle args = new Bundle();
        MineAchievementDefaultFragment fragment = new MineAchievementDefaultFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
