/*
 * Keeps the signed-in user's profile in shared preferences through SettingUtil, one key per field,
 * with every setter committing at once. saveLoginUser and saveLogoutUser copy a UserVo into those
 * keys and differ only in the login flag; clearUserInfo removes the keys again. The subscribe flag
 * is keyed by user id, so clearUserInfo must read the id before it removes the uid key. Getters
 * fall back to 0, false or an empty string when a key is absent.
 */
package tv.cylenor.chengxing.manager;

import tv.cylenor.chengxing.data.UserLeve;
import tv.cylenor.chengxing.data.UserLeveData;
import tv.cylenor.chengxing.data.UserVo;
import tv.cylenor.chengxing.utils.sp.SettingUtil;

/**
 * 用户信息类
 */
public class UserInfoManager {
	
	/**
	 * Created lazily by getInstance; every other member here is static and does not use this
	 * object.
	 */
	private static UserInfoManager instance;
	
	private UserInfoManager(){
		
	}
	
	public static UserInfoManager getInstance(){
		if(instance==null){
			instance=new UserInfoManager();
		}
		return instance;
	}

	/**
	 * 保存登录用户信息到prefs
	 * 
	 * @param userVo
	 */
	public static void saveLoginUser(UserVo userVo) {
		// Each setter below commits on its own, so the profile is written field by field rather
		// than in one batch.
		setLogin(true);
		setSessionId(userVo.getSessionId());
		setUserId(userVo.getUserId());
		setNickname(userVo.getNickname());
		setAvatar(userVo.getAvatar());
		setGender(userVo.getGender());
		// Stored under subscribe_ plus this user's id; for example, id 42 gives the key
		// subscribe_42.
		setSubscribe(userVo.getUserId(), userVo.getSubscribe());
		setCity(userVo.getCity());
		setProvince(userVo.getProvince());
		setIntroduce(userVo.getIntroduce());
		setVip(userVo.getIsVip());
		// Without a wealth object the previously stored coin and point values stay as they were.
		if (userVo.getWealth() != null) {
			setCoin(userVo.getWealth().getCoin());
			setChengPoint(userVo.getWealth().getChengPonit());
		}
		// Only a USER_LEVEL entry is read, and if several match, the last one wins; inside it, a
		// USER_EXP entry supplies the current and needed experience.
		if (userVo.getLevelList()!=null&&!userVo.getLevelList().isEmpty()) {
			for(UserLeveData userLeveData:userVo.getLevelList()){
				if ("USER_LEVEL".equals(userLeveData.getLevelType())) {
					// 等级
					setLevelValue(userLeveData.getLevelValue());
					if(userLeveData.getExpList()!=null&&!userLeveData.getExpList().isEmpty())
					for(UserLeve userLeve:userLeveData.getExpList()){
						if ("USER_EXP".equals(userLeve.getExpType())) {
							// 经验值
							setSjExpValue(userLeve.getSjExpvalue());
							setSjNeedExpValue(userLeve.getSjNeedExpValue());
						}
					}
				}
			}
		}
	}

	/**
	 * 保存退出状况用户信息到prefs
	 * 
	 * @param userVo
	 */
	public static void saveLogoutUser(UserVo userVo) {
		// Same copy as saveLoginUser except that the login flag is false, so the profile stays
		// readable after logout while isLogin reports false.
		setLogin(false);
		setSessionId(userVo.getSessionId());
		setUserId(userVo.getUserId());
		setNickname(userVo.getNickname());
		setAvatar(userVo.getAvatar());
		setGender(userVo.getGender());
		setSubscribe(userVo.getUserId(), userVo.getSubscribe());
		setCity(userVo.getCity());
		setProvince(userVo.getProvince());
		setIntroduce(userVo.getIntroduce());
		setVip(userVo.getIsVip());
		if (userVo.getWealth() != null) {
			setCoin(userVo.getWealth().getCoin());
			setChengPoint(userVo.getWealth().getChengPonit());
		}
		if (userVo.getLevelList()!=null&&!userVo.getLevelList().isEmpty()) {
			for(UserLeveData userLeveData:userVo.getLevelList()){
				if ("USER_LEVEL".equals(userLeveData.getLevelType())) {
					// 等级
					setLevelValue(userLeveData.getLevelValue());
					if(userLeveData.getExpList()!=null&&!userLeveData.getExpList().isEmpty())
					for(UserLeve userLeve:userLeveData.getExpList()){
						if ("USER_EXP".equals(userLeve.getExpType())) {
							// 经验值
							setSjExpValue(userLeve.getSjExpvalue());
							setSjNeedExpValue(userLeve.getSjNeedExpValue());
						}
					}
				}
			}
		}
	}
	/**
	 * 获取用户id
	 * 
	 * @return uid | 默认值<code>0</code>
	 */
	public static int getUserId() {
		// Returns 0 when no user has been saved. getSubscribe callers and AccumulateTimeManager
		// use this as the current id.
		return SettingUtil.getPrefs().getInt("uid", 0);
	}

	/**
	 * 设置用户id
	 * 
	 * @param uid
	 */
	private static void setUserId(int uid) {
		SettingUtil.getEditor().putInt("uid", uid).commit();
	}

	/**
	 * 获取昵称
	 * 
	 * @return
	 */
	public static String getNickname() {
		return SettingUtil.getPrefs().getString("nickname", "");
	}

