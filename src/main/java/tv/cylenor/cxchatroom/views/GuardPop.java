/*
 * Shows a bottom-anchored popup with the room owner's avatar, nickname, public notice and anchor
 * level progress, all read from ChatRoomInfo.getProgramDetail(). It can also show a horizontal
 * list of guard entries. The constructor inflates and configures the popup once. Each showPop call
 * re-reads the owner data, shows or hides the guard list, and opens the popup only if it is not
 * already visible. popDismiss closes it only when showing.
 */
package tv.cylenor.cxchatroom.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import it.sephiroth.android.library.widget.HListView;

import java.util.List;

import tv.cylenor.cxchatroom.R;
import tv.cylenor.cxchatroom.status.ChatRoomInfo;
import tv.cylenor.cxchatroom.utils.LevelUtil;
import tv.cylenor.cxchatroom.utils.Responses.GuardInfo;
import tv.cylenor.cxchatroom.utils.Responses.ProgramDetail;

public class GuardPop extends PopupWindow {

    private Context context;
    private ImageView line;
    private View locationView;
    private View infoPopLayout;
    private LayoutInflater layoutInflater;
    private HListView horizontalListView;
    private TextView name;
    private ImageView head;
    private ProgressBar progressBar;
    private TextView description;
    private TextView leftLeve;
    private TextView rightLeve;

    /**
     * The flags set here are overridden by initView, which runs last; the final popup is not
     * focusable and is outside-touchable.
     */
    public GuardPop(Context context, View locationView) {
        super(context);
        this.context = context;
        this.locationView = locationView;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setOutsideTouchable(false);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        initView();
    }

    private void initView() {
        infoPopLayout = layoutInflater.inflate(R.layout.chat_popinfo_layout, null);
        setContentView(infoPopLayout);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Non-focusable and outside-touchable with a background set means a tap outside the popup
        // dismisses it, while the window behind keeps input focus.
        setFocusable(false);
        setOutsideTouchable(true);
        setTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        // Opening and closing use the pop_anim_style animation.
        setAnimationStyle(R.style.pop_anim_style);
        line = (ImageView) infoPopLayout.findViewById(R.id.line);
        horizontalListView = (HListView) infoPopLayout.findViewById(R.id.horizontalListView);
        head = (ImageView) infoPopLayout.findViewById(R.id.head);
        name = (TextView) infoPopLayout.findViewById(R.id.star_name);
        leftLeve = (TextView) infoPopLayout.findViewById(R.id.left_lv);
        rightLeve = (TextView) infoPopLayout.findViewById(R.id.right_lv);
        progressBar = (ProgressBar) infoPopLayout.findViewById(R.id.pro);
        description = (TextView) infoPopLayout.findViewById(R.id.show_description);
    }

    private void setUserInfo() {
        // When no program detail is available, every field keeps whatever an earlier call put
        // there.
        ProgramDetail programDetail = ChatRoomInfo.getProgramDetail();
        if (programDetail != null) {
            // The avatar is passed through CircleTransform before Picasso loads it into the head
            // view.
            Picasso.with(context).load(programDetail.getData().getOwnerAnchor().getAvatar()).transform(new CircleTransform()).into(head);
            name.setText("" + programDetail.getData().getOwnerAnchor().getNickname());
            description.setText("" + programDetail.getData().getPubNotice());
            List<ProgramDetail.ProgramDetailLevelListItem> levelListItems = programDetail.getData().getOwnerAnchor().getLevelList();
            if (levelListItems != null && !levelListItems.isEmpty()) {
                // only the first anchor level entry and its first popularity entry are shown
                for (ProgramDetail.ProgramDetailLevelListItem plit : levelListItems) {
                    if ("ANCHOR_LEVEL".equals(plit.getLevelType())) {
                        // The left label shows the current level and the right label the next one;
                        // a level value of 7 gives Lv7 and Lv8.
                        leftLeve.setText("Lv" + plit.getLevelValue());
                        rightLeve.setText("Lv" + (plit.getLevelValue() + 1));
                        if (plit.getExpList() != null && !plit.getExpList().isEmpty()) {
                            for (ProgramDetail.ProgramDetailExpListItem pdt : plit.getExpList()) {
                                if ("POP_EXP".equals(pdt.getExpType())) {
                                    // The experience values of the first POP_EXP entry go through
                                    // LevelUtil.getUserPro, and its result becomes the progress
                                    // bar value.
                                    progressBar.setProgress(LevelUtil.getUserPro(pdt.getSjExpvalue(), pdt.getSjNeedExpValue()));
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    public void popDismiss() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void showPop(List<GuardInfo> guardInfoList) {
        // Owner info is refreshed on every call, so a popup already on screen also shows current
        // data.
        setUserInfo();
        // With no guards, both the list and its divider line are hidden, so the popup shows only
        // the owner section.
        if (guardInfoList != null && !guardInfoList.isEmpty()) {
            horizontalListView.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            ShouHuAdapter sAdapter = new ShouHuAdapter(context, guardInfoList);
            horizontalListView.setAdapter(sAdapter);
        } else {
            horizontalListView.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        // Calling again while visible only refreshes content; showAtLocation is skipped so the
        // window is not added twice.
        if (!isShowing()) {
            // BOTTOM gravity with zero offsets pins the popup to the bottom of the window;
            // locationView only supplies the window to attach to.
            showAtLocation(locationView, Gravity.BOTTOM, 0, 0);
        }
    }
}
