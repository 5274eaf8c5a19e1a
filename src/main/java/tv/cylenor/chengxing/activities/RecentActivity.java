/*
 * Lists the programs the signed-in user recently watched and opens a program's chat room when its
 * row is tapped. onCreate binds views, attaches an AttentionAdapter over the programs list, then
 * reads the locally saved watch records and picks the one whose uid matches the user. That
 * record's string is sent to the server, and the returned programs replace the list contents
 * before the adapter is notified. With no records, no matching record or an empty record string,
 * the empty view is shown and no request is made.
 */
package tv.cylenor.chengxing.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.adapters.AttentionAdapter;
import tv.cylenor.chengxing.data.ProgramVo;
import tv.cylenor.chengxing.data.WatchRecordVo;
import tv.cylenor.chengxing.http.HttpApi;
import tv.cylenor.chengxing.http.ListJsonHttpResponseHandler;
import tv.cylenor.chengxing.manager.UserInfoManager;
import tv.cylenor.chengxing.utils.AppUtil;
import tv.cylenor.cxchatroom.activities.CxChatRoomActivity;
import tv.cylenor.cxchatroom.utils.EnterRoomCallback;
import tv.cylenor.cxchatroom.utils.EnterRoomHelper;

public class RecentActivity extends BaseActivity {

    // Views are bound by RecentActivity$$ViewInjector
    ImageView icBack;
    TextView title;
    ListView listView;
    ImageView rightAction;
    TextView emptyView;

    AttentionAdapter adapter;

    /**
     * Passed to the adapter and only ever changed in place, never reassigned.
     */
    List<ProgramVo> programs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent);
        ButterKnife.inject(this);
        rightAction.setVisibility(View.GONE);
        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText("最近观看");
        adapter = new AttentionAdapter(this, programs);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EnterRoomHelper helper = new EnterRoomHelper();
                // position indexes programs directly; on success the chat room activity starts
                // with no extras, and on failure nothing happens.
                helper.enterRoom(programs.get(position).getProgramId(), null, new EnterRoomCallback() {
                    @Override
                    public void onSuccess() {
                        Intent intent = new Intent(RecentActivity.this, CxChatRoomActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed() {

                    }
                }, RecentActivity.this);
            }
        });
        List<WatchRecordVo> records = AppUtil.loadWatchRecords(this);
        if (records != null && !records.isEmpty()) {
            String recordStr = "";
            for (int i = 0; i < records.size(); i++) {
                // The first record with the user's uid wins: with records for uid 5 then uid 7 and
                // user 7, the second record's string is used and any later record for 7 is
                // ignored.
                if (records.get(i).getUid() == UserInfoManager.getUserId()) {
                    recordStr = records.get(i).getRecord();
                    break;
                }
            }
            // Covers both no matching record and a match with an empty string; the early return
            // skips the request.
            if (TextUtils.isEmpty(recordStr)) {
                emptyView.setVisibility(View.VISIBLE);
                return;
            }
            emptyView.setVisibility(View.GONE);
            // The record string goes to the server unchanged as the id list.
            HttpApi.getProgramsByIds(this, recordStr, new ListJsonHttpResponseHandler<ProgramVo>(ProgramVo.class) {
                @Override
                public void onLogicSuccess(String response, List<ProgramVo> data) {
                    programs.clear();
                    // An empty response leaves the list empty, yet the empty view stays hidden
                    // because it was hidden before the request.
                    programs.addAll(data);
                    adapter.notifyDataSetChanged();
                    dismissLoadingDialog();
                }

                @Override
                public void onLogicFail(int status, String statusCode, String responseBody, String message) {
                    Log.d("", "getProgramsByIds onLogicFail   " + statusCode + "  " + message);
                    dismissLoadingDialog();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, String response) {
                    Log.d("", "getProgramsByIds onFailure   " + statusCode + "  " + response);
                    dismissLoadingDialog();
                }
            });
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
