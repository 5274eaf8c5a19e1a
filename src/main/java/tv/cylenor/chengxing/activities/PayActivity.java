/*
 * Shows the recharge options for one payment channel and starts a payment for the option the user
 * taps. onCreate reads the channel from the "channel_vo" intent extra, fetches that channel's rule
 * list and fills a RecyclerView through the inner PayAdapter. Each row click requests an order for
 * the rule at that position, and the order token is handed to Alipay, UnionPay or WeChat depending
 * on the channel flag. The Alipay result returns through handler and the pay_result extra through
 * onActivityResult. ruleLists, rules, channelVo and channelId are shared by onCreate, the network
 * callbacks and the adapter.
 */
package tv.cylenor.chengxing.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.squareup.picasso.Picasso;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.adapters.OnItemClickListener;
import tv.cylenor.chengxing.alipay.PayResult;
import tv.cylenor.chengxing.data.OrderVo;
import tv.cylenor.chengxing.data.PayChannelVo;
import tv.cylenor.chengxing.data.PayRuleListVo;
import tv.cylenor.chengxing.data.PayRuleVo;
import tv.cylenor.chengxing.data.WxPayReqVo;
import tv.cylenor.chengxing.http.HttpApi;
import tv.cylenor.chengxing.http.ListJsonHttpResponseHandler;
import tv.cylenor.chengxing.http.ObjectJsonHttpResponseHandler;
import tv.cylenor.chengxing.manager.UserInfoManager;
import tv.cylenor.chengxing.utils.AppUtil;

