/*
 * Shows the fans ranking of the current program with three period tabs: day, week and month, held
 * in position as 0, 1 and 2. When inflation finishes, the views are bound and the day ranking is
 * requested. Tapping another tab updates position and fetches again. Each answer fills the list
 * through setData only if its tab is still the selected one.
 */
package tv.cylenor.cxchatroom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.cylenor.cxchatroom.R;
import tv.cylenor.cxchatroom.status.ChatRoomInfo;
import tv.cylenor.cxchatroom.utils.Responses.BaseResponse;
import tv.cylenor.cxchatroom.utils.Responses.FansListInfo;
import tv.cylenor.cxchatroom.utils.httpapi.ChatRoomHttpApi;
import tv.cylenor.cxchatroom.utils.httpapi.RespHandler;

public class FansView extends LinearLayout implements
        View.OnClickListener {
    private Context context;
    private TextView benchang;
    private TextView benzhou;
    private TextView benyue;
    private ListView listView;
    private FansAdapter fansAdapter;
    private List<FansListInfo.DataEntity.ListEntity> datas = new ArrayList<FansListInfo.DataEntity.ListEntity>();
    private FansListInfo fansListInfo;
    /**
     * Selected tab: 0 is day, 1 is week, 2 is month. It starts at 0, which matches the day tab
     * selected in initView.
     */
    private int position;

    /**
     * The constructors only keep the context. Child views are looked up in onFinishInflate, so
     * this view must come from a layout that contains the list and the three tabs.
     */
    public FansView(Context context) {
        super(context);
        this.context = context;
    }

    public FansView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FansView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    private void initView() {
        listView = (ListView) findViewById(R.id.fans_list);
        benchang = (TextView) findViewById(R.id.fans_chang);
        benzhou = (TextView) findViewById(R.id.fans_zhou);
        benyue = (TextView) findViewById(R.id.fans_yue);

        benchang.setOnClickListener(this);
        benzhou.setOnClickListener(this);
        benyue.setOnClickListener(this);
        benchang.setSelected(true);
        benyue.setSelected(false);
        benzhou.setSelected(false);

    }

    /**
     * A null answer leaves the current list as it is. Otherwise a new FansAdapter over the
     * answer's list replaces the old one.
     */
    final void setData(FansListInfo data) {
        if (data != null) {
            this.fansListInfo = data;
            datas = data.getData().getList();
            fansAdapter = new FansAdapter(context, datas);
            listView.setAdapter(fansAdapter);
        }
    }

    public void getData() {
        // Maps position to the rank type sent to the server. A position outside 0 to 2 would send
        // an empty type.
        String type = "";
        if (position == 0) {
            type = "day";
        } else if (position == 1) {
            type = "week";
        } else if (position == 2) {
            type = "month";
        }
        Log.d("======", "rankType===" + type + "");
        // Captures the tab at request time so each callback can compare it with position when the
        // answer arrives.
        final int requested = position;
        // Requests the ranking for the program id held in ChatRoomInfo and the chosen period.
        ChatRoomHttpApi.getFansList(ChatRoomInfo.getProgramId(), type, 50, new RespHandler(FansListInfo.class) {
            @Override
            public void onSuccess(BaseResponse response) {
                FansListInfo fansListInfo = (FansListInfo) response;
                // An answer for a tab left since is dropped.
                if (requested == position) {
                    setData(fansListInfo);
                }
            }

            // On a network or server failure the selected tab shows no rows rather than another
            // period's.
            @Override
            public void onFailed() {
                if (requested == position) listView.setAdapter(null);
            }

            @Override
            public void onLogicFailed(String statusCode, String errorMsg) {
                if (requested == position) listView.setAdapter(null);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Each tab updates the selection highlight on every tap but refetches only when position
        // changes, so tapping the active tab sends no request.
        if (v.getId() == R.id.fans_chang) {
            benchang.setSelected(true);
            benyue.setSelected(false);
            benzhou.setSelected(false);
            if (position != 0) {
                position = 0;
                getData();
            }
        } else if (v.getId() == R.id.fans_zhou) {
            benchang.setSelected(false);
            benyue.setSelected(false);
            benzhou.setSelected(true);
            if (position != 1) {
                position = 1;
                getData();
            }
        } else if (v.getId() == R.id.fans_yue) {
            benchang.setSelected(false);
            benyue.setSelected(true);
            benzhou.setSelected(false);
            if (position != 2) {
                position = 2;
                getData();
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
        getData();
    }
}
