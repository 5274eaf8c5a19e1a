/*
 * Shows the logged-in user's profile and lets the user change the avatar, nickname, gender,
 * location and introduction. onCreate binds the views, sets up the two pop-up choosers and the row
 * clicks, then fetches the user from the server and fills the rows. Each row either opens a
 * chooser or starts another activity with a request code; onActivityResult dispatches on that
 * code, stores the new value in UserInfoManager and updates the row. An avatar change goes through
 * a temporary JPEG on external storage, a crop step and a confirm dialog before upload.
 */
package tv.cylenor.chengxing.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.edmodo.cropper.util.AppUtil;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;

import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.data.UserVo;
import tv.cylenor.chengxing.http.HttpApi;
import tv.cylenor.chengxing.http.NodataJsonHttpResponseHandler;
import tv.cylenor.chengxing.http.ObjectJsonHttpResponseHandler;
import tv.cylenor.chengxing.manager.UserInfoManager;
import tv.cylenor.chengxing.utils.img.BitmapUtil;
import tv.cylenor.chengxing.utils.img.CircleTransform;
import tv.cylenor.chengxing.views.TopTiltleView;
import tv.cylenor.chengxing.views.popview.CoverChoosePopView;
import tv.cylenor.chengxing.views.popview.GenderChoosePopview;
import tv.cylenor.cxchatroom.messages.events.ProfileChangedEvent;

public class InfoEditActivity extends BaseActivity implements View.OnClickListener {

	TopTiltleView titleView;

	RelativeLayout avatarBox;

	RelativeLayout nicknameBox;

	RelativeLayout sexBox;

	RelativeLayout locationBox;

	RelativeLayout introBox;

	ImageView avatar;
	TextView nickname;
	TextView gender;
	TextView location;
	TextView intro;

	/**
	 * coverPopView offers camera capture (index 0) or picking an existing image (index 1);
	 * genderPopView sends the chosen gender index to the server.
	 */
	CoverChoosePopView coverPopView;
	GenderChoosePopview genderPopView;

	/**
	 * Null until getUserInfo succeeds in onCreate.
	 */
	UserVo user;
	/**
	 * Holds the decoded crop result between the crop result and the upload callback, which both
	 * shows it and encodes it.
	 */
	Bitmap avatarBitmap;

	/**
	 * Resolves the Uri to a file path with AppUtil.getPath and asks CropActivity for a square
	 * crop, aspect 10:10 and output 300 by 300; the result comes back to onActivityResult as
	 * request code 2.
	 */
	private void startCrop(Uri uri) {
		Intent intent = new Intent(InfoEditActivity.this, CropActivity.class);
		intent.putExtra("image-path", AppUtil.getPath(InfoEditActivity.this, uri));
		intent.putExtra("aspectX", 10);
		intent.putExtra("aspectY", 10);
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		startActivityForResult(intent, 2);
	}

