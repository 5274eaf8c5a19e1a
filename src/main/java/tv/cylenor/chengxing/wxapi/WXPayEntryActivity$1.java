package tv.cylenor.chengxing.wxapi;

import android.content.DialogInterface;

class WXPayEntryActivity$1 implements DialogInterface.OnClickListener {
    final WXPayEntryActivity activity;

    WXPayEntryActivity$1(WXPayEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