public class PayActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are package-private because PayActivity$$ViewInjector assigns them directly.
     * They stay null until ButterKnife.inject runs in onCreate.
     */
    ImageView icBack;
    TextView title;
    TextView wealth;
    ImageView icPay;
    RecyclerView recyclerView;

    PayAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;

    /**
     * ruleLists holds the server response and rules holds the first entry's rule list, and the
     * adapter reads both. rules starts as an empty list, so the list shows no rows until the
     * response arrives.
     */
    List<PayRuleListVo> ruleLists = new ArrayList<PayRuleListVo>();
    List<PayRuleVo> rules = new ArrayList<PayRuleVo>();

    private int reserved1 = 0;
    private int reserved2 = 0;
    PayChannelVo channelVo;

    /**
     * channelId stays 0 unless the intent carried a channel, and item clicks do nothing while it
     * is 0.
     */
    int channelId = 0;
    private final String unionPayMode = "00";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // This must run after setContentView and before any view field is read, because it is what
        // fills icBack, title, wealth, icPay and recyclerView.
        ButterKnife.inject(this);

        // The same app id string goes to the factory and to registerApp. wxApi is used later only
        // in the WeChat branch of the item click.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        icBack.setOnClickListener(this);
        wealth.setText(AppUtil.formatNumber(UserInfoManager.getCoin()));

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // Clicks arrive here with the adapter position. That position indexes rules, the same list
        // the adapter counts its rows from.
        adapter = new PayAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // channelId is only set inside the channelVo null check below, so a non-zero value
                // here also means channelVo is set when its flag is read.
                if (channelId != 0) {
                    showLoadingDialog();
                    // The request returns one order per click. Its token is passed on as an order
                    // string for Alipay, as a plain string for UnionPay, or parsed as JSON for
                    // WeChat.
                    HttpApi.getRechargeOrder(PayActivity.this, channelId, rules.get(position).getRuleId(), new ObjectJsonHttpResponseHandler(OrderVo.class) {
                        @Override
                        public void onLogicSuccess(String msg, Object obj) {
                            OrderVo data = (OrderVo) obj;
                            Log.d("", "getRechargeOrder onSuccess   ");
                            // The dialog is closed before branching, so it is dismissed even when
                            // data is null and nothing else happens.
                            dismissLoadingDialog();
                            if (data != null) {
                                Log.d("", "token received");

                                // A flag that matches neither "AlipayMobile" nor "UnionpayMobile",
                                // null included, falls through to the WeChat branch.
                                if (TextUtils.equals(channelVo.getChannelFlag(), "AlipayMobile")) {
                                    final String orderInfo = data.getToken();
                                    // The payment call runs on a new thread. Its result string
                                    // comes back through handler tagged SDK_PAY_FLAG, so the
                                    // result toast is shown on the thread that owns handler.
                                    Runnable payRunnable = new Runnable() {

                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(PayActivity.this);
                                            String result = alipay.pay(orderInfo);

                                            Message msg = new Message();
                                            msg.what = SDK_PAY_FLAG;
                                            msg.obj = result;
                                            handler.sendMessage(msg);
                                        }
                                    };

                                    // 必须异步调用
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();

                                } else if (TextUtils.equals(channelVo.getChannelFlag(), "UnionpayMobile")) {
                                    final PayActivity activity = PayActivity.this;
                                    // The token is passed with unionPayMode. Only the return
                                    // values 2 and -1 get handling here, and any other value leads
                                    // to no further action in this method.
                                    int ret = UPPayAssistEx.startPay(activity, null, null, data.getToken() , unionPayMode);
                                    if( ret == 2 || ret == -1 ) {
                                        // 未安装银联(需要更新)
                                        Log.e("unionPay", " plugin not found or need upgrade!!!");
                                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                        builder.setTitle("\u63d0\u793a");
                                        builder.setMessage("\u5b8c\u6210\u8d2d\u4e70\u9700\u8981\u5b89\u88c5\u94f6\u8054\u652f\u4ed8\u63a7\u4ef6\uff0c\u662f\u5426\u5b89\u88c5\uff1f");
                                        // The negative button calls UPPayAssistEx.installUPPayPlugin(activity). The
                                        // positive one only closes the dialog.
                                        builder.setNegativeButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                UPPayAssistEx.installUPPayPlugin(activity);
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.setPositiveButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.create().show();
                                    }

                                } else {
                                    // Both checks must pass; otherwise only a toast is shown and
                                    // no request is sent.
                                    if (wxApi.isWXAppInstalled() && wxApi.isWXAppSupportAPI()) {
                                        // The token is parsed as JSON into WxPayReqVo and copied
                                        // field by field into a new PayReq. timeStamp goes through
                                        // String.valueOf because PayReq takes it as a string.
                                        WxPayReqVo vo = JSON.parseObject(data.getToken(), WxPayReqVo.class);
                                        PayReq req = new PayReq();
                                        req.appId = vo.getAppId();
                                        req.partnerId = vo.getPartnerId();
                                        req.prepayId = vo.getPrepayId();
                                        req.packageValue = vo.getPackageValue();
                                        req.nonceStr = vo.getNonceStr();
                                        req.timeStamp = String.valueOf(vo.getTimeStamp());
                                        req.sign = vo.getSign();
                                        wxApi.sendReq(req);
                                    } else {
                                        Toast.makeText(PayActivity.this, "\u8bf7\u5148\u5b89\u88c5\u6216\u5347\u7ea7\u5fae\u4fe1\u5ba2\u6237\u7aef", Toast.LENGTH_SHORT).show();
                                    }
                                }

                            }
                        }

                        // Both failure callbacks only log and close the loading dialog. The user
                        // sees no message and can tap a row again.
                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, String msg) {
                            Log.d("", "getRechargeOrder onFailure     statusCode:" + statusCode + "  " + msg);
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onLogicFail(int errno, String errmsg, String uimsg, String msg) {
                            Log.d("", "getRechargeOrder onLogicFail   status:" + errno + "  " + msg);
                            dismissLoadingDialog();
                        }
                    });
                }
            }
        });
        recyclerView.setAdapter(adapter);

        // The channel is read after the adapter is attached. If the extra is missing, title, icon
        // and rules stay untouched and channelId stays 0, so the list remains empty and inert.
        channelVo = (PayChannelVo) getIntent().getSerializableExtra("channel_vo");

        if (channelVo != null) {

            title.setText(channelVo.getChannelName());
            // Picasso loads the icon only when a picture URL is present; otherwise icPay is left
            // as it is.
            if (!TextUtils.isEmpty(channelVo.getPic())) {
                Picasso.with(PayActivity.this).load(channelVo.getPic()).into(icPay);
            }

            channelId = channelVo.getChannelId();
            // Each of the three callbacks below closes this dialog.
            showLoadingDialog();
            HttpApi.getRuleList(PayActivity.this, channelId, new ListJsonHttpResponseHandler<PayRuleListVo>(PayRuleListVo.class) {
                @Override
                public void onLogicSuccess(String msg, List<PayRuleListVo> list) {
                    Log.d("", "getRuleList onSuccess   ");
                    // ruleLists is replaced even by a null or empty response, but rules changes
                    // only when a first entry exists. Only that first entry's rules are ever
                    // shown.
                    ruleLists = list;
                    if (ruleLists != null && !ruleLists.isEmpty()) {
                        rules = ruleLists.get(0).getRuleList();
                        adapter.notifyDataSetChanged();
                    }
                    dismissLoadingDialog();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, String msg) {
                    Log.d("", "getRuleList onFailure     statusCode:" + statusCode + "  " + msg);
                    dismissLoadingDialog();
                }

                @Override
                public void onLogicFail(int errno, String errmsg, String uimsg, String msg) {
                    Log.d("", "getRuleList onLogicFail   status:" + errno + "  " + msg);
                    dismissLoadingDialog();
                }
            });
        }


    }

    StringBuffer messageBuffer = new StringBuffer();

    @Override
    protected void onActivityResult(int resultCode, int resultValue, final Intent data) {
        if (data == null) {
            return;
        }
        /*
         * 支付控件返回字符串: success、fail、cancel 分别代表支付成功，支付失败，支付取消 
         */
        String str = data.getExtras().getString("pay_result");
        String msg = "";
        if( str.equalsIgnoreCase("success")){
            msg = "\u652f\u4ed8\u6210\u529f\uff01";
        }else if(str.equalsIgnoreCase("fail")){
            msg = "\u652f\u4ed8\u5931\u8d25\uff01";
        }else if(str.equalsIgnoreCase("cancel")){
            msg = "\u7528\u6237\u53d6\u6d88\u4e86\u652f\u4ed8";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("\u652f\u4ed8\u7ed3\u679c\u901a\u77e5");
        builder.setMessage(msg);
        builder.setInverseBackgroundForced(true);
        builder.setNegativeButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * SDK_PAY_FLAG tags the Alipay result sent from the pay thread. SDK_CHECK_FLAG selects the
     * second handler case.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    IWXAPI wxApi = null;
    PayReq wxPayReq = new PayReq();

    /**
     * The handler is created while the activity is constructed, so it binds to that thread's
     * looper and handleMessage runs there. That is what lets the pay thread trigger toasts safely.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult parses the raw result string, and only its status is used. A null
                    // status matches neither literal and ends in the last toast.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(PayActivity.this, "\u652f\u4ed8\u6210\u529f", Toast.LENGTH_SHORT).show();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(PayActivity.this, "\u652f\u4ed8\u7ed3\u679c\u786e\u8ba4\u4e2d", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(PayActivity.this, "\u652f\u4ed8\u5931\u8d25", Toast.LENGTH_SHORT).show();

                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    // msg.obj is concatenated as is, so a null obj shows as "null".
                    Toast.makeText(PayActivity.this, "\u68c0\u67e5\u7ed3\u679c\u4e3a\uff1a" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    @Override
    public void onClick(View view) {
        // Only icBack is given this listener in onCreate, so ic_back is the only id handled.
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
        }
    }

    /**
     * This is an inner class, so it reads the activity's rules and ruleLists fields directly. Rows
     * reflect whatever those fields point to when notifyDataSetChanged is called.
     */
    class PayAdapter extends RecyclerView.Adapter {

        OnItemClickListener listener;

        public PayAdapter(OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            // The row count comes from rules, while onBindViewHolder also checks ruleLists
            // separately.
            return rules.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            ViewHolder holder = (ViewHolder) viewHolder;
            // When ruleLists is null or empty, the row is left unbound and keeps whatever text and
            // listener it last had.
            if (ruleLists == null || ruleLists.isEmpty()) {
                return;
            }

            // The unit starts as one literal and switches to a second literal only when the first
            // rule list's name equals that same second literal. The chosen text is shown next to
            // the amount.
            String unit = "\u5143";
            if (TextUtils.equals(ruleLists.get(0).getName(), "\u7f8e\u5143")) {
                unit = "\u7f8e\u5143";
            }

            if (rules != null && !rules.isEmpty()) {
                PayRuleVo vo = rules.get(position);
                holder.chengCoin.setText(AppUtil.formatNumber(Double.valueOf(vo.getChengCount())) + "\u6a59\u5e01");
                // rechargeCount is divided by 100 as a float: 600 becomes 6.0 and 1999 becomes
                // 19.99. The concatenation with "" prints Float.toString of the result.
                float amount = vo.getRechargeCount() / 100.0F;
                holder.payCount.setText("" + amount);
                holder.unit.setText(unit);
                // Each bind sets a new listener, replacing the one from the row's previous
                // position. position is the value captured at bind time.
                holder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onItemClick(position);
                        }
                    }
                });
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false so RecyclerView adds the row itself, while the row still gets
            // layout params from the parent.
            View v = LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.item_pay, viewGroup, false);
            return new ViewHolder(v);
        }

        /**
         * The four fields are package-private so the injector can assign them. The constructor's
         * ButterKnife.inject fills them from the item_pay row before any bind.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView payCount;
            TextView chengCoin;
            TextView unit;
            RelativeLayout container;

            ViewHolder(View view) {
                super(view);
                ButterKnife.inject(this, view);

            }
        }

    }


}
