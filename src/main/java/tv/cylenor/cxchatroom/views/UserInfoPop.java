/*
 * Shows a full-screen popup card for one chat room user and lets the viewer act on that user.
 * showPop passes a ManagerEntity to setData, which fills in avatar, name, pretty number, level
 * icon and progress. setData then decides which action rows and toggles appear from the viewer's
 * static AudienceView.identity, the target's identity and the target's disabledService list.
 * onClick posts a gift event, hands chat to the hosting IChatRoom, or sends mute, kick or manager
 * requests through ChatRoomHttpApi, dismissing the popup right after sending. Each request carries
 * a static handler that, on success, updates the shared entity and reports to the
 * UserOperateListener.
 */
package tv.cylenor.cxchatroom.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import tv.cylenor.cxchatroom.R;
import tv.cylenor.cxchatroom.activities.IChatRoom;
import tv.cylenor.cxchatroom.bridge.EnvironmentBridge;
import tv.cylenor.cxchatroom.messages.events.SendGiftEvent;
import tv.cylenor.cxchatroom.status.ChatRoomInfo;
import tv.cylenor.cxchatroom.utils.LevelUtil;
import tv.cylenor.cxchatroom.utils.Responses.BaseResponse;
import tv.cylenor.cxchatroom.utils.Responses.ManagerEntity;
import tv.cylenor.cxchatroom.utils.httpapi.ChatRoomHttpApi;
import tv.cylenor.cxchatroom.utils.httpapi.RespHandler;
import tv.cylenor.cxresources.ResourceMap;

public class UserInfoPop extends PopupWindow implements View.OnClickListener {
    /**
     * Operation names sent to the server; userServerOperate derives the service code from whether
     * the name contains "GLOBAL".
     */
    public static String OPERATETYPE_MUTE = "MUTE";
    public static String OPERATETYPE_GLOBAL_MUTE = "GLOBAL_MUTE";
    public static String OPERATETYPE_KICK = "KICK";
    public static String OPERATETYPE_CANCEL_MUTE = "CANCEL_MUTE";
    public static String OPERATETYPE_CANCEL_GLOBAL_MUTE = "CANCEL_GLOBAL_MUTE";
    /**
     * Passed to both setManager and removeManager, and each handler acts only when its operateType
     * equals this value.
     */
    public static String OPERATETYPE_CANCEL_GLOBAL_SJ = "Sj";

    private View popView;
    LinearLayout popLayout;
    ImageView userHead;
    TextView userName;
    ImageView userLeve;
    TextView userLianhao;
    LinearLayout lianLayout;
    ProgressBar userPro;
    TextView userSendGift;
    TextView userSendPub;
    TextView userSendPri;
    TextView userJinyan;
    TextView userTc;
    TextView userSj;
    TextView usergoJy;
    TextView identity;
    View line1, line2;

    private LayoutInflater layoutInflater;
    ManagerEntity entity;
    /**
     * Room and global mute states of the shown user, rebuilt from disabledService on every setData
     * and read by onClick to choose mute or unmute.
     */
    private boolean isMute;
    private boolean isGlobalMute;
    Context context;
    UserOperateListener operateListener;
    /**
     * True when the next tap on the manager toggle should call setManager, false when it should
     * call removeManager.
     */
    boolean isSj;
    private LinearLayout layout2;
    private LinearLayout layout3;


    public UserInfoPop(Context context) {
        super(context);
        this.context = context;
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.setOutsideTouchable(false);
        this.setFocusable(true);
        // PopupWindow uses a non-null background to handle touches outside the popup and the back
        // key, so focusable plus this drawable lets back close it.
        this.setBackgroundDrawable(new BitmapDrawable());
        initView();

    }

