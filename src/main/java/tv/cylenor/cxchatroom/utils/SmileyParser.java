/*
 * Turns smiley code strings in chat text into inline 16dp images. init creates one shared parser
 * from a Context, which loads three text arrays (default, VIP, guard) from resources. It pairs
 * each text array by index with the matching drawable ID array in one lookup map, and compiles one
 * alternation regex from a separate combined text array. addSmileySpans scans text with that regex
 * and covers every match with an ImageSpan. init must run before getInstance returns a usable
 * parser, and destroyInstance clears it again.
 */
package tv.cylenor.cxchatroom.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.Log;
import android.util.TypedValue;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tv.cylenor.cxchatroom.R;

public class SmileyParser {
	// NOTE: if you change anything about this array, you must make the
	// corresponding change
	// to the matching smiley string arrays in the resources
	public static final Integer[] DEFAULT_SMILEY_RES_IDS = {
			R.drawable.face_88_thumb, R.drawable.face_angrya_thumb,
			R.drawable.face_bba_thumb, R.drawable.face_bs_thumb,
			R.drawable.face_bs2_thumb, R.drawable.face_bz_thumb,
			R.drawable.face_cake, R.drawable.face_cj_thumb,
			R.drawable.face_cool_thumb, R.drawable.face_crazya_thumb,
			R.drawable.face_cry, R.drawable.face_cza_thumb,
			R.drawable.face_dizzya_thumb, R.drawable.face_gza_thumb,
			R.drawable.face_h_thumb, R.drawable.face_hatea_thumb,
			R.drawable.face_hearta_thumb, R.drawable.face_heia_thumb,
			R.drawable.face_hsa_thumb, R.drawable.face_k_thumb,
			R.drawable.face_kbsa_thumb, R.drawable.face_kl_thumb,
			R.drawable.face_laugh, R.drawable.face_ldln_thumb,
			R.drawable.face_lovea_thumb, R.drawable.face_mb_thumb,
			R.drawable.face_money_thumb, R.drawable.face_nm_thumb,
			R.drawable.face_pig, R.drawable.face_qq_thumb,
			R.drawable.face_sada_thumb, R.drawable.face_sb_thumb,
			R.drawable.face_shamea_thumb, R.drawable.face_sk_thumb,
			R.drawable.face_sleepa_thumb, R.drawable.face_sleepya_thumb,
			R.drawable.face_smilea_thumb, R.drawable.face_sw_thumb,
			R.drawable.face_sweata_thumb, R.drawable.face_t_thumb,
			R.drawable.face_tootha_thumb, R.drawable.face_tza_thumb,
			R.drawable.face_unheart, R.drawable.face_wq_thumb,
			R.drawable.face_x_thumb, R.drawable.face_yhh_thumb,
			R.drawable.face_yw_thumb, R.drawable.face_yx_thumb,
			R.drawable.face_zhh_thumb, R.drawable.face_zy_thumb };
	/**
	 * Same pairing rule as the default array: index i here goes with index i of the
	 * vip_smiley_texts resource array.
	 */
	public static final Integer[] VIP_SMILEY_RES_IDS = {
			R.drawable.face_cbianlian_thumb, R.drawable.face_cdaxiao_thumb,
			R.drawable.face_cgaoming_thumb, R.drawable.face_chan_thumb,
			R.drawable.face_cjiong_thumb, R.drawable.face_cmiantan_thumb,
			R.drawable.face_cqiexi_thumb, R.drawable.face_cmihu_thumb,
			R.drawable.face_cshuai_thumb, R.drawable.face_xcjbeicui_thumb,
			R.drawable.face_xcjdese_thumb, R.drawable.face_xcjdeyixiao_thumb,
			R.drawable.face_xcjfahuo_thumb, R.drawable.face_xcjfanzao_thumb,
			R.drawable.face_xcjguanzhu_thumb, R.drawable.face_xcjhuaixiao_thumb,
			R.drawable.face_xcjjiaoxiu_thumb, R.drawable.face_xcjjingya_thumb,
			R.drawable.face_xcjkaixin_thumb, R.drawable.face_xcjkanrenao_thumb,
			R.drawable.face_xcjlengyan_thumb, R.drawable.face_xcjmaimeng_thumb,
			R.drawable.face_xcjqidai_thumb, R.drawable.face_xcjqinqin_thumb,
			R.drawable.face_xcjshangxin_thumb,R.drawable.face_xcjshuaishetou_thumb,
			R.drawable.face_xcjwabikong_thumb, R.drawable.face_xcjweiqu_thumb,
			R.drawable.face_xcjwuliao_thumb, R.drawable.face_xcjwuyu_thumb,
			R.drawable.face_xcjxiushe_thumb, R.drawable.face_xcjyaobai_thumb,
			R.drawable.face_xcjyaotoukan_thumb, R.drawable.face_xcjyaotoumeng_thumb,
			R.drawable.face_xcjyihuo_thumb, R.drawable.face_xcjzhengjing_thumb,
			R.drawable.face_xcjzhenjingku_thumb, R.drawable.face_xcjzhuakuang_thumb,
			R.drawable.face_xcjzuoyoukan_thumb, R.drawable.face_xcjwulian_thumb};
	/**
	 * Index i here goes with index i of the guard_smiley_texts resource array.
	 */
	public static final Integer[] GUARD_SMILEY_RES_IDS = {
			R.drawable.face_guibao1sikao_thumb, R.drawable.face_guibao2zhenjing_thumb,
			R.drawable.face_guibao3kuangxiao_thumb, R.drawable.face_guibao4lianhong_thumb,
			R.drawable.face_guibao5faleng_thumb, R.drawable.face_guibao6hualao_thumb,
			R.drawable.face_guibao7chuifa_thumb, R.drawable.face_guibao8baoku_thumb,
			R.drawable.face_guibao9shangxin_thumb, R.drawable.face_guibao10dese_thumb,
			R.drawable.face_guibao11meiyan_thumb, R.drawable.face_guibao12wugu_thumb,
			R.drawable.face_guibao13tiaomei_thumb, R.drawable.face_guibao14mojing_thumb,
			R.drawable.face_guibao16mojing_thumb, R.drawable.face_guibao17bianlian_thumb,
			R.drawable.face_guibao18shanxiao_thumb, R.drawable.face_guibao19koubi_thumb,
			R.drawable.face_guibao20koubi_thumb, R.drawable.face_guibao21baohan_thumb,
			R.drawable.face_guibao22handi_thumb, R.drawable.face_guibao23jujue_thumb,
			R.drawable.face_guibao24yinying_thumb, R.drawable.face_guibao25bixue_thumb,
			R.drawable.face_guibao26outu_thumb, R.drawable.face_guibao27penxue_thumb,
			R.drawable.face_guibao28leidi_thumb, R.drawable.face_guibao29jingya_thumb,
			R.drawable.face_guibao30touyun_thumb, R.drawable.face_guibao31shanya_thumb,
			R.drawable.face_guibao33juhan_thumb, R.drawable.face_guibao34guzhang_thumb,
			R.drawable.face_guibao35zhaohu_thumb, R.drawable.face_guibao36guzhang_thumb,
			R.drawable.face_guibao37wusuowei_thumb, R.drawable.face_guibao38leiji_thumb,
			R.drawable.face_guibao40luoben_thumb, R.drawable.face_guibao41luoben_thumb,
			R.drawable.face_guibao42luoben_thumb, R.drawable.face_guibao43judao_thumb,
			R.drawable.face_guibao45yaoshou_thumb, R.drawable.face_guibao48haoleng_thumb,
			R.drawable.face_guibao50fapiao_thumb, R.drawable.face_guibao51maimeng_thumb,
			R.drawable.face_guibao52changge_thumb, R.drawable.face_guibao53chitang_thumb,
			R.drawable.face_guibao54guibao_thumb, R.drawable.face_guibao59jingya_thumb,
			R.drawable.face_guibao60baoku_thumb, R.drawable.face_guibao60jidong_thumb};

