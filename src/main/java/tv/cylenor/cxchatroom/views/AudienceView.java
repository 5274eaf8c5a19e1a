/*
 * Shows a chat room's audience in one ListView that switches between a viewer list and a manager
 * list, loaded over HTTP once the layout is inflated. onFinishInflate binds the views and starts
 * getAudiences, whose success callback passes the response to initData; that replaces both lists,
 * builds the adapter for the selected tab and works out the current user's identity into a static
 * field. Taps on the two tab labels swap the adapter, and taps on a row open a UserInfoPop whose
 * operate callback patches the cached rows after a kick, a mute change or an identity change.
 */
package tv.cylenor.cxchatroom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.cylenor.cxchatroom.R;
import tv.cylenor.cxchatroom.activities.CxChatRoomActivity;
import tv.cylenor.cxchatroom.bridge.EnvironmentBridge;
import tv.cylenor.cxchatroom.bridge.StartActivityBridge;
import tv.cylenor.cxchatroom.status.ChatRoomInfo;
import tv.cylenor.cxchatroom.utils.Responses.AudienceInfo;
import tv.cylenor.cxchatroom.utils.Responses.BaseResponse;
import tv.cylenor.cxchatroom.utils.Responses.ManagerEntity;
import tv.cylenor.cxchatroom.utils.httpapi.ChatRoomHttpApi;
import tv.cylenor.cxchatroom.utils.httpapi.RespHandler;

public class AudienceView extends LinearLayout implements View.OnClickListener {
    private TextView gztv, gltv;
    private ListView gzlistView;
    /**
     * Selected tab as read by initData and onClick: 0 for viewers, 1 for managers.
     */
    private int position;
    //自己的身份
    public static int identity = 80;

    Context context;
    List<ManagerEntity> managers = new ArrayList<ManagerEntity>();
    List<ManagerEntity> viewers = new ArrayList<ManagerEntity>();
    /**
     * Always holds whichever adapter is currently set on gzlistView, whether it is built over
     * viewers or managers.
     */
    AudienceAdapter gzAdapter;
    /**
     * Mirrors position and is set together with it in onClick; row clicks and the popup callback
     * read this one instead.
     */
    int index = 0;
    UserInfoPop userInfoPop;

    public AudienceView(Context context) {
        super(context);
        this.context = context;
    }

    public AudienceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public AudienceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * 获取自己的权限
     */
    private void getUserIdentity() {
        // The result goes into the static identity field, which is shared by every AudienceView
        // instance. It stays 80 when the user id is 0, when the viewer list is empty or when no
        // viewer row matches. Otherwise the loop copies the first matching row's identity and
        // returns, overwriting the 80 written for earlier rows.
        int userid = EnvironmentBridge.getUserInfoBridge().getUserId();
        if (userid != 0) {
            if (viewers == null || viewers.isEmpty()) {
                identity = 80;
            } else {
                for (ManagerEntity id : viewers) {
                    if (id.getUserId() == userid) {
                        identity = id.getIdentity();
                        return;
                    }
                    identity = 80;
                }
            }
        } else {
            identity = 80;
        }

    }

    /**
     * Requires context to be a CxChatRoomActivity, because that activity's tab title is updated
     * too. A null response is ignored. Both lists are replaced by the response's lists, so earlier
     * edits made by the popup callback are discarded.
     */
    final void initData(AudienceInfo audienceInfo) {
        if (audienceInfo != null) {
            gztv.setText("观众" + audienceInfo.getData().getTotal());
            ((CxChatRoomActivity) context).audienceTabText.setText("观众(" + audienceInfo.getData().getTotal() + ")");
            gltv.setText("管理" + audienceInfo.getData().getManager().size());
            viewers = audienceInfo.getData().getViewer();
            managers = audienceInfo.getData().getManager();
            if (position == 0) {
                // Only while the viewer tab is shown and the visitor total is nonzero, a
                // placeholder row of type 1 carrying that count is appended to viewers. Row clicks
                // skip type 1 rows.
                if(audienceInfo.getData().getVisitorTotal()!=0){
                    ManagerEntity managerEntity = new ManagerEntity();
                    managerEntity.setType(1);
                    managerEntity.setVisitorCount(audienceInfo.getData().getVisitorTotal());
                    viewers.add(managerEntity);
                }
                modifyGzApapter();
            } else {
                modifyGlApapter();
            }
            // Runs after viewers is replaced, so the match is made against the fresh list, which
            // may end with the placeholder row.
            getUserIdentity();//获取自己的身份
        }
    }

