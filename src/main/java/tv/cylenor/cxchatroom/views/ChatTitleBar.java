/*
 * Provides the chat room's top bar: once inflated, it routes clicks on its back, full-screen and
 * attention image views to one click handler. Back finishes the hosting activity, and full-screen
 * toggles through the IChatRoom methods of the same context, so that context must be both a
 * CxChatRoomActivity and an IChatRoom. The attention view's selected state stands for the user's
 * subscription to the program. Server replies, setUserProgramRelation and getUserProgramRelation
 * all set that state. setChatRoomTitle supplies the programId that every subscription request
 * sends, so it should run before those requests.
 */
package tv.cylenor.cxchatroom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import tv.cylenor.cxchatroom.R;
import tv.cylenor.cxchatroom.activities.CxChatRoomActivity;
import tv.cylenor.cxchatroom.activities.IChatRoom;
import tv.cylenor.cxchatroom.bridge.EnvironmentBridge;
import tv.cylenor.cxchatroom.bridge.StartActivityBridge;
import tv.cylenor.cxchatroom.utils.Responses.BaseResponse;
import tv.cylenor.cxchatroom.utils.Responses.ProgramRelationInfo;
import tv.cylenor.cxchatroom.utils.httpapi.ChatRoomHttpApi;
import tv.cylenor.cxchatroom.utils.httpapi.RespHandler;

public class ChatTitleBar extends RelativeLayout implements View.OnClickListener{
    /**
     * Set by every constructor; click handling casts it to the hosting activity, and toasts use
     * it.
     */
    Context context;
    ImageView attention;
    private ImageView back;
    private ImageView fullScreen;
    private TextView title;
    private int programId;
    public ChatTitleBar(Context context) {
        super(context);
        this.context = context;
    }

    public ChatTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ChatTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Subscribes the current user to programId; only a reply whose msg is exactly "success"
     * selects the attention icon. A logic failure shows the server's message, and a transport
     * failure leaves the icon unchanged.
     */
    private void addUserProgram(){
        ChatRoomHttpApi.addUserProgram(EnvironmentBridge.getUserInfoBridge().getUserId(),programId,new RespHandler<BaseResponse>(BaseResponse.class) {
            @Override
            public void onSuccess(BaseResponse response) {
                if("success".equals(response.getMsg())){
                  attention.setSelected(true);
                }
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onLogicFailed(String retCode, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Called from onFinishInflate, because the child views exist only after inflation; looking
     * them up earlier would find nothing to attach listeners to.
     */
    private void initView() {
        back = (ImageView) findViewById(R.id.chat_iv_back);
        title = (TextView) findViewById(R.id.chat_room_title);
        fullScreen = (ImageView) findViewById(R.id.top_bar_fullscr);
        attention = (ImageView)findViewById(R.id.chat_iv_attention);
        back.setOnClickListener(this);
        fullScreen.setOnClickListener(this);
        attention.setOnClickListener(this);
    }

    /**
     * Mirrors addUserProgram: a "success" reply deselects the icon, and failures leave it as it
     * was.
     */
    private void removeUserProgram(){
        ChatRoomHttpApi.removeUserProgram(EnvironmentBridge.getUserInfoBridge().getUserId(), programId ,new RespHandler<BaseResponse>(BaseResponse.class) {
            @Override
            public void onSuccess(BaseResponse response) {
                if("success".equals(response.getMsg())){
                    attention.setSelected(false);
                }
            }

            @Override
            public void onFailed() {
            }

            @Override
            public void onLogicFailed(String retCode, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks the server for the current subscription; an isSubscribe of 1 selects the icon and any
     * other value deselects it. Both failure callbacks are empty, so the icon keeps its previous
     * state.
     */
    public void getUserProgramRelation(){
        // The raw RespHandler is built with ProgramRelationInfo.class, which is why onSuccess
        // casts its BaseResponse argument back to ProgramRelationInfo.
        ChatRoomHttpApi.getUserProgramRelation(EnvironmentBridge.getUserInfoBridge().getUserId(), programId, new RespHandler(ProgramRelationInfo.class) {

            @Override
            public void onLogicFailed(String retCode, String msg) {
            }

            @Override
            public void onSuccess(BaseResponse response) {
                ProgramRelationInfo info = (ProgramRelationInfo) response;
                if(info != null){
                    if(info.getData().getIsSubscribe() == 1){
                        attention.setSelected(true);
                    }else {
                        attention.setSelected(false);
                    }
                }
            }

            @Override
            public void onFailed() {
            }
        });
    }

    /**
     * Dispatches on the clicked view's id. For full-screen, the host's isInFullScreen decides
     * between backSmallScreen and fullSreen. For attention, a logged-in user toggles: a selected
     * icon means subscribed, so the click unsubscribes, otherwise it subscribes. A logged-out user
     * is sent to the login screen, and the state does not change.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.chat_iv_back){
            ((CxChatRoomActivity)context).finish();
        }else if(v.getId() == R.id.top_bar_fullscr){
            if(((IChatRoom)context).isInFullScreen()){
               ((IChatRoom)context).backSmallScreen();
            }else{
               ((IChatRoom)context).fullSreen();
            }
        }else if(v.getId() == R.id.chat_iv_attention){
            if(EnvironmentBridge.getUserInfoBridge().isLogin()){
                if(attention.isSelected()){
                    removeUserProgram();
                }else {
                    addUserProgram();
                }
            }else {
                EnvironmentBridge.getStartActivityBridge().startActivity(context, StartActivityBridge.ActivityType.LOGIN);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    /**
     * Until this runs, programId is 0, and every request from this bar sends that value.
     */
    public void setChatRoomTitle(String chatRoomTitle,int programId) {
        this.programId = programId;
        this.title.setText(chatRoomTitle);
    }

    /**
     * Only the value 1 counts as subscribed; 0, 2 or any other value deselects the icon.
     */
    public void setUserProgramRelation(int isSubscribe){
        if(isSubscribe == 1){
            attention.setSelected(true);
        }else {
            attention.setSelected(false);
        }
    }
}
