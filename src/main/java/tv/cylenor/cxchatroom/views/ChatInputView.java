/*
 * Chat input panel that inflates its own layout and sends text through the host's
 * IChatRoomPresenter. The host context must implement IChatRoom; it supplies the presenter and
 * handles keyboard, tab and target-selection requests. A private/public CheckBox drives the
 * presenter's ChatToStatus. The separate private button and changToPri and changToPub all act
 * through that box, so its listener is the one place the chat type changes. The emoji panel and
 * the soft keyboard are toggled so that only one of them is shown at a time.
 */
package tv.cylenor.cxchatroom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.cylenor.cxchatroom.R;
import tv.cylenor.cxchatroom.activities.IChatRoom;
import tv.cylenor.cxchatroom.presenters.ChatToStatus;
import tv.cylenor.cxchatroom.presenters.IChatRoomPresenter;
import tv.cylenor.cxchatroom.status.ChatRoomInfo;

public class ChatInputView extends LinearLayout {
    Context mContext;

    EmojiView face_view;
    private View chat_select_to_view;
    CheckBox pri_checkbox;
    TextView chat_to_nick_textview;
    private Button send_btn;
    private View input_root;
    EditText chat_edit;
    private View pri_chat_btn;
    private ImageView face_btn;
    /**
     * The field initializer runs after the LinearLayout constructor, so getResources() is already
     * usable here.
     */
    private String faceTxtList[] = getResources().getStringArray(R.array.default_smiley_texts);
    IChatRoomPresenter chatRoomPresenter;


    public ChatInputView(Context context) {
        super(context);
        init(context);
    }

    public ChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflation must come before the findViewById calls, because the children exist only once the
     * layout is attached to this view. The cast to IChatRoom throws ClassCastException if the host
     * does not implement it.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chatroom_input_layout, this, true);
        chatRoomPresenter  = ((IChatRoom)context).getPresenter();
        face_view = (EmojiView) findViewById(R.id.face_view);
        face_btn = (ImageView) findViewById(R.id.face_btn);
        chat_select_to_view = findViewById(R.id.chat_select_to_view);
        chat_to_nick_textview = (TextView) findViewById(R.id.chat_to_nick_textview);
        pri_checkbox = (CheckBox) findViewById(R.id.check_private_img);
        send_btn = (Button) findViewById(R.id.send_btn);
        chat_edit = (EditText) findViewById(R.id.chat_edit);
        pri_chat_btn = findViewById(R.id.pri_chat_btn);
        input_root = findViewById(R.id.input_root);
        chat_edit.requestFocus();
        initRootView();
        setupInputText();
        setupChatTo();
        setUpPriCheckBox();
        setUpPriBtn();

        // Emoji taps append their text at the end of the input, not at the cursor.
        face_view.setOnEmojiClick(new EmojiView.onEmojiClick() {
            @Override
            public void onClick(String str) {
                chat_edit.append(str);
            }
        });
    }

    private void initRootView() {
        // An empty listener makes the root clickable, so taps on the panel background are consumed
        // here instead of reaching views behind it.
        input_root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void setUpPriBtn() {
        pri_chat_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the checkbox instead of setting the chat type directly; the checkbox
                // listener does the rest.
                if (pri_checkbox.isChecked()) {
                    changToPub();
                } else {
                    changToPri();
                }
            }
        });
    }

    private void setUpPriCheckBox() {

        pri_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    // When the target user's uid is 0, the target is switched to the actor and the
                    // label shows the program owner's nickname before the chat goes private.
                    if (chatRoomPresenter.getChatToStatus().getToUser().getUid() == 0) {
                        chatRoomPresenter.getChatToStatus().setToActor();
                        chat_to_nick_textview.setText(ChatRoomInfo.getProgramDetail().getData().getOwnerAnchor().getNickname());
                    }

                    chatRoomPresenter.getChatToStatus().setChatType(ChatToStatus.ChatType.PRIVATE_CHAT);
                    ((IChatRoom) mContext).setToPriTab();
                } else {
                    // Going public keeps the current target user; only the chat type and the tab
                    // change.
                    chatRoomPresenter.getChatToStatus().setChatType(ChatToStatus.ChatType.PUBLIC_CHAT);
                    ((IChatRoom) mContext).setToPubTab();
                }
            }
        });
    }

    private void setupChatTo() {
        chat_select_to_view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((IChatRoom) mContext).popUpSelectTo();

            }
        });
    }

    private void setupInputText() {
        send_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = chat_edit.getText().toString();
                // Only empty text is blocked, so whitespace-only messages are sent as typed. The
                // field is cleared before sendMessage receives the string.
                if (message != null && !message.equals("")) {
                    chat_edit.setText("");
                    chatRoomPresenter.sendMessage(message);
                }
                // The panel closes on every tap, including when there was nothing to send.
                ChatInputView.this.setVisibility(GONE);
                face_view.setVisibility(GONE);
                ((IChatRoom) mContext).closeKeyboard();
                ((IChatRoom) mContext).goneDummyView();

            }
        });

        face_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Showing the emoji panel hides the keyboard, and hiding the panel brings the
                // keyboard back.
                if (face_view.getVisibility() == GONE) {
                    face_view.setVisibility(VISIBLE);
                    ((IChatRoom) mContext).closeKeyboard();
                } else {
                    face_view.setVisibility(GONE);
                    ((IChatRoom) mContext).popKeyboard();
                }

            }
        });

        chat_edit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                face_view.setVisibility(GONE);
                ((IChatRoom) mContext).popKeyboard();
            }
        });
    }

    public void changToPri() {
        // setChecked fires the listener only when the state changes, so calling this while already
        // private does nothing further.
        pri_checkbox.setChecked(true);
    }

    public void changToPub() {
        pri_checkbox.setChecked(false);
    }

    public EditText getChatEdit() {
        return chat_edit;
    }

    public View getChat_select_to_view() {
        return chat_select_to_view;
    }

    public TextView getChat_to_nick_textview() {
        return chat_to_nick_textview;
    }

    public void goneEmo() {
        face_view.setVisibility(GONE);
    }

    public boolean isEmoVisiable() {
        return face_view.getVisibility() == VISIBLE;
    }
}
