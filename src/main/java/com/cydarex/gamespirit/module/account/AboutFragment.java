/*
 * Drives an about screen that shows the installed version name, opens the contact and privacy
 * screens, and checks for updates. Tapping the version text shows a loading dialog and sends a
 * version request through getLineRequester. The answer arrives in onHttpResult, which compares
 * numeric version codes. It then opens either an up-to-date notice or an update prompt whose
 * buttons are handled by UpdateDialogListener and PostponeDialogListener. Access to the contact
 * screen is throttled by the publish time kept in SignPreferences.
 */
package com.cydarex.gamespirit.module.account;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.Version;
import com.cydarex.gamespirit.common.util.DisplayUtils;
import com.cydarex.gamespirit.common.util.SignPreferences;
import com.cydarex.gamespirit.common.view.dialog.CancelCallback;
import com.cydarex.gamespirit.common.view.dialog.DialogBuilder;
import com.cydarex.gamespirit.common.view.dialog.LoadingDialog;
import com.cydarex.gamespirit.component.http.handler.ApiClient;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.module.base.BaseLineTitleFragment;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

/**
 * About page: contact, privacy policy and version check.
 */
public final class AboutFragment extends BaseLineTitleFragment implements
		View.OnClickListener{

	@BindId(R.id.about)
	private TextView versionText;
	@BindId(R.id.privicy)
	private TextView privacyButton;
	@BindId(R.id.helpCenter)
	private TextView contactButton;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_feedback_layout;
	}

	@Override
	public void onHttpResult(int requestCode, int statusCode, Header[] headers,
			HttpResponse response) {
		// Closes the loading dialog before the request code is checked, so it goes away for every
		// result, including ignored ones.
		LoadingDialog.dismiss(false);
		switch (requestCode) {
		case 19:
			if (null != response) {
				Version version = (Version) response.getResult();
				if (null != version) {
					// Index 1 of getVersionInfo is read as the local version code, and the
					// server's ver must also be a plain integer, or parseInt throws. Example:
					// local 12 with server 13 leads to the update prompt, while server 12 or lower
					// gives the up-to-date notice.
					String localVersion = DisplayUtils.getVersionInfo()[1];
					int localVersionCode = Integer.parseInt(localVersion);
					String newVersion = version.getVer();
					int newVersionCode = Integer.parseInt(newVersion);
					if(localVersionCode>=newVersionCode){
						DialogBuilder builder = new DialogBuilder(getActivity());
						builder.setTitle("提示");
						builder.setMessage("您的版本已是最新版本");
						builder.setPositiveButton(R.string.dialog_confirm, new DismissDialogListener(this));
						builder.show();
					}else{
						DialogBuilder builder = new DialogBuilder(
								getActivity());
						builder.setTitle("提示");
						builder.setMessage("當前版本有更新，是否更新到新版本");
						UpdateDialogListener updateListener = new UpdateDialogListener(
								this, version);
						builder.setNegativeButton("暫時不要", new PostponeDialogListener(
								this));
						builder.setPositiveButton("確定更新", updateListener);

						builder.show();
					}

				}
			}
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.helpCenter:

			SignPreferences signPreferences = new SignPreferences();
			long currentTime = System.currentTimeMillis();
			long publishTime = signPreferences.getPublishTime();

			// Minutes since the last publish are truncated by integer division: 5 min 59 s counts
			// as 5. The contact screen therefore opens only once 6 whole minutes have passed.
			long timeSpan = currentTime - publishTime;
			int minutes = (int) (timeSpan / 1000 / 60);
			if (minutes > 5) {
				startActivity(new Intent(getActivity(),
						ContactMeActivity.class));
			} else
				Toast.makeText(getActivity(), "剛剛已經發送過了，請休息一下，稍後再發。",
						1000).show();

			break;
		case R.id.privicy:
			startActivity(new Intent(getActivity(), PrivicyActivity.class));
			break;
		case R.id.about:

			// The callback runs when the loading dialog is dismissed; the version answer itself is
			// handled in onHttpResult.
			CancelCallback callback = new AboutRefreshCallback(this);
			LoadingDialog.showWithMessage(getActivity(), "正在檢測版本...", true, callback);
			ApiClient.getInstance(getActivity())
					.checkVersion(getLineRequester());
			break;
		}
	}
	
	@Override
	protected void initView() {
		hideTitleBar(false);
		// Fills the @BindId fields, so it must come before the listener setup below, which
		// dereferences them.
		ViewInject.inject(getActivity(), this);
		contactButton.setOnClickListener(this);
		privacyButton.setOnClickListener(this);
		versionText.setOnClickListener(this);

		StringBuilder builder = new StringBuilder();
		// Index 0 of getVersionInfo is the display name, shown after the version label with a V
		// prefix.
		builder.append(getString(R.string.version_label)).append("V")
				.append(DisplayUtils.getVersionInfo()[0]);
		versionText.setText(builder.toString());
	}
}
