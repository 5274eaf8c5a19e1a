package tv.cylenor.chengxing.share.social.auth;

import android.content.Context;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.WeiboAuthListener;

/**
 * Weibo login listener: a completed authorisation hands the SDK's bundle to handleAuthResult;
 * subclasses answer onCancel and onWeiboException themselves.
 */
public abstract class AbstractWeiboAuthListener implements WeiboAuthListener {

    protected Context context;

    public AbstractWeiboAuthListener(Context context) {
        this.context = context;
    }

    protected abstract void handleAuthResult(Bundle values);

    @Override
    public void onComplete(Bundle values) {
        handleAuthResult(values);
    }
}
