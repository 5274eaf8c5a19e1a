/*
 * Reacts to connectivity broadcasts by classifying the active network and posting a NetworkEvent
 * on the default EventBus. The codes are -1 for no connection, 0 for Wi-Fi, and 1, 2 or 3 for
 * mobile subtypes grouped as 2G, 3G and LTE. A long toast warns the user whenever no network is
 * connected.
 */
package tv.cylenor.chengxing.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import de.greenrobot.event.EventBus;

import tv.cylenor.chengxing.events.NetworkEvent;

public class NetworkChangeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager cm=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		boolean connect=false;
		if(info!=null&&info.isConnected()){
			connect=true;
		} else {
			connect=false;
			Toast.makeText(context, "您的网络好像有问题，请检查网络设置", Toast.LENGTH_LONG).show();
		}
		// -1 also remains for connected networks that are neither Wi-Fi nor mobile, and for mobile
		// subtypes not listed below.
		int networkType=-1;
		if(connect){
			if (info.getType() == ConnectivityManager.TYPE_WIFI) {
				// 当前使用无线网络
				networkType = 0;

			} else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
				// 当前使用2G/3G/4G网络 1 2 4 7 11是2G网络 3 8 5 6 9 10 12 14 15是3G网络 13是4G网络。
				if (info.getSubtype() == TelephonyManager.NETWORK_TYPE_CDMA || info.getSubtype() == TelephonyManager.NETWORK_TYPE_EDGE
						|| info.getSubtype() == TelephonyManager.NETWORK_TYPE_GPRS || info.getSubtype() == TelephonyManager.NETWORK_TYPE_IDEN
						|| info.getSubtype() == TelephonyManager.NETWORK_TYPE_1xRTT) {
					networkType = 1;
				} else if (info.getSubtype() == TelephonyManager.NETWORK_TYPE_EVDO_A
						|| info.getSubtype() == TelephonyManager.NETWORK_TYPE_EVDO_0 || info.getSubtype() == TelephonyManager.NETWORK_TYPE_UMTS
						|| info.getSubtype() == TelephonyManager.NETWORK_TYPE_HSDPA || info.getSubtype() == TelephonyManager.NETWORK_TYPE_HSUPA
						|| info.getSubtype() == TelephonyManager.NETWORK_TYPE_HSPA || info.getSubtype() == TelephonyManager.NETWORK_TYPE_EVDO_B
						|| info.getSubtype() == TelephonyManager.NETWORK_TYPE_EHRPD || info.getSubtype() == TelephonyManager.NETWORK_TYPE_HSPAP) {
					networkType = 2;
				} else if (info.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE) {
					networkType = 3;
				}
			}
		}
		// Posted on every broadcast, disconnects included, so subscribers see -1 when the
		// connection drops.
		EventBus.getDefault().post(new NetworkEvent(networkType));
	}
}
