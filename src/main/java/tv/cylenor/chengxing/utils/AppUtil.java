/*
 * Static helpers for the app's screens: toasts, Picasso image loading, the guest check, a hashed
 * device id, number and time formatting, dp to pixel conversion, and a per-user watch history. The
 * history is one JSON array stored under WATCH_RECORDS in the preferences from SettingUtil.
 * saveWatchRecord reads it through loadWatchRecords, updates the current user's entry and writes
 * the whole array back.
 */
package tv.cylenor.chengxing.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tv.cylenor.chengxing.data.WatchRecordVo;
import tv.cylenor.chengxing.manager.UserInfoManager;
import tv.cylenor.chengxing.utils.sp.SettingUtil;

public class AppUtil {
	private static final String WATCH_RECORDS = "watch_records";

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Loads url into view, with defaultRes when the load fails. An empty url, which Picasso refuses,
	 * shows defaultRes too, in place of whatever a recycled view still shows.
	 */
	public static void loadPicture(Context context, String url, int defaultRes, ImageView view) {
		if (TextUtils.isEmpty(url)) {
			Picasso.with(context).load(defaultRes).into(view);
		} else {
			Picasso.with(context).load(url).error(defaultRes).into(view);
		}
	}

	public static boolean isGuest() {
		return !UserInfoManager.isLogin();
	}

	/** MD5 of the device's ANDROID_ID, null when the device has none. */
	public static String getDeviceId(Context context) {
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return androidId == null ? null : MD5Util.md5(androidId);
	}

	public static String formatNumber(double number) {
		// Groups thousands and keeps at most two decimals: 1234567.891 gives "1,234,567.89" and
		// 5.0 gives "5". The separators follow the default locale.
		return new DecimalFormat("#,##0.##").format(number);
	}

	public static int dipToPx(Context context, int dp) {
		// Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, plus 0.5 gives 5.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static String formatRelativeTime(long millis) {
		// Counts whole minutes elapsed, truncated: 90 minutes gives "1小时前" and 1500 gives "1天前". A
		// time in the future counts as under one minute.
		long minutes = (System.currentTimeMillis() - millis) / 60000;
		if (minutes < 1) {
			return "刚刚";
		} else if (minutes < 60) {
			return minutes + "分钟前";
		} else if (minutes < 24 * 60) {
			return minutes / 60 + "小时前";
		}
		return minutes / (24 * 60) + "天前";
	}

	/** One record per uid: its program ids joined by commas, the latest first. */
	public static List<WatchRecordVo> loadWatchRecords(Context context) {
		return JSON.parseArray(SettingUtil.getPrefs().getString(WATCH_RECORDS, null), WatchRecordVo.class);
	}

	public static void saveWatchRecord(Context context, int programId) {
		List<WatchRecordVo> records = loadWatchRecords(context);
		if (records == null) {
			records = new ArrayList<WatchRecordVo>();
		}
		WatchRecordVo mine = null;
		// The loop does not stop at the first match, so if the uid appears twice, the last entry
		// is the one updated.
		for (WatchRecordVo record : records) {
			if (record.getUid() == UserInfoManager.getUserId()) {
				mine = record;
			}
		}
		if (mine == null) {
			mine = new WatchRecordVo();
			mine.setUid(UserInfoManager.getUserId());
			records.add(mine);
		}
		List<String> ids = new ArrayList<String>();
		if (!TextUtils.isEmpty(mine.getRecord())) {
			ids.addAll(Arrays.asList(mine.getRecord().split(",")));
		}
		// Removing the id before inserting it at the front keeps it once and moves it first:
		// "5,3,9" with 3 becomes "3,5,9". The list has no length cap.
		ids.remove(String.valueOf(programId));
		ids.add(0, String.valueOf(programId));
		mine.setRecord(TextUtils.join(",", ids));
		SettingUtil.getEditor().putString(WATCH_RECORDS, JSON.toJSONString(records)).commit();
	}
}