    private void initView() {
        // Inflating with a null parent drops the root's layout params, so the size is set to
        // MATCH_PARENT in code and popLayout acts as a full-screen backdrop.
        popView = layoutInflater.inflate(R.layout.chatroom_userinfo_op_layout, null);
        this.setContentView(popView);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popLayout = (LinearLayout) popView.findViewById(R.id.pop_layout);
        userHead = (ImageView) popView.findViewById(R.id.user_head);
        userName = (TextView) popView.findViewById(R.id.userName);
        userLeve = (ImageView) popView.findViewById(R.id.user_leve);
        userLianhao = (TextView) popView.findViewById(R.id.user_lianghao);
        lianLayout = (LinearLayout) popView.findViewById(R.id.user_lianghao_layout);
        userPro = (ProgressBar) popView.findViewById(R.id.user_leve_pro);
        userSendGift = (TextView) popView.findViewById(R.id.user_send_gift);
        userSendPub = (TextView) popView.findViewById(R.id.user_send_pub);
        userSendPri = (TextView) popView.findViewById(R.id.user_send_pri);
        userJinyan = (TextView) popView.findViewById(R.id.user_op_jinyan);
        userTc = (TextView) popView.findViewById(R.id.user_op_tichu);
        userSj = (TextView) popView.findViewById(R.id.user_op_sj);
        usergoJy = (TextView) popView.findViewById(R.id.user_op_goba_jy);
        layout2 = (LinearLayout)popView.findViewById(R.id.layout_2);
        layout3 = (LinearLayout)popView.findViewById(R.id.layout_3);
        line1 = popView.findViewById(R.id.line_1);
        line2 = popView.findViewById(R.id.line_2);
        // Every clickable child routes to onClick, which tells them apart by view id.
        popLayout.setOnClickListener(this);
        userSendGift.setOnClickListener(this);
        userSendPub.setOnClickListener(this);
        userSendPri.setOnClickListener(this);
        userJinyan.setOnClickListener(this);
        userTc.setOnClickListener(this);
        userSj.setOnClickListener(this);
        usergoJy.setOnClickListener(this);
        identity = (TextView) popView.findViewById(R.id.identity);
    }

