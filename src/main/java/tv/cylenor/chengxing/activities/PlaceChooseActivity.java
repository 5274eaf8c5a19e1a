package tv.cylenor.chengxing.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;

import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.data.CityUnit;
import tv.cylenor.chengxing.data.Province;
import tv.cylenor.chengxing.http.HttpApi;
import tv.cylenor.chengxing.http.NodataJsonHttpResponseHandler;
import tv.cylenor.chengxing.manager.UserInfoManager;
import tv.cylenor.chengxing.utils.place.PlacePraser;

/**
 * Picks a place in two steps from the places.json asset: a province, then one of its cities. The
 * pick is sent to the server (modifyUserInfo) and then returns RESULT_OK with the String extras
 * "province" and "city"; back from the city list returns to the provinces.
 */
public class PlaceChooseActivity extends BaseActivity {

    private List<Province> provinces;
    /**
     * The province whose cities are listed, or null while the provinces are listed.
     */
    private Province province;
    private TextView titleText;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_choose);
        titleText = (TextView) findViewById(R.id.place_title);
        listView = (ListView) findViewById(R.id.place_list);
        provinces = PlacePraser.loadPlaces(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (province == null) {
                    showCities(provinces.get(position));
                } else {
                    sendPlace(province.getProvince(), province.getCity().get(position).getCity());
                }
            }
        });
        showProvinces();
    }

    /**
     * Sends the place with the stored gender and intro, as the gender and intro changes do; only
     * once the server has it does the pick go back to the caller.
     */
    private void sendPlace(final String provinceName, final String cityName) {
        HttpApi.modifyUserInfo(UserInfoManager.getGender(), provinceName, cityName, UserInfoManager.getIntroduce(),
                new NodataJsonHttpResponseHandler() {
                    @Override
                    public void onLogicSuccess(String rawJsonData) {
                        Intent result = new Intent();
                        result.putExtra("province", provinceName);
                        result.putExtra("city", cityName);
                        setResult(RESULT_OK, result);
                        finish();
                    }

                    @Override
                    public void onLogicFail(int status, String code, String rawJsonData, String msg) {
                        showToast(R.string.profile_edit_modify_failed);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData) {
                        showToast(R.string.profile_edit_modify_failed);
                    }
                });
    }

    private void showProvinces() {
        province = null;
        List<String> names = new ArrayList<String>();
        for (Province p : provinces) {
            names.add(p.getProvince());
        }
        titleText.setText("选择省份");
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
    }

    private void showCities(Province chosen) {
        province = chosen;
        List<String> names = new ArrayList<String>();
        for (CityUnit city : chosen.getCity()) {
            names.add(city.getCity());
        }
        titleText.setText(chosen.getProvince());
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onBackPressed() {
        if (province != null) {
            showProvinces();
        } else {
            super.onBackPressed();
        }
    }
}
