package tv.cylenor.cxchatroom.presenters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.wire.ByteString;
import com.squareup.wire.Wire;

import de.greenrobot.event.EventBus;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tv.cylenor.cxchatroom.R;
import tv.cylenor.cxchatroom.activities.IChatRoom;
import tv.cylenor.cxchatroom.messages.events.BroadCastEvent;
import tv.cylenor.cxchatroom.messages.events.NormalGiftEvent;
import tv.cylenor.cxchatroom.messages.events.StarGiftEvent;
import tv.cylenor.cxchatroom.messages.events.StartPlayEvent;
import tv.cylenor.cxchatroom.messages.events.StopPlayEvent;
import tv.cylenor.cxchatroom.messages.events.TexturePackerEvent;
import tv.cylenor.cxchatroom.messages.events.UpdateExpEvent;
import tv.cylenor.cxchatroom.messages.events.UpdatePriChatEvent;
import tv.cylenor.cxchatroom.messages.events.UpdatePubChatEvent;
import tv.cylenor.cxchatroom.messages.parser.CxJsonParserImpl;
import tv.cylenor.cxchatroom.messages.parser.ICxJsonParse;
import tv.cylenor.cxchatroom.messages.parser.strAvg;
import tv.cylenor.cxchatroom.messages.parser.msgActions.Actions;
import tv.cylenor.cxchatroom.messages.parser.msgActions.AnimAction;
import tv.cylenor.cxchatroom.messages.parser.msgActions.BroadcastAction;
import tv.cylenor.cxchatroom.messages.parser.msgActions.ChatAction;
import tv.cylenor.cxchatroom.messages.parser.msgActions.ExpAction;
import tv.cylenor.cxchatroom.messages.parser.msgActions.GiftAction;
import tv.cylenor.cxchatroom.messages.parser.msgActions.PrivateChatAction;
import tv.cylenor.cxchatroom.messages.parser.msgActions.RmManagerAction;
import tv.cylenor.cxchatroom.messages.parser.msgActions.RunWayAction;
import tv.cylenor.cxchatroom.messages.parser.msgActions.SetManagerAction;
import tv.cylenor.cxchatroom.messages.parser.msgActions.StartPlayAction;
import tv.cylenor.cxchatroom.messages.parser.msgActions.StopPlayAction;
import tv.cylenor.cxchatroom.messages.parser.msgActions.WelComeAction;
import tv.cylenor.cxchatroom.messages.parser.msgActions.ZhongjiangAction;
import tv.cylenor.cxchatroom.messages.parser.optActions.JieJinAction;
import tv.cylenor.cxchatroom.messages.parser.optActions.JinYanAction;
import tv.cylenor.cxchatroom.messages.parser.optActions.KickAction;
import tv.cylenor.cxchatroom.messages.parser.optActions.OptAction;
import tv.cylenor.cxchatroom.status.ChatRoomInfo;
import tv.cylenor.cxchatroom.utils.Responses.CheckEnterRoom;
import tv.cylenor.cxchatroom.utils.Responses.EnterUserInfo;
import tv.cylenor.cxchatroom.utils.Responses.GuardInfo;
import tv.cylenor.cxchatroom.utils.SmileyParser;
import tv.cylenor.cxchatroom.views.PriChatAdapter;
import tv.cylenor.cxresources.ResourceMap;

/**
 * Drives the room: video, chat targets, guards and the chat connection.
 *
 * Chat connection: TCP to serverDomain:dataPort of the first roomServerList entry that
 * checkEnterRoom returned. Each frame is a 4-byte big-endian length and a Wire-encoded strAvg;
 * strs[0] is the type word, strs[1..] its arguments (UTF-8).
 * To the server:
 *   JOIN token                              first frame
 *   PUB_CHAT toUserId toNickname text       public chat (toUserId 0 = everyone)
 *   PRI_CHAT toUserId toNickname text       private chat
 * From the server, with the JSON body as strs[1]:
 *   PUB_CHAT, PRI_CHAT (ChatCommonJson), GIFT, ANIM, RUNWAY, BROADCAST, EXP, WELCOME,
 *   SET_MANAGER, RM_MANAGER, ZHONGJIANG, START_PLAY, STOP_PLAY (no body)
 * and the operations, as userId (target) nickname (operator) content (target nickname):
 *   JINYAN, JIEJIN, KICK
 */
public class ChatRoomPresenterImpl implements IChatRoomPresenter {

	private static final String TAG = "ChatRoomPresenter";

	private static final Charset UTF8 = Charset.forName("UTF-8");

	private IChatRoom chatRoom;

	private ChatToStatus chatToStatus;