	// NOTE: these string arrays must stay in the same order and length as
	// the matching resource ID arrays above
	public static final int DEFAULT_SMILEY_TEXTS = R.array.default_smiley_texts;
	public static final int VIP_SMILEY_TEXTS = R.array.vip_smiley_texts;
	public static final int GUARD_SMILEY_TEXTS = R.array.guard_smiley_texts;

	/**
	 * parser instance
	 */
	private static SmileyParser sInstance = null;

	/**
	 * Used for every resource lookup, both at construction and for each drawable in
	 * addSmileySpans.
	 */
	private final Context mContext;
	/**
	 * Default codes; entry i names the drawable at DEFAULT_SMILEY_RES_IDS[i].
	 */
	private final String[] mSmileyTexts;
	private final String[] vipSmileyTexts; // 用于渲染
	private final String[] guardSmileyTexts; // 用于渲染
	/**
	 * Only this list drives matching, so every entry must also be a key of mSmileyToRes, or
	 * addSmileySpans fails on that match.
	 */
	private final String[] mTexts; // 用与正则筛选

	/**
	 * Code text to drawable ID across all three sets.
	 */
	private final HashMap<String, Integer> mSmileyToRes;
	private final Pattern mPattern;

	/**
	 * initialise parser
	 */
	private SmileyParser(Context context) {
		mContext = context;
		mSmileyTexts = mContext.getResources().getStringArray(
				DEFAULT_SMILEY_TEXTS);
		// vip数组
		vipSmileyTexts = mContext.getResources().getStringArray(
				VIP_SMILEY_TEXTS);
		guardSmileyTexts = mContext.getResources().getStringArray(
				GUARD_SMILEY_TEXTS);
		// mTexts用于解析 根据XML查找图片
		mTexts = mContext.getResources().getStringArray(R.array.all_smiley_texts);

		// Must come after the three paired text arrays are loaded, since it reads and checks them.
		mSmileyToRes = buildSmileyToRes();
		// Reads only mTexts, never the map, so the codes that can match are exactly the
		// all_smiley_texts entries.
		mPattern = buildPattern();

	}

