/*
 * Shows one notice passed in the intent under "notice" (title, add time and content) and loads ads
 * into the ad layout; HTTP results are ignored.
 */
package com.cydarex.gamespirit.module.main;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.Notice;
import com.cydarex.gamespirit.common.util.AppUtils;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.module.base.BaseLineTitleActivity;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

public class GamePublicAdwordsActivity extends BaseLineTitleActivity {
	private Notice notice;
	@BindId(value = R.id.titleText)
	private TextView titleText;
	@BindId(value = R.id.addtimeText)
	private TextView addtimeText;
	@BindId(value = R.id.contentText)
	private TextView contentText;
	protected @BindId(value = R.id.adLayout)
	LinearLayout adLayout;
	@Override
	public final void onHttpResult(int taskKey, int statusCode, Header[] headers,
			HttpResponse response) {

	}

	@Override
	protected final void initView() {
		setContentView(R.layout.activity_public_layout);
		setTitleRes(R.string.title_public_item);
		// Injection has to follow setContentView so that the bound views exist before the notice
		// fields are written into them.
		ViewInject.inject(this, this);
		notice = (Notice) getIntent().getSerializableExtra("notice");
		// With no extra, the text views keep their layout defaults, but ads are still loaded.
		if (notice != null) {
			titleText.setText(notice.getTitle());
			addtimeText.setText(notice.getAddtime());
			contentText.setText(notice.getContent());
		}
		AppUtils.loadAds(activity, adLayout);
	}

}