	private List<GuardInfo> guards;

	private final ICxJsonParse parser = new CxJsonParserImpl();

	private final Map<String, Actions> actions = new HashMap<String, Actions>();

	private final Map<String, OptAction> optActions = new HashMap<String, OptAction>();

	private final ChatAction chatAction = new ChatAction();

	private final PrivateChatAction privateChatAction = new PrivateChatAction();

	// Connecting, joining and sending run in order on this thread, off the main thread.
	private final ExecutorService sender = Executors.newSingleThreadExecutor();

	private volatile Socket socket;

	private volatile DataOutputStream out;

	private volatile boolean closed;

	/**
	 * Runs before the activity's views exist, so it touches none.
	 */
	public ChatRoomPresenterImpl(IChatRoom chatRoom) {
		this.chatRoom = chatRoom;
		chatToStatus = new ChatToStatus(chatRoom);
		actions.put("GIFT", new GiftAction());
		actions.put("ANIM", new AnimAction());
		actions.put("RUNWAY", new RunWayAction());
		actions.put("BROADCAST", new BroadcastAction());
		actions.put("EXP", new ExpAction());
		actions.put("WELCOME", new WelComeAction());
		actions.put("SET_MANAGER", new SetManagerAction());
		actions.put("RM_MANAGER", new RmManagerAction());
		actions.put("ZHONGJIANG", new ZhongjiangAction());
		actions.put("START_PLAY", new StartPlayAction());
		actions.put("STOP_PLAY", new StopPlayAction());
		optActions.put("JINYAN", new JinYanAction());
		optActions.put("JIEJIN", new JieJinAction());
		optActions.put("KICK", new KickAction());
	}

	/**
	 * Plays the program's streams with the connecting picture up; no stream shows the no-show
	 * picture.
	 */
	@Override
	public void setupVideo() {
		List<String> streamUrls = ChatRoomInfo.getProgramDetail().getData().getStreamUrls();
		if (streamUrls == null || streamUrls.isEmpty()) {
			chatRoom.setShowConnectingPic(false);
			chatRoom.setShowNoShowPic(true);
			return;
		}
		chatRoom.setShowNoShowPic(false);
		chatRoom.setShowConnectingPic(true);
		chatRoom.startPlayVideo(streamUrls);
	}

	@Override
	public void setupConnection() {
		final CheckEnterRoom.CheckEnterData data = ChatRoomInfo.getCheckEnterData();
		if (data == null || data.getRoomServerList() == null || data.getRoomServerList().isEmpty()) {
			return;
		}
		final CheckEnterRoom.RoomServerListItem server = data.getRoomServerList().get(0);
		sender.execute(new Runnable() {
			@Override
			public void run() {
				try {
					final Socket s = new Socket(server.getServerDomain(), server.getDataPort());
					socket = s;
					if (closed) {
						s.close();
						return;
					}
					out = new DataOutputStream(s.getOutputStream());
					writeFrame("JOIN", data.getToken());
					new Thread(new Runnable() {
						@Override
						public void run() {
							readFrames(s);
						}
					}, "cx-chat-read").start();
				} catch (IOException e) {
					Log.w(TAG, "chat connection failed", e);
				}
			}
		});
	}

	/**
	 * Chat lines render smileys, so the parser is ready before the first message. The actions'
	 * events reach the screen through the handlers below.
	 */
	@Override
	public void chatRoomInit() {
		SmileyParser.init(chatRoom.getContext().getApplicationContext());
		EventBus.getDefault().register(this);
	}

