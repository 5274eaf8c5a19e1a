// Stands in for the ChengXing server's data and rules: the in-memory state and every API call
// (paths and parameters as HttpApi and ChatRoomHttpApi send them). Replies are computed from the
// request and this state; envelope {"code":"200","status":0,"msg":..,"data":..}, lists in data.list.
package cxserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class State {
    public static class Session {
        public final int userId;
        public long expiresAt;

        Session(int userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    public static final long SESSION_TTL_MS = 30L * 24 * 3600 * 1000;

    private final ReplacementServer server;
    public final JSONObject seed;
    public final JSONObject settings;
    /** Users by id: accounts, visitors, social logins and the seeded anchors. */
    public final Map<Integer, JSONObject> users = new LinkedHashMap<Integer, JSONObject>();
    public final Map<String, Integer> accounts = new HashMap<String, Integer>();
    public final Map<String, Integer> visitors = new HashMap<String, Integer>();
    /** provider + ":" + openId to user id. */
    public final Map<String, Integer> socialLogins = new HashMap<String, Integer>();
    public final Map<String, Session> sessions = new ConcurrentHashMap<String, Session>();
    public final Map<Integer, JSONObject> programs = new LinkedHashMap<Integer, JSONObject>();
    /** One relation per userId + ":" + programId. */
    public final Set<String> follows = new HashSet<String>();
    /** Each gift given: fromId, toId, programId, goodsId, count, value, time. */
    public final List<JSONObject> giftsGiven = new ArrayList<JSONObject>();
    /** Bag goods per user: goodsId to count (the free stars among them). */
    public final Map<Integer, Map<Integer, Integer>> bags = new HashMap<Integer, Map<Integer, Integer>>();
    public final Map<Integer, Set<Integer>> audiences = new HashMap<Integer, Set<Integer>>();
    public final Map<Integer, Set<Integer>> managers = new HashMap<Integer, Set<Integer>>();
    /** programId + ":" + userId. */
    public final Set<String> mutes = new HashSet<String>();
    public final Set<String> kicks = new HashSet<String>();
    public final Set<Integer> globalMutes = new HashSet<Integer>();
    public final List<JSONObject> orders = new ArrayList<JSONObject>();
    /** Per user, the time from which free stars accumulate (one each accumulateTime seconds). */
    public final Map<Integer, Long> starSince = new HashMap<Integer, Long>();
    /** Chat join tokens from checkEnterRoom: token to {userId, programId}. */
    public final Map<String, JSONObject> joinTokens = new ConcurrentHashMap<String, JSONObject>();
    /** Uploaded avatars by their path on this server. */
    public final Map<String, byte[]> avatarFiles = new ConcurrentHashMap<String, byte[]>();
    private final Map<Integer, JSONObject> gifts = new HashMap<Integer, JSONObject>();
    private int nextUserId = 20001;
    private int nextOrderId = 1;

    State(JSONObject seed, ReplacementServer server) {
        this.seed = seed;
        this.server = server;
        settings = seed.getJSONObject("settings");
        for (Object o : seed.getJSONArray("anchors")) {
            JSONObject anchor = user(((JSONObject) o).getIntValue("userId"), "ANCHOR", "");
            anchor.putAll((JSONObject) o);
            if (anchor.containsKey("account")) {
                // the seed holds the plain password; the app sends its MD5, stored as MD5 again
                accounts.put(anchor.getString("account"), anchor.getIntValue("userId"));
                anchor.put("password", md5(md5(anchor.getString("password"))));
            }
        }
        for (Object o : seed.getJSONArray("programs")) {
            JSONObject program = (JSONObject) o;
            program.put("cover", "pic/cover/" + program.getIntValue("programId") + ".png");
            programs.put(program.getIntValue("programId"), program);
        }
        for (Object type : seed.getJSONArray("gifts")) {
            for (Object gift : ((JSONObject) type).getJSONArray("list")) {
                ((JSONObject) gift).put("pic", "pic/gift/" + ((JSONObject) gift).getIntValue("goodsId") + ".png");
                gifts.put(((JSONObject) gift).getIntValue("goodsId"), (JSONObject) gift);
            }
        }
    }

    static String ok(Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", "200");
        reply.put("status", 0);
        reply.put("msg", "success");
        reply.put("data", data);
        return JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue);
    }

    static String fail(String code, String msg) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", code);
        reply.put("status", 1);
        reply.put("msg", msg);
        return reply.toJSONString();
    }

    private static JSONObject listOf(List<?> list) {
        JSONObject data = new JSONObject();
        data.put("list", list);
        return data;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs one API call; null when the path is unknown. */
    synchronized String call(String path, Map<String, String> p, byte[] upload) {
        Session session = sessions.get(String.valueOf(p.get("sessionId")));
        if (session != null && session.expiresAt < System.currentTimeMillis()) {
            sessions.remove(p.get("sessionId"));
            session = null;
        }
        JSONObject me = session == null ? null : users.get(session.userId);
        switch (path) {
            case "user/regist": {
                String account = p.get("account");
                if (accounts.containsKey(account)) {
                    return fail("-1201", "该账号已注册");
                }
                JSONObject user = newUser("USER", "橙子" + nextUserId);
                user.put("account", account);
                user.put("password", md5(p.get("password")));
                accounts.put(account, user.getIntValue("userId"));
                return ok(login(user));
            }
            case "user/login": {
                Integer userId = accounts.get(p.get("account"));
                if (userId == null || !users.get(userId).getString("password").equals(md5(p.get("password")))) {
                    return fail("-1202", "账号或密码错误");
                }
                return ok(login(users.get(userId)));
            }
            case "user/visitor": {
                Integer userId = visitors.get(p.get("deviceId"));
                JSONObject user = userId == null ? newUser("VISITOR", "游客" + nextUserId) : users.get(userId);
                visitors.put(p.get("deviceId"), user.getIntValue("userId"));
                return ok(login(user));
            }
            case "user/socialLogin": {
                String key = p.get("provider") + ":" + p.get("openId");
                Integer userId = socialLogins.get(key);
                JSONObject user = userId == null ? newUser("USER", p.get("provider") + "用户" + nextUserId) : users.get(userId);
                socialLogins.put(key, user.getIntValue("userId"));
                return ok(login(user));
            }
            case "user/checkLogin": {
                JSONObject data = new JSONObject();
                data.put("isLogin", me != null && !"VISITOR".equals(me.getString("userType")) ? 1 : 0);
                return ok(data);
            }
            case "user/logout": {
                sessions.remove(String.valueOf(p.get("sessionId")));
                JSONObject data = new JSONObject();
                data.put("isLogout", 1);
                return ok(data);
            }
            case "user/info": {
                JSONObject user = users.get(intOf(p, "userId"));
                return user == null ? fail("-1203", "用户不存在") : ok(userVo(user));
            }
            case "user/accumulateTime": {
                JSONObject user = users.get(intOf(p, "userId"));
                JSONObject data = new JSONObject();
                data.put("time", user == null ? 0 : user.getIntValue("accumulateTime"));
                return ok(data);
            }
            case "app/version":
                return ok(versionVo());
            case "kefu/list":
                return ok(listOf(seed.getJSONArray("kefu")));
            case "pay/channels":
                return ok(listOf(pics(seed.getJSONArray("payChannels"), "pic")));
            case "pay/rules": {
                List<Object> rules = new ArrayList<Object>();
                for (Object rule : pics(seed.getJSONArray("payRules"), "pic")) {
                    if (((JSONObject) rule).getJSONArray("channels").contains(intOf(p, "channelId"))) {
                        rules.add(rule);
                    }
                }
                return ok(listOf(rules));
            }
            case "program/byIds": {
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (String id : p.get("ids").split(",")) {
                    JSONObject program = programs.get(Integer.valueOf(id.trim()));
                    if (program != null) {
                        list.add(programVo(program, me));
                    }
                }
                return ok(listOf(list));
            }
            case "program/search": {
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject program : programs.values()) {
                    String name = users.get(program.getIntValue("anchorId")).getString("nickname");
                    if (name.contains(p.get("keyword")) || program.getString("programName").contains(p.get("keyword"))
                            || program.getString("programId").equals(p.get("keyword"))) {
                        list.add(programVo(program, me));
                    }
                }
                return ok(listOf(list));
            }
            case "program/hot":
            case "program/live":
            case "program/recommend":
            case "program/randomLive": {
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject program : programs.values()) {
                    if (path.equals("program/hot") || program.getIntValue("status") == 1 && !(path.equals("program/randomLive")
                            && me != null && follows.contains(me.getIntValue("userId") + ":" + program.getIntValue("programId")))) {
                        list.add(programVo(program, me));
                    }
                }
                if (path.equals("program/randomLive")) {
                    Collections.shuffle(list);
                } else {
                    list.sort(Comparator.comparingInt((JSONObject v) -> -v.getIntValue("onlineNum")));
                }
                return ok(listOf(p.containsKey("page") ? page(list, intOf(p, "page")) : list.subList(0, Math.min(list.size(), intOf(p, "count")))));
            }
            case "advert/list": {
                JSONArray banners = pics(seed.getJSONArray("banners"), "pic");
                for (Object banner : banners) {
                    ((JSONObject) banner).put("url", server.abs(((JSONObject) banner).getString("url")));
                }
                return ok(listOf(banners));
            }
            case "rank/top": {
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (String id : p.get("rankIds").split(",")) {
                    list.add(rank(Integer.parseInt(id.trim()), intOf(p, "lastPeriod"), intOf(p, "limit")));
                }
                return ok(listOf(list));
            }
            case "room/checkEnter":
                return checkEnter(intOf(p, "roomId"), me, "isNotshow".equals(p.get("isNotShow")));
            case "room/detail": {
                JSONObject program = programs.get(intOf(p, "roomId"));
                return program == null ? fail("-1135", "房间不存在") : ok(programDetail(program));
            }
            case "room/gifts": {
                JSONArray types = (JSONArray) JSON.parse(seed.getJSONArray("gifts").toJSONString());
                for (Object type : types) {
                    ((JSONObject) type).put("list", pics(((JSONObject) type).getJSONArray("list"), "pic"));
                }
                return ok(listOf(types));
            }
            case "room/combineGift": {
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (Map.Entry<Integer, Integer> goods : accrueStars(intOf(p, "userId")).entrySet()) {
                    JSONObject item = new JSONObject();
                    item.put("goodsId", goods.getKey());
                    item.put("goodsName", gifts.get(goods.getKey()).getString("goodsName"));
                    item.put("count", goods.getValue());
                    list.add(item);
                }
                return ok(listOf(list));
            }
            case "room/enterUser": {
                JSONObject data = new JSONObject();
                data.put("freeGiftMaxNum", settings.getIntValue("freeGiftMaxNum"));
                data.put("isSubs", follows.contains(intOf(p, "userId") + ":" + intOf(p, "programId")) ? 1 : 0);
                JSONObject user = users.get(intOf(p, "userId"));
                data.put("canPri", user != null && identity(intOf(p, "programId"), user) < 80
                        && !mutes.contains(intOf(p, "programId") + ":" + intOf(p, "userId")) && !globalMutes.contains(intOf(p, "userId")) ? 1 : 0);
                return ok(data);
            }
            case "room/sendGift":
                return sendGift(me, p);
            case "room/audience":
                return ok(audience(intOf(p, "programId")));
            case "room/fans":
                return ok(listOf(fans(intOf(p, "programId"), p.get("rankType"), intOf(p, "size"))));
            case "room/user": {
                JSONObject user = users.get(intOf(p, "userId"));
                return user == null ? fail("-1203", "用户不存在") : ok(roomUser(intOf(p, "programId"), user));
            }
            case "room/relation": {
                JSONObject data = new JSONObject();
                data.put("isSubscribe", follows.contains(intOf(p, "userId") + ":" + intOf(p, "programId")) ? 1 : 0);
                return ok(data);
            }
            default:
                if (!isSessionCall(path)) {
                    return null;
                }
                return me == null ? fail("-1100", "请先登录") : sessionCall(path, me, p, upload);
        }
    }

    private static boolean isSessionCall(String path) {
        return path.matches("user/(avatar|modify|nickname|subscribe)|pay/order|program/follows|room/(subscribe|unsubscribe|operate|setManager|removeManager)");
    }

    /** The calls that act for the session's user. */
    private String sessionCall(String path, JSONObject me, Map<String, String> p, byte[] upload) {
        int myId = me.getIntValue("userId");
        switch (path) {
            case "user/avatar": {
                String file = "avatar/" + myId + "-" + System.nanoTime() + ".jpg";
                avatarFiles.put(file, upload);
                me.put("avatar", file);
                return ok(userVo(me));
            }
            case "user/modify":
                me.put("gender", intOf(p, "gender"));
                me.put("province", p.get("province"));
                me.put("city", p.get("city"));
                me.put("introduce", p.get("introduce"));
                return ok(null);
            case "user/nickname":
                for (JSONObject user : users.values()) {
                    if (user != me && user.getString("nickname").equals(p.get("nickname"))) {
                        return fail("-1209", "昵称已被使用");
                    }
                }
                me.put("nickname", p.get("nickname"));
                return ok(null);
            case "user/subscribe":
                me.put("subscribe", intOf(p, "status"));
                return ok(null);
            case "pay/order":
                return order(me, intOf(p, "channelId"), intOf(p, "ruleId"));
            case "program/follows": {
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject program : programs.values()) {
                    if (follows.contains(myId + ":" + program.getIntValue("programId"))) {
                        list.add(programVo(program, me));
                    }
                }
                JSONObject data = listOf(page(list, intOf(p, "page")));
                data.put("totalCount", list.size());
                return ok(data);
            }
            case "room/subscribe":
            case "room/unsubscribe": {
                String relation = intOf(p, "userId") + ":" + intOf(p, "programId");
                if (intOf(p, "userId") != myId || !programs.containsKey(intOf(p, "programId"))) {
                    return fail("-1", "参数错误");
                }
                if (path.equals("room/subscribe")) {
                    follows.add(relation);
                } else {
                    follows.remove(relation);
                }
                return ok(null);
            }
            case "room/operate":
                return operate(me, intOf(p, "programId"), p.get("operateType"), intOf(p, "userId"));
            default: {
                // set / remove manager: the owner (or staff) on a user (70) or a manager (41)
                JSONObject target = users.get(intOf(p, "userId"));
                if (!programs.containsKey(intOf(p, "programId")) || target == null) {
                    return fail("-1", "参数错误");
                } else if (identity(intOf(p, "programId"), me) > 40
                        || identity(intOf(p, "programId"), target) != (path.equals("room/setManager") ? 70 : 41)) {
                    return fail("-1301", "没有权限");
                }
                Set<Integer> roomManagers = managers.computeIfAbsent(intOf(p, "programId"), k -> new HashSet<Integer>());
                if (path.equals("room/setManager")) {
                    roomManagers.add(intOf(p, "userId"));
                } else {
                    roomManagers.remove(intOf(p, "userId"));
                }
                JSONObject context = new JSONObject();
                context.put("userId", myId);
                context.put("nickname", me.getString("nickname"));
                context.put("toUserId", intOf(p, "userId"));
                context.put("toUserNickname", target.getString("nickname"));
                server.chat.toRoom(intOf(p, "programId"), path.equals("room/setManager") ? "SET_MANAGER" : "RM_MANAGER",
                        ChatServer.body("context", context));
                return ok(null);
            }
        }
    }

    private static int intOf(Map<String, String> p, String key) {
        return Integer.parseInt(p.get(key));
    }

    private JSONObject newUser(String type, String nickname) {
        return user(nextUserId++, type, nickname);
    }

    private JSONObject user(int userId, String type, String nickname) {
        JSONObject user = new JSONObject();
        user.put("userId", userId);
        user.put("userType", type);
        user.put("nickname", nickname);
        user.put("avatar", "pic/avatar/" + user.getIntValue("userId") + ".png");
        user.put("gender", 0);
        user.put("province", "");
        user.put("city", "");
        user.put("introduce", "");
        user.put("isVip", 0);
        user.put("subscribe", 0);
        user.put("coin", "VISITOR".equals(type) ? 0 : settings.getIntValue("newUserCoin"));
        user.put("chengPoint", "VISITOR".equals(type) ? 0 : settings.getIntValue("newUserChengPoint"));
        user.put("exp", 0);
        user.put("accumulateTime", settings.getIntValue("accumulateTime"));
        users.put(user.getIntValue("userId"), user);
        return user;
    }

    /** A new session for the user; the UserVo carries it. */
    private JSONObject login(JSONObject user) {
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sessionId, new Session(user.getIntValue("userId"), System.currentTimeMillis() + SESSION_TTL_MS));
        JSONObject vo = userVo(user);
        vo.put("session_id", sessionId);
        return vo;
    }

    private JSONObject level(String levelType, String expType, int exp) {
        int perLevel = settings.getIntValue("expPerLevel");
        JSONObject expVo = new JSONObject();
        expVo.put("expType", expType);
        expVo.put("expName", expType);
        expVo.put("sjExpvalue", exp % perLevel);
        expVo.put("sjNeedExpValue", perLevel);
        expVo.put("bjExpValue", exp % perLevel);
        expVo.put("bjNeedExpValue", perLevel);
        JSONObject level = new JSONObject();
        level.put("levelType", levelType);
        level.put("levelValue", exp / perLevel + 1);
        level.put("levelName", "Lv" + (exp / perLevel + 1));
        level.put("expList", Collections.singletonList(expVo));
        return level;
    }

    private JSONObject userVo(JSONObject user) {
        JSONObject vo = new JSONObject();
        for (String key : new String[] {"userId", "nickname", "gender", "province", "city", "introduce", "isVip", "subscribe"}) {
            vo.put(key, user.get(key));
        }
        vo.put("avatar", server.abs(user.getString("avatar")));
        JSONObject wealth = new JSONObject();
        wealth.put("coin", user.getIntValue("coin"));
        wealth.put("chengPonit", user.getIntValue("chengPoint")); // UserWealth's spelling
        vo.put("wealth", wealth);
        vo.put("levelList", Collections.singletonList(level("USER_LEVEL", "USER_EXP", user.getIntValue("exp"))));
        return vo;
    }

    private JSONObject versionVo() {
        JSONObject version = (JSONObject) seed.getJSONObject("version").clone();
        version.put("url", server.abs(version.getString("url")));
        return version;
    }

    private JSONArray pics(JSONArray items, String key) {
        JSONArray copy = (JSONArray) JSON.parse(items.toJSONString());
        for (Object item : copy) {
            ((JSONObject) item).put(key, server.abs(((JSONObject) item).getString(key)));
        }
        return copy;
    }

    private static <T> List<T> page(List<T> list, int page) {
        int size = 20;
        int from = Math.min(list.size(), Math.max(0, page - 1) * size);
        return new ArrayList<T>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** ProgramVo / ShowInfo fields; subscribed for the session's user. */
    private JSONObject programVo(JSONObject program, JSONObject me) {
        JSONObject anchor = users.get(program.getIntValue("anchorId"));
        JSONObject vo = new JSONObject();
        for (String key : new String[] {"programId", "anchorId", "status", "lastShowBeginTime", "lastShowEndTime"}) {
            vo.put(key, program.get(key));
        }
        vo.put("cover", server.abs(program.getString("cover")));
        vo.put("nickname", anchor.getString("nickname"));
        vo.put("anchorLevelValue", anchor.getIntValue("exp") / settings.getIntValue("expPerLevel") + 1);
        vo.put("onlineNum", audiences.getOrDefault(program.getIntValue("programId"), Collections.<Integer>emptySet()).size());
        vo.put("subscribed", me != null && follows.contains(me.getIntValue("userId") + ":" + program.getIntValue("programId")));
        return vo;
    }

    private JSONObject programDetail(JSONObject program) {
        JSONObject anchor = users.get(program.getIntValue("anchorId"));
        JSONObject owner = new JSONObject();
        owner.put("anchorId", anchor.getIntValue("userId"));
        owner.put("nickname", anchor.getString("nickname"));
        owner.put("avatar", server.abs(anchor.getString("avatar")));
        owner.put("levelList", Collections.singletonList(level("ANCHOR_LEVEL", "POP_EXP", anchor.getIntValue("exp"))));
        JSONObject detail = new JSONObject();
        for (String key : new String[] {"programId", "programName", "pubNotice", "status"}) {
            detail.put(key, program.get(key));
        }
        List<String> streams = new ArrayList<String>();
        for (Object url : program.getJSONArray("streamUrls")) {
            streams.add(server.abs((String) url));
        }
        detail.put("streamUrls", streams);
        detail.put("ownerAnchor", owner);
        return detail;
    }

    /**
     * Room entry: -1135 no such room, -1138 kicked, -1136 password, -1137 full; else a join token.
     * A silent pre-check (the push receiver's) is not counted as an entry.
     */
    private String checkEnter(int programId, JSONObject me, boolean silent) {
        JSONObject program = programs.get(programId);
        int userId = me == null ? 0 : me.getIntValue("userId");
        Set<Integer> audience = audiences.computeIfAbsent(programId, k -> new HashSet<Integer>());
        if (program == null) {
            return fail("-1135", "房间不存在");
        } else if (kicks.contains(programId + ":" + userId)) {
            return fail("-1138", "你被踢出直播间");
        } else if (program.getString("password") != null && userId != program.getIntValue("anchorId")) {
            return fail("-1136", "房间有密码");
        } else if (!audience.contains(userId) && audience.size() >= program.getIntValue("maxAudience")) {
            return fail("-1137", "房间人数已满");
        }
        if (!silent) {
            audience.add(userId);
        }
        String token = UUID.randomUUID().toString();
        JSONObject join = new JSONObject();
        join.put("userId", userId);
        join.put("programId", programId);
        joinTokens.put(token, join);
        JSONObject room = new JSONObject();
        room.put("serverDomain", settings.getString("chatHost"));
        room.put("dataPort", server.chatPort);
        room.put("otherPort", server.chatPort);
        room.put("policyPort", server.chatPort);
        room.put("programId", programId);
        room.put("roomId", programId);
        JSONObject data = new JSONObject();
        data.put("userId", userId);
        data.put("programId", programId);
        data.put("token", token);
        data.put("roomServerList", Collections.singletonList(room));
        return ok(data);
    }

    private Map<Integer, Integer> bag(int userId) {
        return bags.computeIfAbsent(userId, k -> new LinkedHashMap<Integer, Integer>());
    }

    /** The user's bag with the free stars earned since starSince added, up to freeGiftMaxNum. */
    private Map<Integer, Integer> accrueStars(int userId) {
        JSONObject user = users.get(userId);
        Map<Integer, Integer> bag = bag(userId);
        if (user != null && !"VISITOR".equals(user.getString("userType"))) {
            long now = System.currentTimeMillis();
            long period = Math.max(1, user.getIntValue("accumulateTime")) * 1000L;
            long since = starSince.getOrDefault(userId, now);
            int stars = bag.getOrDefault(settings.getIntValue("starGoodsId"), 0);
            int earned = (int) Math.min((now - since) / period, Math.max(0, settings.getIntValue("freeGiftMaxNum") - stars));
            bag.put(settings.getIntValue("starGoodsId"), stars + earned);
            starSince.put(userId, stars + earned >= settings.getIntValue("freeGiftMaxNum") ? now : since + earned * period);
        }
        return bag;
    }

    /** Pays from the bag (fromType "bag") or from coins (CC) / chengPoint (CP); -1211 when short. */
    private String sendGift(JSONObject me, Map<String, String> p) {
        JSONObject gift = gifts.get(intOf(p, "goodsId"));
        JSONObject program = programs.get(intOf(p, "programId"));
        JSONObject to = users.get(intOf(p, "toUserId"));
        if (me == null || me.getIntValue("userId") != intOf(p, "userId")) {
            return fail("-1100", "请先登录");
        } else if (gift == null || program == null || to == null) {
            return fail("-1", "参数错误");
        }
        int count = intOf(p, "goodsCount");
        int value = gift.getIntValue("rent") * count;
        if ("bag".equals(p.get("fromType"))) {
            Map<Integer, Integer> bag = bag(me.getIntValue("userId"));
            int left = bag.getOrDefault(gift.getIntValue("goodsId"), 0) - count;
            if (left < 0) {
                return fail("-1211", "数量不足");
            }
            bag.put(gift.getIntValue("goodsId"), left);
        } else {
            String purse = "CP".equals(gift.getString("feeType")) ? "chengPoint" : "coin";
            if (me.getIntValue(purse) < value) {
                return fail("-1211", "余额不足");
            }
            me.put(purse, me.getIntValue(purse) - value);
        }
        me.put("exp", me.getIntValue("exp") + value);
        to.put("exp", to.getIntValue("exp") + value);
        JSONObject given = new JSONObject();
        given.put("fromId", me.getIntValue("userId"));
        given.put("toId", to.getIntValue("userId"));
        given.put("programId", program.getIntValue("programId"));
        given.put("goodsId", gift.getIntValue("goodsId"));
        given.put("count", count);
        given.put("value", value);
        given.put("time", System.currentTimeMillis());
        giftsGiven.add(given);
        giftMessages(me, to, program, gift, count, value);
        JSONObject wealth = new JSONObject();
        wealth.put("coin", me.getIntValue("coin"));
        wealth.put("chengPoint", me.getIntValue("chengPoint"));
        return ok(wealth);
    }

    /** The token each SDK expects: Alipay order string, UnionPay TN, WeChat JSON (WxPayReqVo). */
    private String order(JSONObject me, int channelId, int ruleId) {
        JSONObject channel = null;
        for (Object o : seed.getJSONArray("payChannels")) {
            if (((JSONObject) o).getIntValue("channelId") == channelId) {
                channel = (JSONObject) o;
            }
        }
        JSONObject rule = null;
        for (Object group : seed.getJSONArray("payRules")) {
            for (Object o : ((JSONObject) group).getJSONArray("ruleList")) {
                if (((JSONObject) o).getIntValue("ruleId") == ruleId && ((JSONObject) group).getJSONArray("channels").contains(channelId)) {
                    rule = (JSONObject) o;
                }
            }
        }
        if (channel == null || rule == null) {
            return fail("-1", "参数错误");
        }
        int orderId = nextOrderId++;
        String fee = String.format("%d.%02d", rule.getIntValue("rechargeCount") / 100, rule.getIntValue("rechargeCount") % 100);
        String token;
        if ("AlipayMobile".equals(channel.getString("channelFlag"))) {
            String content = "partner=\"" + settings.getString("partnerId") + "\"&out_trade_no=\"" + orderId
                    + "\"&subject=\"" + rule.getString("chengCount") + "橙币\"&total_fee=\"" + fee
                    + "\"&notify_url=\"" + server.url() + "pay/notify\"";
            token = content + "&sign=\"" + md5(content) + "\"&sign_type=\"MD5\"";
        } else if ("UnionpayMobile".equals(channel.getString("channelFlag"))) {
            // The UnionPay transaction number is built here from the current time (13 digits) and
            // the order id (8 digits). With UnionPay's service, the merchant's server gets the tn
            // from UnionPay's backend instead.
            token = String.format("%013d%08d", System.currentTimeMillis(), orderId);
        } else {
            JSONObject req = new JSONObject(true);
            req.put("appId", settings.getString("wxAppId"));
            req.put("partnerId", settings.getString("partnerId"));
            req.put("prepayId", "wx" + String.format("%08d", orderId));
            req.put("packageValue", "Sign=WXPay");
            req.put("nonceStr", md5(UUID.randomUUID().toString()));
            req.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            // This sign is the upper-case MD5 of the JSON text built so far, with no merchant key.
            // WeChat Pay instead signs the parameters sorted as key=value pairs, with the
            // merchant's API key appended.
            req.put("sign", md5(req.toJSONString()).toUpperCase());
            token = req.toJSONString();
        }
        JSONObject order = new JSONObject();
        order.put("orderId", orderId);
        order.put("userId", me.getIntValue("userId"));
        order.put("channelId", channelId);
        order.put("ruleId", ruleId);
        order.put("paid", false);
        order.put("token", token);
        orders.add(order);
        JSONObject vo = new JSONObject();
        vo.put("orderId", orderId);
        vo.put("token", token);
        return ok(vo);
    }

    /** Start of the current (lastPeriod 0) or previous (1) week or month, and its end. */
    private static long[] period(String kind, int lastPeriod) {
        LocalDate today = LocalDate.now();
        LocalDate start = "month".equals(kind) ? today.withDayOfMonth(1).minusMonths(lastPeriod)
                : "day".equals(kind) ? today.minusDays(lastPeriod)
                : today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).minusWeeks(lastPeriod);
        LocalDate end = "month".equals(kind) ? start.plusMonths(1) : "day".equals(kind) ? start.plusDays(1) : start.plusWeeks(1);
        ZoneId zone = ZoneId.systemDefault();
        return new long[] {start.atStartOfDay(zone).toInstant().toEpochMilli(), end.atStartOfDay(zone).toInstant().toEpochMilli()};
    }

    /** Sums gift value (the number of gifts when one gift is named) per giver ("fromId") or receiver ("toId") in the period, highest first. */
    private List<Map.Entry<Integer, Integer>> totals(String by, String kind, int lastPeriod, Integer programId, Integer goodsId) {
        long[] window = period(kind, lastPeriod);
        Map<Integer, Integer> sums = new HashMap<Integer, Integer>();
        for (JSONObject given : giftsGiven) {
            long time = given.getLongValue("time");
            if (time >= window[0] && time < window[1] && (programId == null || programId == given.getIntValue("programId"))
                    && (goodsId == null || goodsId == given.getIntValue("goodsId"))) {
                sums.merge(given.getIntValue(by), given.getIntValue(goodsId == null ? "value" : "count"), Integer::sum);
            }
        }
        List<Map.Entry<Integer, Integer>> list = new ArrayList<Map.Entry<Integer, Integer>>(sums.entrySet());
        list.sort((a, b) -> b.getValue() - a.getValue());
        return list;
    }

    private JSONObject rank(int rankId, int lastPeriod, int limit) {
        JSONObject def = null;
        for (Object o : seed.getJSONArray("ranks")) {
            if (((JSONObject) o).getIntValue("rankId") == rankId) {
                def = (JSONObject) o;
            }
        }
        if (def == null) {
            throw new IllegalArgumentException("no rank " + rankId);
        }
        boolean anchors = "ANCHOR".equals(def.getString("target"));
        Integer goodsId = def.getInteger("goodsId");
        List<JSONObject> rankList = new ArrayList<JSONObject>();
        for (Map.Entry<Integer, Integer> total : totals(anchors ? "toId" : "fromId", def.getString("period"), lastPeriod, null, goodsId)) {
            if (rankList.size() < limit) {
                JSONObject user = users.get(total.getKey());
                JSONObject top = new JSONObject();
                top.put("userId", total.getKey());
                top.put("nickname", user.getString("nickname"));
                top.put("avatar", server.abs(user.getString("avatar")));
                top.put("userType", user.getString("userType"));
                top.put("level", user.getIntValue("exp") / settings.getIntValue("expPerLevel") + 1);
                top.put("value", total.getValue());
                top.put("position", rankList.size() + 1);
                rankList.add(top);
            }
        }
        JSONObject target = new JSONObject();
        target.put("name", goodsId == null ? def.getString("name") : gifts.get(goodsId).getString("goodsName"));
        target.put("pic", server.abs(goodsId == null ? def.getString("pic") : gifts.get(goodsId).getString("pic")));
        JSONObject info = new JSONObject();
        info.put("rankId", rankId);
        info.put("type", anchors ? 1 : 2);
        info.put("rankTargetType", goodsId == null ? def.getString("target") : "GIFT");
        info.put("rankTargetData", target);
        info.put("rankList", rankList);
        return info;
    }

    private List<JSONObject> fans(int programId, String rankType, int size) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (Map.Entry<Integer, Integer> total : totals("fromId", rankType, 0, programId, null)) {
            if (list.size() < size) {
                JSONObject user = users.get(total.getKey());
                JSONObject fan = new JSONObject();
                fan.put("nickname", user.getString("nickname"));
                fan.put("avatar", server.abs(user.getString("avatar")));
                fan.put("level", user.getIntValue("exp") / settings.getIntValue("expPerLevel") + 1);
                fan.put("value", total.getValue());
                list.add(fan);
            }
        }
        return list;
    }

    /** A user's rights in a room: 40 owner, 41 manager, 70 user, 80 visitor (the app's AudienceView.identity). */
    private int identity(int programId, JSONObject user) {
        int userId = user.getIntValue("userId");
        JSONObject program = programs.get(programId);
        if (program != null && program.getIntValue("anchorId") == userId) {
            return 40;
        }
        return managers.getOrDefault(programId, Collections.<Integer>emptySet()).contains(userId) ? 41
                : "VISITOR".equals(user.getString("userType")) ? 80 : 70;
    }

    private List<Integer> guards(int programId) {
        JSONObject program = programs.get(programId);
        return program == null || program.getJSONArray("guards") == null ? Collections.<Integer>emptyList()
                : program.getJSONArray("guards").toJavaList(Integer.class);
    }

    /**
     * ManagerEntity of a user in a room: identity as above; Type: 3 owner, 2 manager, 0 other;
     * disabledService holds 1 while muted in the room, 2 while muted everywhere; a guard of the room wears the GUARD medal.
     */
    private JSONObject roomUser(int programId, JSONObject user) {
        int userId = user.getIntValue("userId");
        boolean owner = identity(programId, user) == 40;
        boolean manager = identity(programId, user) == 41;
        JSONObject entity = new JSONObject();
        entity.put("userId", userId);
        entity.put("nickName", user.getString("nickname"));
        entity.put("avatar", server.abs(user.getString("avatar")));
        entity.put("identity", identity(programId, user));
        entity.put("Type", owner ? 3 : manager ? 2 : 0);
        List<Integer> disabled = new ArrayList<Integer>();
        if (mutes.contains(programId + ":" + userId)) {
            disabled.add(1);
        }
        if (globalMutes.contains(userId)) {
            disabled.add(2);
        }
        entity.put("disabledService", disabled);
        entity.put("levelList", Collections.singletonList(level(owner ? "ANCHOR_LEVEL" : "USER_LEVEL", owner ? "POP_EXP" : "USER_EXP", user.getIntValue("exp"))));
        JSONObject medal = new JSONObject();
        medal.put("goodsType", "GUARD");
        medal.put("bindProgramId", programId);
        entity.put("medal", guards(programId).contains(userId) ? Collections.singletonList(medal) : Collections.emptyList());
        entity.put("prettyNum", userId);
        entity.put("visitorCount", 0);
        return entity;
    }

    /** The users in the room: every signed-in one under viewer, the owner and managers also under manager. */
    private JSONObject audience(int programId) {
        List<JSONObject> managerList = new ArrayList<JSONObject>();
        List<JSONObject> viewers = new ArrayList<JSONObject>();
        List<JSONObject> guardList = new ArrayList<JSONObject>();
        int visitorTotal = 0;
        Set<Integer> audience = audiences.getOrDefault(programId, Collections.<Integer>emptySet());
        for (int userId : audience) {
            JSONObject user = users.get(userId);
            if (user == null || "VISITOR".equals(user.getString("userType"))) {
                visitorTotal++;
            } else {
                viewers.add(roomUser(programId, user));
                if (identity(programId, user) < 70) {
                    managerList.add(roomUser(programId, user));
                }
            }
        }
        for (int userId : guards(programId)) {
            JSONObject guard = new JSONObject();
            guard.put("userId", userId);
            guard.put("nickName", users.get(userId).getString("nickname"));
            guard.put("avatar", server.abs(users.get(userId).getString("avatar")));
            guard.put("isOnline", audience.contains(userId) ? 1 : 0);
            guardList.add(guard);
        }
        JSONObject data = new JSONObject();
        data.put("total", audience.size());
        data.put("visitorTotal", visitorTotal);
        data.put("guard", guardList);
        data.put("manager", managerList);
        data.put("viewer", viewers);
        return data;
    }

    /**
     * Moderation: MUTE, CANCEL_MUTE, KICK by the owner (40) or a manager (41), a manager not on the
     * owner; GLOBAL_MUTE, CANCEL_GLOBAL_MUTE by the owner only.
     */
    private String operate(JSONObject me, int programId, String type, int userId) {
        JSONObject target = users.get(userId); // null: a guest who holds no account
        if (!programs.containsKey(programId)) {
            return fail("-1", "参数错误");
        }
        int mine = identity(programId, me);
        int theirs = target == null ? 80 : identity(programId, target);
        if (mine > 41 || (mine == 41 && theirs <= 40) || (type.contains("GLOBAL") && mine != 40)) {
            return fail("-1301", "没有权限");
        }
        String key = programId + ":" + userId;
        switch (type) {
            case "MUTE":
                mutes.add(key);
                break;
            case "CANCEL_MUTE":
                mutes.remove(key);
                break;
            case "KICK":
                kicks.add(key);
                audiences.getOrDefault(programId, new HashSet<Integer>()).remove(userId);
                break;
            case "GLOBAL_MUTE":
                globalMutes.add(userId);
                break;
            case "CANCEL_GLOBAL_MUTE":
                globalMutes.remove(userId);
                break;
            default:
                return fail("-1", "参数错误");
        }
        String word = type.equals("MUTE") ? "JINYAN" : type.equals("CANCEL_MUTE") ? "JIEJIN" : type.equals("KICK") ? "KICK" : null;
        if (word != null) {
            server.chat.toRoom(programId, word, String.valueOf(userId), me.getString("nickname"),
                    users.containsKey(userId) ? users.get(userId).getString("nickname") : "游客");
        }
        return ok(null);
    }

    /** A frame from a chat connection (type words in ChatServer). */
    void chatFrame(ChatServer.Conn conn, List<String> words) {
        if (words.get(0).equals("JOIN")) {
            JSONObject join = joinTokens.get(words.get(1));
            if (join == null) {
                conn.close();
                return;
            }
            server.chat.join(conn, join.getIntValue("userId"), join.getIntValue("programId"));
            server.chat.toRoom(conn.programId, "WELCOME", ChatServer.body("context", Collections.singletonMap("info", welcomeInfo(conn.userId))));
        } else if (conn.programId != 0 && !mutes.contains(conn.programId + ":" + conn.userId) && !globalMutes.contains(conn.userId)) {
            JSONObject from = new JSONObject();
            JSONObject user = users.get(conn.userId);
            from.put("userId", conn.userId);
            from.put("nickname", user == null ? "游客" : user.getString("nickname"));
            from.put("levelList", user == null ? Collections.emptyList() : userVo(user).get("levelList"));
            JSONObject context = new JSONObject();
            context.put("from", from);
            context.put("toUserId", Integer.parseInt(words.get(1)));
            context.put("toNickname", words.get(2));
            context.put("message", words.get(3));
            String body = ChatServer.body("context", context);
            if (words.get(0).equals("PUB_CHAT")) {
                server.chat.toRoom(conn.programId, "PUB_CHAT", body);
            } else {
                server.chat.toUsers(conn.programId, conn.userId, context.getIntValue("toUserId"), "PRI_CHAT", body);
            }
        }
    }

    /** WelcomeJson info: user level, royal level when set, the equipped car when set. */
    private JSONObject welcomeInfo(int userId) {
        JSONObject user = users.get(userId);
        JSONObject info = new JSONObject();
        info.put("userId", userId);
        info.put("nickname", user == null ? "游客" : user.getString("nickname"));
        List<JSONObject> levels = new ArrayList<JSONObject>();
        List<JSONObject> bag = new ArrayList<JSONObject>();
        if (user != null) {
            levels.add(level("USER_LEVEL", "USER_EXP", user.getIntValue("exp")));
            JSONObject royal = new JSONObject();
            royal.put("levelType", "ROYAL_LEVEL");
            royal.put("levelValue", user.getIntValue("royalLevel"));
            levels.add(royal);
            if (user.containsKey("car")) {
                JSONObject car = new JSONObject();
                car.put("goodsType", "CAR");
                car.put("isEquip", "T");
                car.put("goodsPicId", user.getIntValue("car"));
                bag.add(car);
            }
        }
        info.put("levelList", levels);
        info.put("userBagList", bag);
        return info;
    }

    /**
     * What a gift causes in the chat: the gift line, its animation (sprite when it has resources,
     * star for the free star, else burst), runway and broadcast by value, the anchor's popularity,
     * and for a lucky gift one prize per 10 sent (rent x rewardRatio each, paid in coins).
     */
    private void giftMessages(JSONObject me, JSONObject to, JSONObject program, JSONObject gift, int count, int value) {
        int programId = program.getIntValue("programId");
        JSONObject context = new JSONObject();
        context.put("userId", me.getIntValue("userId"));
        context.put("nickname", me.getString("nickname"));
        context.put("toUserId", to.getIntValue("userId"));
        context.put("toNickname", to.getString("nickname"));
        context.put("goodsId", gift.getIntValue("goodsId"));
        context.put("goodsName", gift.getString("goodsName"));
        context.put("goodsPicId", gift.getIntValue("goodsId"));
        context.put("count", count);
        String body = ChatServer.body("context", context);
        server.chat.toRoom(programId, "GIFT", body);
        JSONObject anim = new JSONObject();
        anim.put("animType", gift.containsKey("resources") ? "PNG"
                : gift.getIntValue("goodsId") == settings.getIntValue("starGoodsId") ? "PARABOLA" : "DIFFUS");
        anim.put("context", context);
        anim.put("resources", gift.getJSONArray("resources"));
        server.chat.toRoom(programId, "ANIM", anim.toJSONString());
        if (value >= settings.getIntValue("runwayValue")) {
            server.chat.toRoom(programId, "RUNWAY", body);
        }
        if (value >= settings.getIntValue("broadcastValue")) {
            JSONObject broadcast = new JSONObject();
            broadcast.put("userId", me.getIntValue("userId"));
            broadcast.put("nickname", me.getString("nickname"));
            broadcast.put("message", "送给" + to.getString("nickname") + count + "个" + gift.getString("goodsName"));
            broadcast.put("programId", programId);
            broadcast.put("anchorId", program.getString("anchorId"));
            broadcast.put("anchorNickname", users.get(program.getIntValue("anchorId")).getString("nickname"));
            server.chat.toRoom(0, "BROADCAST", ChatServer.body("context", broadcast));
        }
        if (to.getIntValue("userId") == program.getIntValue("anchorId")) {
            server.chat.toRoom(programId, "EXP", ChatServer.body("context", Collections.singletonMap("levels",
                    Collections.singletonList(level("ANCHOR_LEVEL", "POP_EXP", to.getIntValue("exp"))))));
        }
        int times = count / 10;
        if (gift.containsKey("rewardRatio") && times > 0) {
            JSONObject prize = new JSONObject();
            prize.put("giftPrice", gift.getIntValue("rent"));
            prize.put("times", times);
            prize.put("rewardRatio", gift.getIntValue("rewardRatio"));
            me.put("coin", me.getIntValue("coin") + gift.getIntValue("rent") * times * gift.getIntValue("rewardRatio"));
            JSONObject zhongjiang = new JSONObject();
            zhongjiang.put("userId", me.getIntValue("userId"));
            zhongjiang.put("nickname", me.getString("nickname"));
            zhongjiang.put("prizes", Collections.singletonList(prize));
            server.chat.toRoom(programId, "ZHONGJIANG", ChatServer.body("context", zhongjiang));
        }
    }
}