	/**
	 * 设置昵称
	 * 
	 * @param nickname
	 */
	public static void setNickname(String nickname) {
		SettingUtil.getEditor().putString("nickname", nickname).commit();
	}

	/**
	 * 获取头像url
	 * 
	 * @return
	 */
	public static String getAvatar() {
		return SettingUtil.getPrefs().getString("avatar", "");
	}

	/**
	 * 设置头像url
	 * 
	 * @param avatar
	 */
	public static void setAvatar(String avatar) {
		SettingUtil.getEditor().putString("avatar", avatar).commit();
	}

	/**
	 * 获取性别
	 * 
	 * @return
	 */
	public static int getGender() {
		return SettingUtil.getPrefs().getInt("gender", 0);
	}

	/**
	 * 设置性别
	 * 
	 * @param gender
	 */
	public static void setGender(int gender) {
		SettingUtil.getEditor().putInt("gender", gender).commit();
	}

	/**
	 * 获取省份
	 * 
	 * @return
	 */
	public static String getProvince() {
		return SettingUtil.getPrefs().getString("province", "");
	}

	/**
	 * 设置省份
	 * 
	 * @param province
	 */
	public static void setProvince(String province) {
		SettingUtil.getEditor().putString("province", province).commit();
	}

	/**
	 * 获取城市
	 * 
	 * @return
	 */
	public static String getCity() {
		return SettingUtil.getPrefs().getString("city", "");
	}

	/**
	 * 设置城市
	 * 
	 * @param city
	 */
	public static void setCity(String city) {
		SettingUtil.getEditor().putString("city", city).commit();
	}

	/**
	 * 获取个人说明
	 * 
	 * @return
	 */
	public static String getIntroduce() {
		return SettingUtil.getPrefs().getString("intro", "");
	}

	/**
	 * 设置个人说明
	 * 
	 * @param intro
	 */
	public static void setIntroduce(String intro) {
		SettingUtil.getEditor().putString("intro", intro).commit();
	}

	public static int getSubscribe(int userid) {
		// JpushMReceiver treats only 1 as subscribed; a key never written for this id reads as 0.
		return SettingUtil.getPrefs().getInt("subscribe_" + userid, 0);
	}

	/**
	 * key： subscribe_userid
	 * @param subscribe
	 */
	public static void setSubscribe(int userid, int subscribe) {
		SettingUtil.getEditor().putInt("subscribe_" + userid, subscribe).commit();
	}

	/**
	 * 退出设置用户信息
	 */
	public static void clearUserInfo() {
		SettingUtil.removeKey("is_login");
		SettingUtil.removeKey("session_id");
		SettingUtil.removeKey("nickname");
		SettingUtil.removeKey("avatar");
		// Must run before uid is removed; afterwards getUserId would return 0 and subscribe_0
		// would be removed instead.
		SettingUtil.removeKey("subscribe_" + getUserId());
		SettingUtil.removeKey("uid");
		SettingUtil.removeKey("gender");
		SettingUtil.removeKey("province");
		SettingUtil.removeKey("city");
		SettingUtil.removeKey("intro");
		SettingUtil.removeKey("vip");
		SettingUtil.removeKey("coin");
		// Key text must match the one written by setChengPoint exactly, or the value would survive
		// logout.
		SettingUtil.removeKey("chengPonit");
		SettingUtil.removeKey("levelValue");
		SettingUtil.removeKey("sjExpvalue");
		SettingUtil.removeKey("sjNeedExpValue");
	}

	private static void setChengPoint(int chengPoint) {
		SettingUtil.getEditor().putInt("chengPonit", chengPoint).commit();
	}

	public static void setLogin(boolean login) {
		// isLogin reads false both after saveLogoutUser and after clearUserInfo removes this key.
		SettingUtil.getEditor().putBoolean("is_login", login).commit();
	}

	public static boolean isLogin() {
		return SettingUtil.getPrefs().getBoolean("is_login", false);
	}

	public static String getSessionId() {
		return SettingUtil.getPrefs().getString("session_id", "");
	}

	private static void setSessionId(String sessionId) {
		SettingUtil.getEditor().putString("session_id", sessionId).commit();
	}

	private static void setCoin(int coin) {
		SettingUtil.getEditor().putInt("coin", coin).commit();
	}

	public static int getCoin() {
		return SettingUtil.getPrefs().getInt("coin", 0);
	}

	public static int getVip() {
		return SettingUtil.getPrefs().getInt("vip", 0);
	}

	private static void setVip(int vip) {
		SettingUtil.getEditor().putInt("vip", vip).commit();
	}
	
	private static void setLevelValue(int levelValue) {
		SettingUtil.getEditor().putInt("levelValue", levelValue).commit();
	}
	
	public static int getLevelValue() {
		return SettingUtil.getPrefs().getInt("levelValue", 0);
	}
	
	private static void setSjExpValue(int sjExpValue) {
		// Key sjExpvalue differs in case from the method name; getSjExpValue and clearUserInfo use
		// the same spelling.
		SettingUtil.getEditor().putInt("sjExpvalue", sjExpValue).commit();
	}

	public static int getSjExpValue() {
		return SettingUtil.getPrefs().getInt("sjExpvalue", 0);
	}
	
	private static void setSjNeedExpValue(int sjNeedExpValue) {
		SettingUtil.getEditor().putInt("sjNeedExpValue", sjNeedExpValue).commit();
	}
	
	public static int getSjNeedExpValue() {
		return SettingUtil.getPrefs().getInt("sjNeedExpValue", 0);
	}
}