	@Override
	public void onChatRoomDestroy() {
		closed = true;
		EventBus.getDefault().unregister(this);
		chatRoom.getPubChatView().unRegister();
		((PriChatAdapter) chatRoom.getPriChatView().getAdapter()).unRegister();
		sender.shutdownNow();
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				Log.w(TAG, "chat close", e);
			}
		}
	}

	@Override
	public ChatToStatus getChatToStatus() {
		return chatToStatus;
	}

	/**
	 * One row per target; tapping a row makes it the target and closes the popup.
	 */
	@Override
	public void fillChatToList(LinearLayout layout) {
		LayoutInflater inflater = LayoutInflater.from(chatRoom.getContext());
		for (final ChatToUser user : chatToStatus.getChatToList()) {
			View item = inflater.inflate(R.layout.chattolist_item, layout, false);
			((TextView) item.findViewById(R.id.chattolist_text)).setText(user.getNickName());
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					chatToStatus.setToUser(user);
					chatRoom.setChatToNickName(user.getNickName());
					chatRoom.dissMissSelectToPop();
				}
			});
			layout.addView(item);
		}
	}

	@Override
	public void setGuards(List<GuardInfo> guards) {
		this.guards = guards;
	}

	@Override
	public List<GuardInfo> getGuards() {
		return guards;
	}

	@Override
	public boolean canIprivateChat(EnterUserInfo enterUserInfo) {
		return enterUserInfo.getData() != null && enterUserInfo.getData().getCanPri() == 1;
	}

	/**
	 * Private chat needs the permission from the enter info; without it a warning shows instead.
	 */
	@Override
	public void sendMessage(String message) {
		ChatToUser toUser = chatToStatus.getToUser();
		String type = "PUB_CHAT";
		if (chatToStatus.getChatType() == ChatToStatus.ChatType.PRIVATE_CHAT) {
			if (!ChatRoomInfo.isCanIPri()) {
				chatRoom.showWarning("您暂时不能私聊");
				return;
			}
			type = "PRI_CHAT";
		}
		final String[] words = {type, String.valueOf(toUser.getUid()), toUser.getNickName(), message};
		sender.execute(new Runnable() {
			@Override
			public void run() {
				writeFrame(words);
			}
		});
	}

	public void onEventMainThread(NormalGiftEvent event) {
		chatRoom.receiveNormalGiftEvent(event);
	}

	public void onEventMainThread(StarGiftEvent event) {
		chatRoom.receiveStarGiftEvent(event);
	}

	public void onEventMainThread(TexturePackerEvent event) {
		chatRoom.receiveTexturePackerEvent(event);
	}

	public void onEventMainThread(BroadCastEvent event) {
		chatRoom.showBroadcastMsg(event.getNickName(), event.getContent(), event.getProgramId());
	}

	public void onEventMainThread(UpdateExpEvent event) {
		chatRoom.setRenQi(event.getNewExp());
	}

	public void onEventMainThread(StartPlayEvent event) {
		setupVideo();
	}

	public void onEventMainThread(StopPlayEvent event) {
		chatRoom.stopVideo();
		chatRoom.setShowConnectingPic(false);
		chatRoom.setShowNoShowPic(true);
	}

	public void onEventMainThread(UpdatePubChatEvent event) {
		chatRoom.getPubMsg();
	}

	public void onEventMainThread(UpdatePriChatEvent event) {
		chatRoom.getPriMsg();
	}

	/**
	 * On the sender thread. A failed write is logged; the reader notices a dead connection.
	 */
	private void writeFrame(String... words) {
		if (out == null) {
			return;
		}
		List<ByteString> strs = new ArrayList<ByteString>();
		for (String word : words) {
			strs.add(ByteString.of(word.getBytes(UTF8)));
		}
		byte[] body = new strAvg.Builder().strs(strs).build().toByteArray();
		try {
			out.writeInt(body.length);
			out.write(body);
			out.flush();
		} catch (IOException e) {
			Log.w(TAG, "chat send failed", e);
		}
	}

	/**
	 * On the reader thread until the connection closes; each frame is handled on the main thread.
	 */
	private void readFrames(Socket s) {
		Wire wire = new Wire();
		try {
			DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
			while (!closed) {
				byte[] frame = new byte[in.readInt()];
				in.readFully(frame);
				final List<ByteString> strs = wire.parseFrom(frame, strAvg.class).strs;
				chatRoom.mGetMainHandler().post(new Runnable() {
					@Override
					public void run() {
						dispatch(strs);
					}
				});
			}
		} catch (IOException e) {
			if (!closed) {
				Log.w(TAG, "chat connection lost", e);
			}
		}
	}

	/**
	 * The room activity is the Context: the chat lines' nickname spans open popups on it.
	 */
	final void dispatch(List<ByteString> strs) {
		if (closed || strs.isEmpty()) {
			return;
		}
		String type = text(strs, 0);
		Context context = chatRoom.getContext();
		if (optActions.containsKey(type)) {
			optActions.get(type).performOpt(Integer.parseInt(text(strs, 1)), text(strs, 2),
					text(strs, 3), context);
		} else if (actions.containsKey(type)) {
			actions.get(type).performAction(text(strs, 1), parser, context);
		} else if ("PUB_CHAT".equals(type)) {
			chatAction.performAction(text(strs, 1), parser, ResourceMap.getResourceMap(), context);
		} else if ("PRI_CHAT".equals(type)) {
			privateChatAction.performAction(text(strs, 1), parser, ResourceMap.getResourceMap(), context);
		} else {
			Log.w(TAG, "unknown chat message " + type);
		}
	}

	private static String text(List<ByteString> strs, int index) {
		return index < strs.size() ? new String(strs.get(index).toByteArray(), UTF8) : null;
	}
}
