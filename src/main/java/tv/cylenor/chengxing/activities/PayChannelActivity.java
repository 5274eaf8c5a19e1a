/*
 * Shows a top-up screen with the user's coin balance and one tappable row per pay channel fetched
 * from the server. onCreate binds views, fills the header and balance, shows a loading dialog and
 * starts the request. The success handler refills the channels list and adds a row per entry to
 * channelBox. Tapping a row opens PayActivity with that channel. Every outcome (success, logic
 * failure or transport failure) dismisses the loading dialog.
 */
package tv.cylenor.chengxing.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.data.PayChannelVo;
import tv.cylenor.chengxing.http.HttpApi;
import tv.cylenor.chengxing.http.ListJsonHttpResponseHandler;
import tv.cylenor.chengxing.manager.UserInfoManager;
import tv.cylenor.chengxing.utils.AppUtil;

public class PayChannelActivity extends BaseActivity {


    // Views are bound by PayChannelActivity$$ViewInjector
    ImageView icBack;
    TextView title;
    ImageView rightAction;
    LinearLayout channelBox;
    TextView wealth;

    /**
     * Holds the last received channel list, replaced wholesale on each success.
     */
    List<PayChannelVo> channels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_channel);
        // Must follow setContentView, since the injector looks the views up in the inflated layout
        // and the listeners below need the fields non-null.
        ButterKnife.inject(this);
        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText("充值");
        rightAction.setVisibility(View.GONE);

        // The balance comes from cached user info rather than from this request, so it shows
        // before the channel list loads.
        wealth.setText(AppUtil.formatNumber(UserInfoManager.getCoin()));

        showLoadingDialog();
        HttpApi.getPayChannel(this, new ListJsonHttpResponseHandler<PayChannelVo>(PayChannelVo.class) {
            @Override
            public void onLogicSuccess(String response, List<PayChannelVo> data) {
                Log.d("", "getPayChannel onSuccess   ");
                // Clearing then copying makes channels match the latest response; an empty
                // response adds no rows.
                channels.clear();
                channels.addAll(data);
                for (int i = 0; i < channels.size(); i++) {
                    // Final so each row's click listener captures its own channel rather than the
                    // loop index.
                    final PayChannelVo vo = channels.get(i);
                    RelativeLayout channelLayout = new RelativeLayout(PayChannelActivity.this);
                    channelLayout.setBackgroundResource(R.drawable.bg_top_nav);
                    ImageView imageView = new ImageView(PayChannelActivity.this);
                    int w = AppUtil.dipToPx(PayChannelActivity.this, 100);
                    int h = AppUtil.dipToPx(PayChannelActivity.this, 25);
                    // Picasso loads the picture asynchronously, resized and center-cropped to a
                    // 100 by 25 dip box so every logo gets the same size.
                    Picasso.with(PayChannelActivity.this).load(vo.getPic()).resize(w, h).centerCrop().into(imageView);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    // These margins are raw pixels, while the gap between rows below is converted
                    // from 20 dip.
                    lp.topMargin = 40;
                    lp.bottomMargin = 40;
                    channelLayout.addView(imageView, lp);

                    channelLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(PayChannelActivity.this, PayActivity.class);
                            // The whole PayChannelVo is put under the key channel_vo, so it must
                            // be a type an Intent extra can carry.
                            intent.putExtra("channel_vo", vo);
                            startActivity(intent);
                        }
                    });
                    LinearLayout.LayoutParams childLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    childLp.bottomMargin = AppUtil.dipToPx(PayChannelActivity.this, 20);
                    channelBox.addView(channelLayout, childLp);
                }

                dismissLoadingDialog();
            }

            @Override
            public void onLogicFail(int status, String statusCode, String replyMsg, String response) {
                Log.d("", "getPayChannel onLogicFail   status:" + status + "  " + response);
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String response) {
                Log.d("", "getPayChannel onFailure     statusCode:" + statusCode + "  " + response);
                dismissLoadingDialog();
            }
        });
    }
}
