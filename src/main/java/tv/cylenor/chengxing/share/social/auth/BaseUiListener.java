package tv.cylenor.chengxing.share.social.auth;

import android.content.Context;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * QQ login listener: a completed login hands the SDK's JSON answer (access_token, openid,
 * expires_in) to handleResult; cancel and error show a toast.
 */
public abstract class BaseUiListener implements IUiListener {

    protected Context context;

    public BaseUiListener(Context context) {
        this.context = context;
    }

    protected abstract void handleResult(Object response);

    @Override
    public void onComplete(Object response) {
        handleResult(response);
    }

    @Override
    public void onError(UiError e) {
        Toast.makeText(context, "授权异常 : " + e.errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {
        Toast.makeText(context, "取消授权登录", Toast.LENGTH_SHORT).show();
    }
}
