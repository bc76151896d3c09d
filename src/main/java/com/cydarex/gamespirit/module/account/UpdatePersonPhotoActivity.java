/*
 * Lets the logged-in user pick a new avatar and upload it. initView uses Picasso to show the
 * current avatar from the login cache, or a default drawable, and wires an ImageChooserHelper with
 * this activity as its listener. The choose button opens a dialog whose photo and camera buttons
 * share one PhotoPickDialogListener. onImageChosen stores the path, compresses a copy and posts a
 * PhotoUpdateRunnable. The upload button sends the stored file under a loading dialog, which
 * onHttpResult dismisses before it reports the outcome of request 28.
 */
package com.cydarex.gamespirit.module.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.ResultState;
import com.cydarex.gamespirit.common.util.AppUtils;
import com.cydarex.gamespirit.common.view.dialog.DialogBuilder;
import com.cydarex.gamespirit.common.view.dialog.LoadingDialog;
import com.cydarex.gamespirit.component.http.handler.ApiClient;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.logic.LoginStateHolder;
import com.cydarex.gamespirit.logic.session.LoginUserCache;
import com.cydarex.gamespirit.module.base.BaseLineTitleActivity;
import com.cydarex.gamespirit.picker.ImageChooserHelper;
import com.kbeanie.imagechooser.api.ChosenImage;
import com.kbeanie.imagechooser.api.ImageChooserListener;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

/**
 * 修改用戶頭像
 * 
 */
public class UpdatePersonPhotoActivity extends BaseLineTitleActivity implements
		View.OnClickListener, ImageChooserListener {

	@BindId(R.id.choose_button)
	private Button chooseButton;

	@BindId(R.id.upload_button)
	private Button uploadButton;

	@BindId(R.id.smupdate_icon_iv)
	ImageView avatarView;

	ImageChooserHelper imageChooser;

	private Picasso picasso;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every activity result is passed to the chooser, which initView created with this
		// activity as its listener.
		imageChooser.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Stays null until onImageChosen runs; the upload button refuses to send while it is null or
	 * empty.
	 */
	String imagePath = null;
	// The compressed preview file written by PhotoUpdateRunnable.
	String avatarUrl;

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.choose_button:
			DialogBuilder builder1 = new DialogBuilder(this);
			builder1.setTitle("選擇圖片");
			builder1.setMessage("請選擇圖片來源");
			PhotoPickDialogListener listener = new PhotoPickDialogListener(this);
			builder1.setPositiveButton(R.string.txt_photo, listener);
			builder1.setNegativeButton(R.string.txt_camera, listener);
			builder1.show();
			break;
		case R.id.upload_button:
			if (!TextUtils.isEmpty(imagePath)) {
				try {
					LoadingDialog.showWithMessage(this, "正在修改用戶頭像...",
							true, new PhotoProgressCallback(this));
					LoginStateHolder.getInstance();
					// The file sent is the original at imagePath; the compressed result from
					// onImageChosen is only passed to PhotoUpdateRunnable. The username comes from
					// the login cache.
					ApiClient.getInstance(this).updateAvatar(
							LoginUserCache.getInstance().getLoginUser()
									.getUsername(), new File(imagePath),
							getLineRequester());
				} catch (FileNotFoundException e) {
					// If the chosen file has gone, no request is sent and no result will arrive to
					// dismiss the loading dialog, so it is closed here and the user chooses again.
					e.printStackTrace();
					LoadingDialog.dismiss(false);
					Toast.makeText(this, "請選擇用戶頭像文件", 1000).show();
				}
			} else {
				Toast.makeText(this, "請選擇用戶頭像文件", 1000).show();
			}
			break;
		}

	}

	@Override
	public void onImageChosen(final ChosenImage image) {
		if (image != null) {
			imagePath = image.getFilePathOriginal();
			Object[] res=AppUtils.compressAndSaveImage(imagePath);
			// View.post queues the preview on the UI thread; if avatarView is null no preview is
			// shown, but imagePath is already set, so upload still works.
			if (avatarView != null) {
				avatarView.post(new PhotoUpdateRunnable(this,res));
			}
		}
	}

	/**
	 * Chooser errors are dropped, and imagePath keeps its last value.
	 */
	@Override
	public void onError(String reason) {

	}

	@Override
	protected final void initView() {
		setContentView(R.layout.activity_update_person_photo);
		ViewInject.inject(this, this);
		picasso = Picasso.with(this);
		setTitleRes(R.string.txt_update_photo);
		hideRightContainer(false);
		LoginStateHolder.getInstance();
		// A logged-in user is required, since getLoginUser() is dereferenced without a check; a
		// null or empty avatar URL falls back to the bundled default.
		if (!TextUtils.isEmpty(LoginUserCache.getInstance().getLoginUser()
				.getAvatar())) {

			LoginStateHolder.getInstance();
			picasso.load(LoginUserCache.getInstance().getLoginUser().getAvatar())
					.into(avatarView);
		} else {
			picasso.load(R.drawable.default_avatar)
					.into(avatarView);
		}

		// the chosen picture's preview is written to the image folder
		AppUtils.createStorageDirs();
		imageChooser = new ImageChooserHelper(this);
		imageChooser.setListener(this);

		chooseButton.setOnClickListener(this);
		uploadButton.setOnClickListener(this);

	}

	@Override
	public final void onHttpResult(int requestCode, int statusCode,
			Header[] headers, HttpResponse response) {
		// Dismissed for every result before the code is checked, so the dialog also closes for
		// codes not handled below.
		LoadingDialog.dismiss(false);
		switch (requestCode) {
		case 28:
			if (response != null) {
				ResultState result = (ResultState) response.getResult();
				if (result != null) {

					// Status "1" is success, and confirming runs PhotoExitDialogListener; any
					// other status shows the server message with PhotoDismissDialogListener. A
					// null response or result only closes the loading dialog.
					if ("1".equals(result.getSta())) {

						DialogBuilder builder1 = new DialogBuilder(this);
						builder1.setTitle("提示");
						builder1.setMessage(result.getMsg());
						builder1.setPositiveButton(R.string.txt_confirm,
								new PhotoExitDialogListener(this));
						builder1.show();

					} else {

						DialogBuilder builder1 = new DialogBuilder(this);
						builder1.setTitle("提示");
						builder1.setMessage(result.getMsg());
						builder1.setPositiveButton(R.string.txt_confirm,
								new PhotoDismissDialogListener(this));
						builder1.show();
					}
				}
			}
			break;
		default:

			break;
		}
	}
}