    private void initPop() {
        // Created once. Later calls keep the existing popup and its listener.
        if (userInfoPop == null) {
            userInfoPop = new UserInfoPop(context);
            userInfoPop.setOperateListener(new UserInfoPop.UserOperateListener() {
                @Override
                public void operate(ManagerEntity entity, String type) {
                    // Each branch finds the acted-on user by userId in viewers, patches only the
                    // first match and returns. When nothing matches, the list is left unchanged.
                    if(viewers==null||viewers.isEmpty())
                        return;
                    Log.d("===========", "============" + entity.getNickName() + "======type" + type);
                    int size = viewers.size();
                    //剔除
                    if (UserInfoPop.OPERATETYPE_KICK.equals(type)) {
                        for (int i = 0; i < size; i++) {
                            if (entity.getUserId() == viewers.get(i).getUserId()) {//为该用户时
                                // When the manager tab is showing, the entity is also removed from
                                // managers and a new adapter is built over it before gzAdapter is
                                // notified below.
                                if (index == 1) {//当前管理员界面
                                    managers.remove(entity);
                                    modifyGlApapter();
                                }
                                viewers.remove(i);
                                gzAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                        return;
                    }
                    //禁言或取消禁言
                    if (UserInfoPop.OPERATETYPE_MUTE.equals(type) || UserInfoPop.OPERATETYPE_CANCEL_MUTE.equals(type)) {
                        for (int i = 0; i < size; i++) {
                            if (entity.getUserId() == viewers.get(i).getUserId()) {//为该用户时
                                if (index == 1) {//当前管理员界面 (entity is the row of managers the popup shows)
                                    modifyGlApapter();
                                }
                                // Copies the new mute state from the popup's entity onto the
                                // cached viewer row.
                                viewers.get(i).setDisabledService(entity.getDisabledService());
                                gzAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                        return;
                    }
                    //更新身份
                    if (UserInfoPop.OPERATETYPE_CANCEL_GLOBAL_SJ.equals(type)) {
                        for (int i = 0; i < size; i++) {
                            if (entity.getUserId() == viewers.get(i).getUserId()) {//为该用户时
                                if (index == 1) {//当前管理员界面 (entity is the row of managers the popup shows)
                                    modifyGlApapter();
                                }
                                // Copies the changed identity from the popup's entity onto the
                                // cached viewer row.
                                viewers.get(i).setIdentity(entity.getIdentity());
                                gzAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                        return;
                    }
                }
            });
        }
    }


    private void initView() {
        gztv = (TextView) findViewById(R.id.gz_tv);
        gltv = (TextView) findViewById(R.id.gl_tv);
        gzlistView = (ListView) findViewById(R.id.audice_list);
        // The viewer tab starts selected, matching the initial position and index of 0.
        gztv.setSelected(true);
        gltv.setSelected(false);
        gztv.setOnClickListener(this);
        gltv.setOnClickListener(this);
        // The fetch starts before initPop runs; the response later writes to gztv, gltv and
        // gzlistView, which are already bound at this point.
        getAudiences();
        gzlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (index == 0) {
                    // The tapped position indexes the current tab's list. Type 1 rows are the
                    // visitor-count placeholder and open nothing. Logged-out users are sent to the
                    // login screen instead of the popup.
                    if (viewers == null || viewers.get(position).getType() == 1) {
                        return;
                    }
                    if (EnvironmentBridge.getUserInfoBridge().isLogin()) {
                        userInfoPop.showPop(viewers.get(position));
                    } else {
                        EnvironmentBridge.getStartActivityBridge().startActivity(context, StartActivityBridge.ActivityType.LOGIN);
                    }
                } else if (index == 1) {
                    if (managers == null || managers.get(position).getType() == 1) {
                        return;
                    }
                    if (EnvironmentBridge.getUserInfoBridge().isLogin()) {
                        userInfoPop.showPop(managers.get(position));
                    } else {
                        EnvironmentBridge.getStartActivityBridge().startActivity(context, StartActivityBridge.ActivityType.LOGIN);
                    }
                }
            }
        });
    }

    final void modifyGlApapter() {
        // Builds a fresh adapter over managers rather than notifying the old one, since the
        // ListView may currently be showing viewers.
        gzAdapter = new AudienceAdapter(context, managers);
        gzlistView.setAdapter(gzAdapter);
    }

    private void modifyGzApapter() {
        gzAdapter = new AudienceAdapter(context, viewers);
        gzlistView.setAdapter(gzAdapter);
    }


    /**
     * 获取观众
     */
    public void getAudiences() {
        // Requests the current program's audience with the arguments 0 and 50. Both failure
        // callbacks are empty, so on an error the lists keep their previous contents.
        ChatRoomHttpApi.getAudienceList(ChatRoomInfo.getProgramId(), 0, 50, new RespHandler(AudienceInfo.class) {
            @Override
            public void onLogicFailed(String errorCode, String message) {

            }

            @Override
            public void onFailed() {
            }

            @Override
            public void onSuccess(BaseResponse response) {
                AudienceInfo audienceInfo = (AudienceInfo) response;
                initData(audienceInfo);
            }
        });
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.gz_tv) {//观众列表
            gztv.setSelected(true);
            gltv.setSelected(false);
            // Rebuilds only when the tab actually changes, so repeated taps on the selected label
            // do nothing.
            if (position != 0) {
                position = 0;
                modifyGzApapter();
                index = 0;
            }
        } else if (viewId == R.id.gl_tv) {//管理列表
            gztv.setSelected(false);
            gltv.setSelected(true);
            if (position != 1) {
                position = 1;
                modifyGlApapter();
                index = 1;
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // initView comes first because it binds the views. The row click listener set there uses
        // userInfoPop, which initPop then creates.
        initView();
        initPop();
    }
}
