/*
 * Fetches customer-service contacts, grouped by type, from the server and shows them as one flat
 * list. On the first successful response, buildKufuList flattens the groups into KufuInfo items
 * and gives each one a combined type and name label, and the result backs the ListView's adapter.
 */
package tv.cylenor.chengxing.activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.adapters.KefuAdapter;
import tv.cylenor.chengxing.data.Kefu;
import tv.cylenor.chengxing.data.KufuInfo;
import tv.cylenor.chengxing.http.HttpApi;
import tv.cylenor.chengxing.http.ListJsonHttpResponseHandler;
import tv.cylenor.chengxing.views.TopTiltleView;

public class KefuActivity extends Activity {
	ListView listView;
	TopTiltleView titleView;
	KefuAdapter adapter;

	/**
	 * Holds the groups from the latest successful response; it is cleared and refilled on each
	 * success.
	 */
	List<Kefu> kefuList = new ArrayList<Kefu>();

	/**
	 * 将kufu按type分类后的inflatelist，转换为item为kufuinfo的list
	 */
	static List<KufuInfo> buildKufuList(List<Kefu> kefus) {
		// Null or empty input gives an empty list. Groups whose list is null or empty add nothing.
		// Each KufuInfo is changed in place: a group with type name "T" and a contact named "C"
		// gives the label "T-C". Items keep the order of their groups and, within a group, their
		// own order.
		List<KufuInfo> kufuInfos = new ArrayList<KufuInfo>();
		if (kefus == null || kefus.isEmpty())
			return kufuInfos;
		for (Kefu kefu : kefus) {
			if (kefu.getList() != null && !kefu.getList().isEmpty()) {
				for (KufuInfo info : kefu.getList()) {
					info.setTypeAndName(kefu.getTypeName() + "-" + info.getContactName());
					kufuInfos.add(info);
				}
			}
		}
		return kufuInfos;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kefu);
		listView = (ListView) findViewById(R.id.list);
		titleView = (TopTiltleView) findViewById(R.id.topTiltleView);
		titleView.setmListener(new TopTiltleView.ActionbarViewListener() {

			@Override
			public void onBackClick() {
				finish();
			}
		});
		HttpApi.getKefu(new ListJsonHttpResponseHandler<Kefu>(Kefu.class) {

			@Override
			public void onFailure(int statusCode, org.apache.http.Header[] headers, Throwable throwable, String rawJsonData) {

			}

			@Override
			public void onLogicFail(int errorCode, String code, String rawJsonData, String message) {
			}

			@Override
			public void onLogicSuccess(String rawJsonData, List<Kefu> responseInfo) {
				// A null or empty response leaves kefuList empty.
				kefuList.clear();
				Log.d("kefu", "====>:" + rawJsonData);
				if (responseInfo != null && !responseInfo.isEmpty()) {
					kefuList.addAll(responseInfo);

				}
				// The adapter is created only on the first success and is given the flattened list
				// built at that moment; later successes only call notifyDataSetChanged.
				if (adapter == null) {
					adapter = new KefuAdapter(KefuActivity.this, buildKufuList(kefuList));
					listView.setAdapter(adapter);
				} else {
					adapter.notifyDataSetChanged();

				}
			}
		});
	}
}
