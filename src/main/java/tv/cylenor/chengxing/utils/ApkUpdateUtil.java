package tv.cylenor.chengxing.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import tv.cylenor.chengxing.http.HttpApi;

/**
 * The app's version from its package, and the update check against the server's current version
 * ({"versionCode":int,"versionName":String,"url":String}).
 */
public class ApkUpdateUtil {

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A newer server version brings up a dialog that opens its download URL. manual is true when
     * the user asked (About): only then does "up to date" or a failed check show a toast; the check
     * at start stays silent. The context must be an Activity, for the dialog.
     */
    public static void checkUpdate(final Context context, final boolean manual) {
        HttpApi.checkVersion(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (manual) {
                    Toast.makeText(context, "检查更新失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    if (json.optInt("code") != 200) {
                        onFailure(statusCode, headers, responseString, null);
                        return;
                    }
                    JSONObject data = json.getJSONObject("data");
                    if (data.getInt("versionCode") > getVersionCode(context)) {
                        showUpdateDialog(context, data.getString("versionName"), data.getString("url"));
                    } else if (manual) {
                        Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    onFailure(statusCode, headers, responseString, e);
                }
            }
        });
    }

    private static void showUpdateDialog(final Context context, String versionName, final String url) {
        new AlertDialog.Builder(context).setTitle("发现新版本").setMessage("新版本 " + versionName + "，是否立即更新？")
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                }).setNegativeButton("以后再说", null).show();
    }
}