    /**
     * A null entity shows nothing; the context must be an Activity, and the card is centred over
     * the content view's root.
     */
    public void showPop(ManagerEntity entity) {
        if (null != entity) {
            setData(entity);
            this.showAtLocation(((Activity) context).findViewById(android.R.id.content).getRootView(), Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Branches that do not return end at the shared dismiss below; both chat branches and the
        // mute and manager branches dismiss early and return.
        int viewId = v.getId();
        if (viewId == R.id.pop_layout) {
            // tapping the backdrop only closes the popup
        } else if (viewId == R.id.user_send_gift) {
            // The gift request goes out as a bus event carrying the target's id and nick name; the
            // popup then closes at the shared dismiss.
            EventBus.getDefault().post(new SendGiftEvent(entity.getUserId(), entity.getNickName()));
        } else if (viewId == R.id.user_send_pub) {
            dismiss();
            ((IChatRoom) context).chatToUser(entity.getNickName(), entity.getUserId());
            return;
        } else if (viewId == R.id.user_send_pri) {
            dismiss();
            ((IChatRoom) context).privateChatToUser(entity.getNickName(), entity.getUserId());
            return;
        } else if (viewId == R.id.user_op_jinyan) {
            // Code 1 means cancel and code 2 means mute in UserOperateHandler; the current state
            // picks which request is sent.
            if (isMute) {
                userServerOperate(OPERATETYPE_CANCEL_MUTE, 1);
            } else {
                userServerOperate(OPERATETYPE_MUTE, 2);
            }
            dismiss();
            return;
        } else if (viewId == R.id.user_op_tichu) {
            // Code 3 makes UserOperateHandler report OPERATETYPE_KICK on success.
            userServerOperate(OPERATETYPE_KICK, 3);
        } else if (viewId == R.id.user_op_sj) {
            // isSj was set by setData from the target's identity, so the tap calls whichever of
            // setManager or removeManager reverses the current role.
            if (isSj) {
                setManager(OPERATETYPE_CANCEL_GLOBAL_SJ);
            } else {
                removeManager(OPERATETYPE_CANCEL_GLOBAL_SJ);
            }
            dismiss();
            return;
        } else if (viewId == R.id.user_op_goba_jy) {
            if (isGlobalMute) {
                userServerOperate(OPERATETYPE_CANCEL_GLOBAL_MUTE, 1);
            } else {
                userServerOperate(OPERATETYPE_GLOBAL_MUTE, 2);
            }
        } else {
            // Unknown view ids return without dismissing the popup.
            return;
        }
        dismiss();
    }

    private void userServerOperate(String operateType, int operateCode) {
        // Example: "GLOBAL_MUTE" contains "GLOBAL" so service is 2, while "MUTE" and "KICK" give
        // 1; the kick success branch never reads service.
        ChatRoomHttpApi.userServerOperate(ChatRoomInfo.getProgramId(), operateType, entity.getUserId(),
                entity.getNickName(),
                new UserOperateHandler(this, BaseResponse.class, operateCode, operateType.contains("GLOBAL") ? 2 : 1));
    }

    private void removeManager(String operateType) {
        ChatRoomHttpApi.removeManager(ChatRoomInfo.getProgramId(), entity.getUserId(),
                new RemoveManagerHandler(this, BaseResponse.class, operateType));
    }

    private void setManager(String operateType) {
        ChatRoomHttpApi.setManager(ChatRoomInfo.getProgramId(), entity.getUserId(),
                new SetManagerHandler(this, BaseResponse.class, operateType));
    }

    /**
     * Called with the entity about to be shown, and keeps it in this.entity for onClick, the
     * handlers and isNiubiUser.
     */
    private void setData(ManagerEntity entity) {
        if (null != entity) {
            this.entity = entity;
            // Debug text with the viewer's identity, the target's identity and isNiubiUser; it is
            // hidden right away.
            identity.setText(AudienceView.identity + "====to ===>:" + entity.getIdentity() + " ==niubi==>: " + isNiubiUser());
            identity.setVisibility(View.GONE);
            Picasso.with(context).load(entity.getAvatar()).transform(new CircleTransform()).into(userHead);
            userName.setText("" + entity.getNickName());
            // A pretty number of 0 hides its row; any other value is shown as digits.
            if (entity.getPrettyNum() == 0) {
                lianLayout.setVisibility(View.GONE);
            } else {
                lianLayout.setVisibility(View.VISIBLE);
                userLianhao.setText("" + entity.getPrettyNum());
            }
            // Needs the program detail loaded. The room's owner anchor gets ANCHOR_LEVEL with
            // GIFT_EXP, everyone else USER_LEVEL with USER_EXP. Only the first matching entries
            // are used. Without a match, the icon and progress stay empty.
            userLeve.setImageDrawable(null);
            userPro.setProgress(0);
            // Compares the target's id with the room owner's anchor id to pick the anchor or user
            // level track.
            if (entity.getUserId() == ChatRoomInfo.getProgramDetail().getData().getOwnerAnchor()
                    .getAnchorId()) {
                //如果是主播
                if (null != entity.getLevelList() && !entity.getLevelList().isEmpty()) {
                    for (ManagerEntity.LevelListEntity levelListEntity :
                            entity.getLevelList()) {
                        if ("ANCHOR_LEVEL".equals(levelListEntity.getLevelType())) {
                            userLeve.setImageResource(ResourceMap.getResourceMap().getAnchorLevelIconRes(levelListEntity.getLevelValue()));
                            if (null != levelListEntity.getExpList() && !levelListEntity.getExpList().isEmpty()) {
                                for (ManagerEntity.LevelListEntity.ExpListEntity expListEntity : levelListEntity.getExpList()) {
                                    if ("GIFT_EXP".equals(expListEntity.getExpType())) {
                                        userPro.setProgress(LevelUtil.getUserPro(expListEntity.getSjExpvalue(), expListEntity.getSjNeedExpValue()));
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
            } else {
                if (null != entity.getLevelList() && !entity.getLevelList().isEmpty()) {
                    for (ManagerEntity.LevelListEntity levelListEntity :
                            entity.getLevelList()) {
                        if ("USER_LEVEL".equals(levelListEntity.getLevelType())) {
                            userLeve.setImageResource(ResourceMap.getResourceMap().getUserLevelIconRes(levelListEntity.getLevelValue()));
                            if (null != levelListEntity.getExpList() && !levelListEntity.getExpList().isEmpty()) {
                                for (ManagerEntity.LevelListEntity.ExpListEntity expListEntity : levelListEntity.getExpList()) {
                                    if ("USER_EXP".equals(expListEntity.getExpType())) {
                                        userPro.setProgress(LevelUtil.getUserPro(expListEntity.getSjExpvalue(), expListEntity.getSjNeedExpValue()));
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
            }
            // The viewer's identity picks the rows: 70 and above hides both action rows, 40 shows
            // both, 10, 20 and 30 show only row 2, and 41 depends on the target. Any other value
            // leaves the rows as the last setData left them.
            if (AudienceView.identity >= 70) {
                layout2.setVisibility(View.GONE);
                layout3.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
            } else if (AudienceView.identity == 40) {
                layout2.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
            } else if (AudienceView.identity == 30 || AudienceView.identity == 20 || AudienceView.identity == 10) {
                layout2.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
            } else if (AudienceView.identity == 41) {
                // A viewer with identity 41 gets no actions on targets with identity 10, 20, 30 or
                // 40, or on targets isNiubiUser accepts.
                if (entity.getIdentity()==40||entity.getIdentity()==30||entity.getIdentity()==20||entity.getIdentity()==10||isNiubiUser()) {
                    layout2.setVisibility(View.GONE);
                    layout3.setVisibility(View.GONE);
                    line1.setVisibility(View.GONE);
                    line2.setVisibility(View.GONE);
                }else {
                    layout2.setVisibility(View.VISIBLE);
                    line1.setVisibility(View.VISIBLE);
                    layout3.setVisibility(View.GONE);
                    line2.setVisibility(View.GONE);
                }
            }
            // When the viewer opens their own card, every action row is hidden, whatever the
            // identity rules above chose.
            if (EnvironmentBridge.getUserInfoBridge().getUserId() == entity.getUserId()) {
                layout2.setVisibility(View.GONE);
                layout3.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
            }


            // The manager toggle is enabled only when the viewer's identity is 10, 20, 30 or 40
            // and the target's is 70 (promote, isSj true) or 41 (remove, isSj false); otherwise it
            // is greyed and disabled.
            if ((AudienceView.identity == 30 || AudienceView.identity == 40 || AudienceView.identity == 10 || AudienceView.identity == 20)) {
                if (entity.getIdentity() == 70) {
                    userSj.setText("升为房管");
                    userSj.setTextColor(context.getResources().getColor(R.color.opt_name_color));
                    isSj = true;
                    userSj.setEnabled(true);
                } else if (entity.getIdentity() == 41) {
                    userSj.setText("解除房管");
                    userSj.setTextColor(context.getResources().getColor(R.color.tab_red_font));
                    isSj = false;
                    userSj.setEnabled(true);
                } else {
                    userSj.setEnabled(false);
                    userSj.setText("升为房管");
                    userSj.setTextColor(context.getResources().getColor(R.color.divider_color));
                }
            } else {
                userSj.setEnabled(false);
                userSj.setText("升为房管");
                userSj.setTextColor(context.getResources().getColor(R.color.divider_color));
            }

            // The kick label and colour are reset on each call, since this popup instance is
            // reused for different users.
            userTc.setText("踢出15分钟");
            userTc.setTextColor(context.getResources().getColor(R.color.opt_name_color));
            // 1 is a room mute, 2 a global mute; each entry sets only its own toggle.
            isMute = false;
            isGlobalMute = false;
            userJinyan.setText("禁言10分钟");
            userJinyan.setSelected(false);
            userJinyan.setTextColor(context.getResources().getColor(R.color.opt_name_color));
            usergoJy.setText("全局禁言");
            usergoJy.setSelected(false);
            usergoJy.setTextColor(context.getResources().getColor(R.color.opt_name_color));
            // Values other than 1 and 2 are skipped, and a repeated value just sets the same state
            // again.
            if (null != entity.getDisabledService() && !entity.getDisabledService().isEmpty()) {
                for (int i = 0; i < entity.getDisabledService().size(); i++) {
                    if (entity.getDisabledService().get(i) == 2) {
                        //全局禁言
                        isGlobalMute = true;
                        usergoJy.setSelected(true);
                        usergoJy.setText("解除全局禁言");
                        usergoJy.setTextColor(context.getResources().getColor(R.color.tab_red_font));
                    } else if (entity.getDisabledService().get(i) == 1) {
                        isMute = true;
                        userJinyan.setSelected(true);
                        userJinyan.setText("解除禁言");
                        userJinyan.setTextColor(context.getResources().getColor(R.color.tab_red_font));
                    }
                }
            }

        } else {
            // A null entity closes the popup instead of showing stale data.
            dismiss();
        }
    }

    /**
     * True when the user has any ROYAL_LEVEL entry above 0, or any medal whose goods type is GUARD
     * or VIP; null or empty lists count as no match.
     */
    private boolean isNiubiUser() {
        if (null != entity.getLevelList() && !entity.getLevelList().isEmpty()) {
            for (ManagerEntity.LevelListEntity levelListEntity : entity.getLevelList()) {
                if ("ROYAL_LEVEL".equals(levelListEntity.getLevelType()) && levelListEntity.getLevelValue() > 0) {
                    return true;
                }
            }
        }
        if (null != entity.getMedal() && !entity.getMedal().isEmpty()) {
            for (ManagerEntity.MedalEntity medalEntity : entity.getMedal()) {
                if ("GUARD".equals(medalEntity.getGoodsType()) || "VIP".equals(medalEntity.getGoodsType())) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setOperateListener(UserOperateListener operateListener) {
        this.operateListener = operateListener;
    }

    /**
     * Handles mute, unmute and kick replies; operateType is the code from onClick (1 cancel, 2
     * mute, 3 kick).
     */
    static class UserOperateHandler extends RespHandler<BaseResponse> {
        final UserInfoPop pop;
        final int operateType;
        final int service; // the disabledService entry: 1 room mute, 2 global mute

        UserOperateHandler(UserInfoPop pop, Class clazz, int operateType, int service) {
            super(clazz);
            this.pop = pop;
            this.operateType = operateType;
            this.service = service;
        }

        @Override
        public void onSuccess(BaseResponse entity) {
            // With no listener set, a success changes nothing, including the entity's
            // disabledService list.
            if (this.pop.operateListener != null) {
                if (operateType == 3) {
                    this.pop.operateListener.operate(this.pop.entity, UserInfoPop.OPERATETYPE_KICK);
                } else if (operateType == 2) {
                    //禁言
                    List<Integer> list = new ArrayList<>(pop.entity.getDisabledService());
                    // The entry makes the next setData show that toggle's muted labels.
                    list.add(service);
                    pop.entity.setDisabledService(list);
                    this.pop.operateListener.operate(this.pop.entity, UserInfoPop.OPERATETYPE_MUTE);
                } else if (operateType == 1) {
                    //解除禁言
                    List<Integer> list = new ArrayList<>(pop.entity.getDisabledService());
                    // Integer.valueOf makes this remove by value: [1, 2] with service 2 becomes
                    // [1], where remove(2) would take index 2 and throw. Only the first matching
                    // entry is removed.
                    list.remove(Integer.valueOf(service));
                    pop.entity.setDisabledService(list);
                    // Room and global unmutes both report OPERATETYPE_CANCEL_MUTE, and mutes both
                    // report OPERATETYPE_MUTE; the listener tells them apart from the updated
                    // disabledService list.
                    this.pop.operateListener.operate(this.pop.entity, UserInfoPop.OPERATETYPE_CANCEL_MUTE);
                }
            }
        }

        @Override
        public void onLogicFailed(String code, String msg) {
            // Shows the server's message for a rejected operation; the popup has already closed.
            Toast.makeText(this.pop.context, msg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailed() {
        }
    }

    /**
     * On a successful setManager, flips the local toggle state and sets the target's identity to
     * 41 so the next setData offers removal.
     */
    static class SetManagerHandler extends RespHandler<BaseResponse> {
        final UserInfoPop pop;
        final String operateType;

        SetManagerHandler(UserInfoPop pop, Class clazz, String operateType) {
            super(clazz);
            this.pop = pop;
            this.operateType = operateType;
        }

        @Override
        public void onSuccess(BaseResponse entity) {
            // These toggle changes apply even without a listener, but the identity is updated only
            // when a listener is set.
            pop.userSj.setSelected(true);
            pop.isSj = false;
            if (pop.operateListener != null) {
                if (UserInfoPop.OPERATETYPE_CANCEL_GLOBAL_SJ.equals(operateType)) {
                    pop.entity.setIdentity(41);
                    pop.operateListener.operate(pop.entity, UserInfoPop.OPERATETYPE_CANCEL_GLOBAL_SJ);
                }
            }
        }

        @Override
        public void onLogicFailed(String code, String msg) {
            Toast.makeText(pop.context, msg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailed() {
        }
    }

    /**
     * Mirror of SetManagerHandler for the removeManager response.
     */
    static class RemoveManagerHandler extends RespHandler<BaseResponse> {
        final UserInfoPop pop;
        final String operateType;

        RemoveManagerHandler(UserInfoPop pop, Class clazz, String operateType) {
            super(clazz);
            this.pop = pop;
            this.operateType = operateType;
        }

        @Override
        public void onSuccess(BaseResponse entity) {
            this.pop.userSj.setSelected(false);
            // isSj true again means a later tap on this toggle would call setManager.
            this.pop.isSj = true;
            if (this.pop.operateListener != null) {
                if (UserInfoPop.OPERATETYPE_CANCEL_GLOBAL_SJ.equals(this.operateType)) {
                    // Identity 70 makes the next setData show the promote label with isSj true.
                    this.pop.entity.setIdentity(70);
                    this.pop.operateListener.operate(this.pop.entity, UserInfoPop.OPERATETYPE_CANCEL_GLOBAL_SJ);
                }
            }
        }

        @Override
        public void onLogicFailed(String code, String msg) {
            Toast.makeText(this.pop.context, msg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailed() {
        }
    }

    /**
     * Receives the updated entity and one of OPERATETYPE_KICK, OPERATETYPE_MUTE,
     * OPERATETYPE_CANCEL_MUTE or OPERATETYPE_CANCEL_GLOBAL_SJ after a successful server reply.
     */
    public interface UserOperateListener {
        void operate(ManagerEntity entity, String operateType);
    }
}
