/*
 * Searches anchors by keyword and lists the matching programs; tapping one enters that program's
 * chat room. The keyboard's search or done action calls HttpApi.searchAnchor. Its result replaces
 * the contents of the programs list, which the adapter shows, and toggles the empty view. Item
 * taps go through EnterRoomHelper, which opens CxChatRoomActivity on success.
 */
package tv.cylenor.chengxing.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.adapters.AttentionAdapter;
import tv.cylenor.chengxing.data.ProgramVo;
import tv.cylenor.chengxing.http.HttpApi;
import tv.cylenor.chengxing.http.ListJsonHttpResponseHandler;
import tv.cylenor.cxchatroom.activities.CxChatRoomActivity;
import tv.cylenor.cxchatroom.utils.EnterRoomCallback;
import tv.cylenor.cxchatroom.utils.EnterRoomHelper;

public class SearchActivity extends BaseActivity {
    ImageView icBack;
    TextView title;

    TextView emptyView;

    ImageView rightAction;

    EditText searchEdit;

    ListView listView;


    AttentionAdapter adapter;

    /**
     * The adapter is given this same list object, so results must be written into it rather than
     * into a new list for the adapter to see them.
     */
    List<ProgramVo> programs = new ArrayList<ProgramVo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must follow setContentView; the code below uses the injected views directly.
        ButterKnife.inject(this);
        title.setText("搜索");
        rightAction.setVisibility(View.GONE);
        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Both the search and done keys submit. The listener returns true for them,
                // consuming the action, and false for any other action so the default handling
                // applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE) {
                    String search = textView.getText().toString();
                    // Only zero-length text is rejected; whitespace-only text is not trimmed and
                    // is sent as the keyword.
                    if (TextUtils.isEmpty(search)) {
                        Toast.makeText(SearchActivity.this, "请先输入关键字",Toast.LENGTH_SHORT).show();
                    } else {
                        ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEdit.getWindowToken(),0);
                        // Every callback below dismisses this dialog.
                        showLoadingDialog();
                        HttpApi.searchAnchor(SearchActivity.this, search, new ListJsonHttpResponseHandler<ProgramVo>(ProgramVo.class) {
                            @Override
                            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String responseString) {
                                Log.d("","searchAnchor onFailure   "+statusCode + "  " + responseString);
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onLogicSuccess(String responseString, List<ProgramVo> listData) {
                                // clear plus addAll keeps the adapter's list object. A search
                                // returning 0 items empties the list and shows emptyView; 3 items
                                // hides it.
                                programs.clear();
                                programs.addAll(listData);
                                adapter.notifyDataSetChanged();
                                emptyView.setVisibility(programs.isEmpty() ? View.VISIBLE : View.GONE);
                                dismissLoadingDialog();
                            }
                            @Override
                            public void onLogicFail(int logicCode, String resCode, String responseBody, String reason) {
                                Log.d("","searchAnchor onLogicFail   "+resCode + "  " + reason);
                                dismissLoadingDialog();
                            }
                        });
                    }
                    return true;
                }
                return false;
            }
        });
        // The adapter is created after the editor listener is attached. That listener only reads
        // it once a search succeeds, after onCreate has finished.
        adapter = new AttentionAdapter(this, programs);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes programs directly, matching the adapter built from the same
                // list; the second argument is passed as null.
                new EnterRoomHelper().enterRoom(programs.get(position).getProgramId(), null, new EnterRoomCallback() {
                    @Override
                    public void onSuccess() {
                        // The chat room activity is started with no extras; onFailed below does
                        // nothing.
                        Intent intent = new Intent(SearchActivity.this, CxChatRoomActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed() {

                    }
                },SearchActivity.this);
            }
        });
    }
}
