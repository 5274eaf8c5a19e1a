// Stands in for the ChengXing chat server: one TCP connection per open room. Each frame is a
// 4-byte big-endian length and a Wire-encoded strAvg (the app's own class); strs[0] is the type
// word, strs[1..] its arguments (UTF-8).
//
// App to server:
//   JOIN token                           first frame; token from room/checkEnter
//   PUB_CHAT toUserId toNickname text    public chat to the room (toUserId 0 = everyone)
//   PRI_CHAT toUserId toNickname text    private chat to the target and the sender
// Server to app, with the JSON body as strs[1]:
//   PUB_CHAT, PRI_CHAT   {context:{from:{userId,nickname,levelList},message,toUserId,toNickname}}
//   WELCOME              {context:{info:{userId,nickname,levelList,userBagList}}}   on each join
//   GIFT                 {context:{userId,nickname,toUserId,toNickname,goodsId,goodsName,goodsPicId,count}}
//   ANIM                 {animType:PARABOLA|PNG|DIFFUS,context:{goodsPicId,count,userId},resources}
//   RUNWAY               {context:{nickname,toNickname,count,goodsName,goodsPicId}}   big gifts
//   BROADCAST            {context:{userId,nickname,message,programId,anchorId,anchorNickname}}   to every room
//   EXP                  {context:{levels:[ANCHOR_LEVEL with POP_EXP]}}   anchor popularity
//   ZHONGJIANG           {context:{userId,nickname,prizes:[{giftPrice,times,rewardRatio}]}}   lucky gift
//   SET_MANAGER, RM_MANAGER   {context:{userId,nickname,toUserId,toUserNickname}}
//   START_PLAY, STOP_PLAY                 no body (server commands startPlay / stopPlay)
// and the operations as userId (target) nickname (operator) content (target nickname):
//   JINYAN, JIEJIN, KICK
package cxserver;

import com.alibaba.fastjson.JSONObject;
import com.squareup.wire.ByteString;
import com.squareup.wire.Wire;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tv.cylenor.cxchatroom.messages.parser.strAvg;

public class ChatServer {
    /** A joined connection: who, in which room. */
    static class Conn {
        final Socket socket;
        final DataOutputStream out;
        int userId;
        int programId;

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            out = new DataOutputStream(socket.getOutputStream());
        }

        synchronized void send(String... words) {
            List<ByteString> strs = new ArrayList<ByteString>();
            for (String word : words) {
                strs.add(ByteString.of(word.getBytes(StandardCharsets.UTF_8)));
            }
            byte[] body = new strAvg.Builder().strs(strs).build().toByteArray();
            try {
                out.writeInt(body.length);
                out.write(body);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private final ReplacementServer server;
    private final ServerSocket serverSocket;
    public final int port;
    final List<Conn> conns = new CopyOnWriteArrayList<Conn>();

    ChatServer(ReplacementServer server, int port) throws IOException {
        this.server = server;
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        this.port = serverSocket.getLocalPort();
        Thread accept = new Thread(this::accept, "chat-accept");
        accept.setDaemon(true);
        accept.start();
    }

    void stop() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        for (Conn conn : conns) {
            conn.close();
        }
    }

    private void accept() {
        try {
            while (true) {
                Socket socket = serverSocket.accept();
                Thread reader = new Thread(() -> read(socket), "chat-conn");
                reader.setDaemon(true);
                reader.start();
            }
        } catch (IOException closed) {
            // stopped
        }
    }

    private void read(Socket socket) {
        Conn conn = null;
        try {
            conn = new Conn(socket);
            DataInputStream in = new DataInputStream(socket.getInputStream());
            Wire wire = new Wire();
            while (true) {
                byte[] frame = new byte[in.readInt()];
                in.readFully(frame);
                List<String> words = new ArrayList<String>();
                for (ByteString str : wire.parseFrom(frame, strAvg.class).strs) {
                    words.add(new String(str.toByteArray(), StandardCharsets.UTF_8));
                }
                synchronized (server.state) {
                    server.state.chatFrame(conn, words);
                }
            }
        } catch (IOException e) {
            // connection closed
        } finally {
            conns.remove(conn);
        }
    }

    /** Adds a joined connection to its room. */
    void join(Conn conn, int userId, int programId) {
        conn.userId = userId;
        conn.programId = programId;
        conns.add(conn);
    }

    /** To every connection in the room; programId 0 sends to every room. */
    public void toRoom(int programId, String... words) {
        for (Conn conn : conns) {
            if (programId == 0 || conn.programId == programId) {
                conn.send(words);
            }
        }
    }

    /** To the connections of the given users in the room. */
    void toUsers(int programId, int userA, int userB, String... words) {
        for (Conn conn : conns) {
            if (conn.programId == programId && (conn.userId == userA || conn.userId == userB)) {
                conn.send(words);
            }
        }
    }

    static String body(String key, Object value) {
        JSONObject json = new JSONObject();
        json.put(key, value);
        return json.toJSONString();
    }

    /** Server command: the show starts in the room. */
    public void startPlay(int programId) {
        synchronized (server.state) {
            server.state.programs.get(programId).put("status", 1);
        }
        toRoom(programId, "START_PLAY");
    }

    /** Server command: the show stops in the room. */
    public void stopPlay(int programId) {
        synchronized (server.state) {
            server.state.programs.get(programId).put("status", 0);
        }
        toRoom(programId, "STOP_PLAY");
    }
}