	/**
	 * build regex
	 */
	private Pattern buildPattern() {
		// Set the StringBuilder capacity with the initial size of mTexts
		// length, times 3.
		StringBuilder patternString = new StringBuilder(mTexts.length * 3);

		// Builds one group of alternatives, e.g. texts "a" and "b" give "(\Qa\E|\Qb\E|" and then
		// "(\Qa\E|\Qb\E)" after the last bar is swapped. Regex alternation takes the first
		// alternative that matches at a position, so if a code is a prefix of a later one, the
		// shorter code wins.
		patternString.append('(');
		for (String s : mTexts) {
			// Quoting makes characters such as [ or ? inside a code match literally.
			patternString.append(Pattern.quote(s));
			patternString.append('|');
		}
		// Replace the extra '|' with a ')'
		patternString.replace(patternString.length() - 1,
				patternString.length(), ")");

		// With an empty mTexts the only character, '(', is swapped for ')', and compiling that
		// lone ')' throws PatternSyntaxException.
		return Pattern.compile(patternString.toString());
	}

	/**
	 * build HashMap texts to res
	 */
	private HashMap<String, Integer> buildSmileyToRes() {
		// Checking before filling the map makes an out-of-sync resource array fail at init, not
		// later as a wrong image or index error.
		if (DEFAULT_SMILEY_RES_IDS.length != mSmileyTexts.length
				|| VIP_SMILEY_RES_IDS.length != vipSmileyTexts.length
				|| GUARD_SMILEY_RES_IDS.length != guardSmileyTexts.length) {
			// Throw an exception if a resource ID array and its string
			// array are out of sync
			throw new IllegalStateException("Smiley resource ID/text mismatch");
		}

		HashMap<String, Integer> smileyToRes = new HashMap<String, Integer>(
				mSmileyTexts.length + vipSmileyTexts.length
						+ guardSmileyTexts.length);
		// Sets are put in order default, VIP, guard, so a code present in two sets keeps the later
		// set's drawable.
		for (int i = 0; i < mSmileyTexts.length; i++) {
			smileyToRes.put(mSmileyTexts[i], DEFAULT_SMILEY_RES_IDS[i]);
		}
		for (int i = 0; i < vipSmileyTexts.length; i++) {
			smileyToRes.put(vipSmileyTexts[i], VIP_SMILEY_RES_IDS[i]);
		}
		for (int i = 0; i < guardSmileyTexts.length; i++) {
			smileyToRes.put(guardSmileyTexts[i], GUARD_SMILEY_RES_IDS[i]);
		}

		return smileyToRes;
	}

	/**
	 * get parser instance
	 */
	public static SmileyParser getInstance() {
		// Null until init has run, and again after destroyInstance.
		return sInstance;
	}

	/**
	 * init parser instance
	 */
	public static void init(Context context) {
		// Only the first call builds a parser; later calls ignore their Context until
		// destroyInstance resets the field.
		if (sInstance == null) {
			sInstance = new SmileyParser(context);
			Log.i("parser", "parser init");
		}
	}

	/**
	 * destroy parser instance
	 */
	public static void destroyInstance() {
		// The log line below runs whether or not an instance existed.
		if (sInstance != null) {
			sInstance = null;
		}
		Log.i("parser", "parser destroy");
	}

	/**
	 * match and render
	 * 
	 * @param text text to scan for smiley codes
	 * @return text with smiley codes replaced by image spans
	 */
	public CharSequence addSmileySpans(CharSequence text) {
		// Copying leaves the caller's text untouched and gives a mutable target with the same
		// character positions the matcher reports.
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		Matcher matcher = mPattern.matcher(text);
		while (matcher.find()) {
			// The map lookup returns an Integer that is unboxed here, so a matched code missing
			// from the map throws NullPointerException.
			int resId = mSmileyToRes.get(matcher.group());
			Drawable drawable = mContext.getResources().getDrawable(resId);
			// Converts 16dp to pixels and truncates by the cast, e.g. density 1.5 gives 24 px,
			// density 1.33 gives 21.28, so 21 px.
			int width = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 16,
					mContext.getResources().getDisplayMetrics());
			// Square bounds make every smiley the same size whatever the drawable's own
			// dimensions.
			drawable.setBounds(0, 0, width, width);
			ImageSpan span = new ImageSpan(drawable);

			// Exclusive on both ends, so text later inserted at either edge of the code is not
			// covered by the image.
			builder.setSpan(span, matcher.start(), matcher.end(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		// With no matches this is a plain copy of the input with no spans added.
		return builder;
	}
}
