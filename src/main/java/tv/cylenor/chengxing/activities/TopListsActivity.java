/*
 * Shows a menu of leaderboard entries and opens the matching leaderboard screen when one is
 * tapped. onCreate inflates the layout and lets ButterKnife fill the view fields. It then
 * registers the activity itself as click listener on the three entries and makes the title bar's
 * back button finish the screen. onClick maps the tapped view's id to the target activity. The
 * public static strings hold the rank ids of each board group.
 */
package tv.cylenor.chengxing.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.views.TopTiltleView;

public class TopListsActivity extends BaseActivity implements View.OnClickListener{
    /**
     * The gift and peak groups each hold four comma-separated rank ids; the week and month ones
     * hold one id each.
     */
    public static String giftHotManRankIds = "10009,10010,10011,10012";
    public static String giftDaManRankIds = "10005,10006,10007,10008";
    public static String peakHotManRankIds = "10017,10018,10019,10020";
    public static String peakStarRankIds = "10013,10014,10015,10016";

    public static String popularityWeekRankId = "10021";
    public static String popularityMonthRankId = "10022";
    public static String celebrityWeekRankId = "10023";
    public static String celebrityMonthRankId = "10024";

    public static String redWeekRankId = "10025";
    public static String redMonthRankId = "10026";

    TopTiltleView topTiltleView;
    LinearLayout giftLayout;
    LinearLayout dfLayout;
    LinearLayout fyLayout;//风云排行榜
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.top_list_layout);
        // Must run after setContentView and before the fields are used; otherwise the listener
        // calls below hit null views.
        ButterKnife.inject(this);

        giftLayout.setOnClickListener(this);
        dfLayout.setOnClickListener(this);
        fyLayout.setOnClickListener(this);

        topTiltleView.setmListener(new TopTiltleView.ActionbarViewListener() {
            @Override
            public void onBackClick() {
                finish();
            }

        });
    }

    @Override
    public void onClick(View view) {
        // An id matching no case leaves the intent unused and starts nothing.
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.tl_gift:
                intent.setClass(this, GiftAndPeakedActivity.class);
                // The gift and dujia entries open the same screen and differ only by this title
                // type, 1 or 2.
                intent.putExtra("top_list_title_type", 1);
                startActivity(intent);
                break;
            case R.id.tl_dujia:
                intent.setClass(this, GiftAndPeakedActivity.class);
                intent.putExtra("top_list_title_type", 2);
                startActivity(intent);
                break;
            case R.id.tl_fengyun:
                // The fengyun entry opens its own screen with no extra.
                intent.setClass(this, FengYunActivity.class);
                startActivity(intent);
                break;
        }
    }

}