	/**
	 * Shortens long intros for the row, for example a 20-character intro becomes its first 12
	 * characters plus "...", 15 characters in all; 12 characters or fewer are returned as they
	 * are. The argument must be non-null, so onCreate checks TextUtils.isEmpty before calling.
	 */
	static String truncateIntro(String intro) {
		return intro.length() > 12 ? intro.substring(0, 12) + "..." : intro;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled, so a cancelled picker, camera, crop or edit screen leaves the
		// profile unchanged. Codes 0, 3, 4 and 5 read from data and need it to be non-null.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 0:
				final Uri uri = data.getData();
				startCrop(uri);
				break;
			case 1:
				// The capture was started with EXTRA_OUTPUT pointing at this file, so the photo is
				// taken from the file rather than from data.
				final Uri camera = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/cylenor/tmp/avatar.jpg"));
				startCrop(camera);
				break;
			case 2:
				try {
					// The cropped image is read back from the same temporary path, not from the
					// returned Intent.
					avatarBitmap = BitmapUtil.decodeFile(Environment.getExternalStorageDirectory() + "/cylenor/tmp/avatar.jpg");
				} catch (OutOfMemoryError e) {
					Log.e("chengxing", "oom exception");
					e.printStackTrace();
					// Breaking here skips the confirm dialog, so nothing is uploaded when decoding
					// runs out of memory.
					break;
				}

				new AlertDialog.Builder(InfoEditActivity.this).setTitle("提示").setMessage("确定修改头像吗").setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Log.d("=====", "====" + avatarBitmap);
						HttpApi.modifyAvatar(BitmapUtil.toJpegStream(avatarBitmap), new ObjectJsonHttpResponseHandler(UserVo.class) {

							@Override
							public void onFailure(int statusCode, org.apache.http.Header[] headers, Throwable throwable, String rawJsonData) {
								showToast(R.string.request_timeout);
								Log.e("chengxing", R.string.request_timeout + rawJsonData);
							}

							@Override
							public void onLogicSuccess(String rawJsonData, Object responseInfo) {
								UserVo vo = (UserVo) responseInfo;
								// Shows the local bitmap, circle-cropped, instead of loading it
								// again from the server, while the avatar URL returned by the
								// server is what gets stored.
								avatar.setImageBitmap(new CircleTransform().transform(avatarBitmap));
								UserInfoManager.setAvatar(vo.getAvatar());
								HttpApi.resetTimeOut(10000);
								EventBus.getDefault().post(new ProfileChangedEvent());
							}

							@Override
							public void onLogicFail(int errorCode, String code, String rawJsonData, String message) {
								showToast(R.string.err_changed);
								Log.e("chengxing", R.string.err_changed + rawJsonData);
							}
						});
					}
				}).setNegativeButton("取消", null).show();

				break;
			case 3:
				Bundle extras = data.getExtras();
				String province = extras.getString("province");
				String city = extras.getString("city");
				// The location is only stored locally and shown here. PlaceChooseActivity has
				// already sent it to the server.
				UserInfoManager.setCity(city);
				UserInfoManager.setProvince(province);

				location.setText(province + " " + city);
				break;
			case 4:
				// Request code 4, from EditNicknameActivity; the new nickname is stored, shown and
				// announced through ProfileChangedEvent.
				String nickname_modified = data.getExtras().getString("nickname");
				UserInfoManager.setNickname(nickname_modified);
				nickname.setText(nickname_modified);
				EventBus.getDefault().post(new ProfileChangedEvent());
				break;
			case 5:

				// Request code 5, from EditIntroActivity; the full text is stored and only its
				// truncated form is shown.
				String introduce = data.getExtras().getString("intro");
				UserInfoManager.setIntroduce(introduce);
				intro.setText(truncateIntro(introduce));
				break;

			}
		}
	}

	@Override
	public void onClick(View v) {
		// Row clicks map to request codes: nickname 4, location 3, intro 5; avatar and gender open
		// pop-ups instead of activities.
		switch (v.getId()) {
		case R.id.avatarBox:
			coverPopView.show();
			break;
		case R.id.nicknameBox:
			Intent intent = new Intent(InfoEditActivity.this, EditNicknameActivity.class);
			startActivityForResult(intent, 4);
			break;
		case R.id.sexBox:
			genderPopView.show();
			break;
		case R.id.locationBox:
			Intent loIntent = new Intent(InfoEditActivity.this, PlaceChooseActivity.class);
			startActivityForResult(loIntent, 3);
			break;
		case R.id.introBox:
			Intent inIntent = new Intent(InfoEditActivity.this, EditIntroActivity.class);
			startActivityForResult(inIntent, 5);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info_edit);
		// Must run before any view field is used below, since the fields stay null until the
		// injector fills them.
		ButterKnife.inject(this);

		coverPopView = new CoverChoosePopView(this, findViewById(android.R.id.content), new CoverChoosePopView.PopItemSelector() {

			@Override
			public void select(int index) {
				switch (index) {
				case 0:
					Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
					// Creates the temporary directory first, so that the camera app can write the
					// output file there.
					new File(Environment.getExternalStorageDirectory().getPath() + "/cylenor/tmp").mkdirs();
					intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + "/cylenor/tmp/avatar.jpg")));
					startActivityForResult(intent, 1);
					break;
				case 1:
					Intent pickIntent = new Intent();
					pickIntent.setAction(Intent.ACTION_GET_CONTENT);
					pickIntent.setType("image/*");
					// fall back to the document picker when nothing handles GET_CONTENT
					if (pickIntent.resolveActivity(getPackageManager()) != null) {
						startActivityForResult(pickIntent, 0);
					} else {
						Intent documentIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
						documentIntent.addCategory(Intent.CATEGORY_OPENABLE);
						documentIntent.setType("image/*");
						startActivityForResult(documentIntent, 0);
					}
					break;
				default:
					break;
				}
			}
		});

		genderPopView = new GenderChoosePopview(this, findViewById(android.R.id.content), new GenderChoosePopview.PopItemSelector() {

			@Override
			public void select(final int index) {
				// Resends the stored province, city and intro along with the new gender index, so
				// those fields go to the server unchanged.
				HttpApi.modifyUserInfo(index, UserInfoManager.getProvince(), UserInfoManager.getCity(), UserInfoManager.getIntroduce(), new NodataJsonHttpResponseHandler() {

					@Override
					public void onFailure(int statusCode, org.apache.http.Header[] headers, Throwable throwable, String rawJsonData) {
						showToast(R.string.err_post);
						Log.e("chengxing", R.string.request_timeout + rawJsonData);
						genderPopView.dismiss();
					}

					@Override
					public void onLogicSuccess(String rawJsonData) {
						// Only indices 1 and 2 change the label, but the index is stored in
						// UserInfoManager in every successful case.
						switch (index) {
						case 1:
							gender.setText(R.string.bo_title);
							break;
						case 2:
							gender.setText(R.string.gir_title);
							break;
						}
						UserInfoManager.setGender(index);
						showToast(R.string.post_success);
						EventBus.getDefault().post(new ProfileChangedEvent());
						// The pop-up is dismissed in each of the three outcomes, not when the item
						// is selected.
						genderPopView.dismiss();
					}

					@Override
					public void onLogicFail(int errorCode, String code, String rawJsonData, String message) {
						showToast(R.string.err_post);
						Log.e("chengxing", R.string.request_timeout + rawJsonData);
						genderPopView.dismiss();
					}
				});

			}
		});

		titleView.setmListener(new TopTiltleView.ActionbarViewListener() {

			@Override
			public void onBackClick() {
				finish();
			}
		});

		avatarBox.setOnClickListener(this);
		nicknameBox.setOnClickListener(this);
		sexBox.setOnClickListener(this);
		locationBox.setOnClickListener(this);
		introBox.setOnClickListener(this);

		// Loads the current user from the server and fills every row; until it succeeds the rows
		// keep their layout defaults.
		HttpApi.getUserInfo(UserInfoManager.getUserId(), new ObjectJsonHttpResponseHandler(UserVo.class) {

			@Override
			public void onFailure(int statusCode, org.apache.http.Header[] headers, Throwable throwable, String rawJsonData) {
				Log.d("chengxing", "statusCode:" + statusCode + ":throwable:" + throwable.getMessage());
				showToast(R.string.failed_to_get_userinfo);
			}

			@Override
			public void onLogicSuccess(String rawJsonData, Object responseInfo) {
				UserVo vo = (UserVo) responseInfo;
				// Copies the stored session id onto the fetched user, so that saving it as the
				// login user keeps the current session id.
				vo.setSessionId(UserInfoManager.getSessionId());
				UserInfoManager.getInstance();
				UserInfoManager.saveLoginUser(vo);
				user = vo;
				nickname.setText(user.getNickname());
				// Gender 0 shows the def_intro text, 1 shows bo_title, and any other value shows
				// gir_title.
				if (user.getGender() == 0) {
					gender.setText(R.string.def_intro);
				} else if (user.getGender() == 1) {
					gender.setText(R.string.bo_title);
				} else {
					gender.setText(R.string.gir_title);
				}
				location.setText(user.getProvince() + " " + user.getCity());
				Log.d("==introduce===>:", "" + user.getIntroduce());
				if (!TextUtils.isEmpty(user.getIntroduce())) {
					intro.setText(truncateIntro(user.getIntroduce()));
				}else {
					intro.setText("");
				}
				// With no avatar URL the bundled default image is loaded, circle-cropped in the
				// same way.
				if (!TextUtils.isEmpty(user.getAvatar())) {
					Picasso.with(InfoEditActivity.this).load(user.getAvatar()).transform(new CircleTransform()).into(avatar);
				}else {
					Picasso.with(InfoEditActivity.this).load(R.drawable.def_avatar).transform(new CircleTransform()).into(avatar);
				}

			}

			@Override
			public void onLogicFail(int errorCode, String code, String rawJsonData, String message) {
				Log.d("chengxing", "rawJsonRes:" + rawJsonData);
				showToast(R.string.failed_to_get_userinfo);
			}
		});
	}

	@Override
	protected void onDestroy() {
		finish();
		super.onDestroy();
	}
}
