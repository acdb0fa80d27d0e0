/*
 * Connects UserDetailDataFragment to its inflated layout: the constructor finds each required view
 * by id, stores it in the fragment's field, and routes clicks on the six medal images to the
 * fragment's onClick through debouncing listeners. It keeps its own references to those six views
 * so that unbind can clear their listeners after nulling the fragment's fields. Each instance is
 * meant to be unbound once, after the constructor has run.
 */
package ltd.zucp.happy.mine.userdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class UserDetailDataFragment_ViewBinding implements Unbinder {
  private UserDetailDataFragment target;

  /**
   * Kept apart from the fragment's field because unbind nulls that field before it detaches the
   * listener.
   */
  private View viewGiftMedal;

  private View viewAuthenticationMedal;

  private View viewWealthMedal;

  private View viewCharmMedal;

  private View viewCelebrateMedal;

  private View viewSkillMedal;

  /**
   * source is the root that the lookups search; every id here must exist in it with a matching
   * type, or construction throws.
   */
  public UserDetailDataFragment_ViewBinding(final UserDetailDataFragment target, View source) {
    this.target = target;

    View view;
    target.chat_room_rc = Utils.findRequiredViewAsType(source, R.id.chat_room_rc, "field 'chat_room_rc'", RecyclerView.class);
    // vProgress and seizeSeat are declared as plain View, so they need no cast.
    target.vProgress = Utils.findRequiredView(source, R.id.v_progress, "field 'vProgress'");
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", RelativeLayout.class);
    target.seizeSeat = Utils.findRequiredView(source, R.id.seize_seat, "field 'seizeSeat'");
    // The view is looked up once and reused for the field, the listener and the saved reference.
    // The error text names both the field and the click method, since both need this id.
    view = Utils.findRequiredView(source, R.id.gift_medal_image, "field 'giftMedalImage' and method 'onClick'");
    target.giftMedalImage = Utils.castView(view, R.id.gift_medal_image, "field 'giftMedalImage'", ImageView.class);
    viewGiftMedal = view;
    // ButterKnife's debouncing listener ignores a second click that arrives in quick succession,
    // across all bound views, and then passes the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.giftMedalTitleTv = Utils.findRequiredViewAsType(source, R.id.gift_medal_title_tv, "field 'giftMedalTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.authentication_medal_image, "field 'authenticationMedalImage' and method 'onClick'");
    target.authenticationMedalImage = Utils.castView(view, R.id.authentication_medal_image, "field 'authenticationMedalImage'", ImageView.class);
    viewAuthenticationMedal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.authenticationMedalTitleTv = Utils.findRequiredViewAsType(source, R.id.authentication_medal_title_tv, "field 'authenticationMedalTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wealth_medal_image, "field 'wealthMedalImage' and method 'onClick'");
    target.wealthMedalImage = Utils.castView(view, R.id.wealth_medal_image, "field 'wealthMedalImage'", ImageView.class);
    viewWealthMedal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.wealthMedalTitleTv = Utils.findRequiredViewAsType(source, R.id.wealth_medal_title_tv, "field 'wealthMedalTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.charm_medal_image, "field 'charmMedalImage' and method 'onClick'");
    target.charmMedalImage = Utils.castView(view, R.id.charm_medal_image, "field 'charmMedalImage'", ImageView.class);
    viewCharmMedal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.charmMedalTitleTv = Utils.findRequiredViewAsType(source, R.id.charm_medal_title_tv, "field 'charmMedalTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.celebrate_medal_image, "field 'celebrateMedalImage' and method 'onClick'");
    target.celebrateMedalImage = Utils.castView(view, R.id.celebrate_medal_image, "field 'celebrateMedalImage'", ImageView.class);
    viewCelebrateMedal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.celebrateMedalTitleTv = Utils.findRequiredViewAsType(source, R.id.celebrate_medal_title_tv, "field 'celebrateMedalTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.skill_medal_image, "field 'skillMedalImage' and method 'onClick'");
    target.skillMedalImage = Utils.castView(view, R.id.skill_medal_image, "field 'skillMedalImage'", ImageView.class);
    viewSkillMedal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.skillMedalTitleTv = Utils.findRequiredViewAsType(source, R.id.skill_medal_title_tv, "field 'skillMedalTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    UserDetailDataFragment target = this.target;
    // A second call throws, because the first call already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chat_room_rc = null;
    target.vProgress = null;
    target.layoutProgress = null;
    target.seizeSeat = null;
    target.giftMedalImage = null;
    target.giftMedalTitleTv = null;
    target.authenticationMedalImage = null;
    target.authenticationMedalTitleTv = null;
    target.wealthMedalImage = null;
    target.wealthMedalTitleTv = null;
    target.charmMedalImage = null;
    target.charmMedalTitleTv = null;
    target.celebrateMedalImage = null;
    target.celebrateMedalTitleTv = null;
    target.skillMedalImage = null;
    target.skillMedalTitleTv = null;

    // Removing the listeners drops the anonymous listeners' reference to the fragment, so these
    // views no longer hold onto it.
    viewGiftMedal.setOnClickListener(null);
    viewGiftMedal = null;
    viewAuthenticationMedal.setOnClickListener(null);
    viewAuthenticationMedal = null;
    viewWealthMedal.setOnClickListener(null);
    viewWealthMedal = null;
    viewCharmMedal.setOnClickListener(null);
    viewCharmMedal = null;
    viewCelebrateMedal.setOnClickListener(null);
    viewCelebrateMedal = null;
    viewSkillMedal.setOnClickListener(null);
    viewSkillMedal = null;
  }
}
