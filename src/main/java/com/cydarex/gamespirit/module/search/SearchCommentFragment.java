/*
 * Shows a game's comments page by page and lets a logged-in user post one. An IndexCursor tracks
 * the pages: loadNextPage requests the page it points at, a refresh or a reload message resets it
 * first, and load-more continues from it. In onHttpResult the comment list either fills or extends
 * the adapter and advances the cursor, or the cursor is locked when no comments come back. Posting
 * shows a loading dialog, which onHttpResult or onFailure dismisses.
 */
package com.cydarex.gamespirit.module.search;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.CommentManager;
import com.cydarex.gamespirit.common.bean.IndexCursor;
import com.cydarex.gamespirit.common.bean.User;
import com.cydarex.gamespirit.common.util.AppUtils;
import com.cydarex.gamespirit.common.view.MyListView;
import com.cydarex.gamespirit.common.view.RefreshListener;
import com.cydarex.gamespirit.common.view.dialog.LoadingDialog;
import com.cydarex.gamespirit.component.http.handler.ApiClient;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.logic.LoginStateHolder;
import com.cydarex.gamespirit.logic.session.LoginUserCache;
import com.cydarex.gamespirit.module.account.LoginAndRegActivity;
import com.cydarex.gamespirit.module.base.BaseLineTitleFragment;
import com.cydarex.gamespirit.module.search.adapter.CommentAdapter;

import java.util.List;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

public final class SearchCommentFragment extends BaseLineTitleFragment implements
		Handler.Callback, View.OnClickListener {

	@BindId(R.id.comment_list)
	private MyListView commentListView;
	@BindId(R.id.comment_empty_layout)
	private LinearLayout emptyView;
	@BindId(R.id.comment_empty_progress)
	private ProgressBar loadingProgress;
	@BindId(R.id.comment_empty_text)
	private TextView emptyText;
	@BindId(R.id.submit_comment)
	private TextView submitButton;
	@BindId(R.id.comment_content)
	private EditText commentInput;
	@BindId(R.id.comment_count)
	private TextView commentCountView;

	private CommentManager commentManager;
	private CommentAdapter commentAdapter;
	/**
	 * Package-visible so CommentRefreshListener can reset it before reloading.
	 */
	IndexCursor pager = new IndexCursor();
	private RefreshListener refreshListener = new CommentRefreshListener(this);
	private User currentUser;
	/**
	 * Passed to CommentAdapter, so the adapter can send messages to handleMessage.
	 */
	private Handler handler;

	/**
	 * Sends nothing once hasNext is false; the page requested is peekNext, and the cursor moves
	 * only after a result has been applied in onHttpResult.
	 */
	final void loadNextPage() {
		if (pager.hasNext())
			ApiClient.getInstance(getActivity()).getGameComments(
					GameDetailActivity.game.getId(),
					AppUtils.PAGE_SIZE, pager.peekNext(), this.getLineRequester());
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_comment_item_layout;
	}

	@Override
	protected void initView() {
		hideTitleBar(false);
		ViewInject.inject(getActivity(), this);
		
		LoginStateHolder.getInstance();
		// Read again on each submit click, so a login made after this point is still seen.
		currentUser = LoginUserCache.getInstance().getLoginUser();
		
		submitButton.setOnClickListener(this);
		handler = new Handler(this);
		loadNextPage();

		commentListView.setRefreshListener(refreshListener);
		commentListView.enableLoadMore(new CommentLoadMoreListener(this));
	}

	@Override
	public void onHttpResult(int api, int status, Header[] headers,
			HttpResponse resp) {
		switch (api) {
		// Case 20 closes the loading dialog, puts focus back on the input and reloads the list
		// from a reset cursor.
		case 20:
			LoadingDialog.dismiss(false);
			commentInput.requestFocus();
			pager.reset();
			loadNextPage();
			break;
		case 21:
			if (null != resp) {
				// Read before advance() below: an active cursor (just reset) means this response is
				// the first page of a reload, so items are replaced rather than appended.
				boolean reset = pager.isActive();
				// The refresh and footer are ended before any data checks, so both early returns
				// below leave the list idle.
				commentListView.finishRefresh();
				commentListView.resetFooter();
				commentManager = (CommentManager) resp.getResult();
				// With no result or no comments, the empty message shows only at page index 0, and
				// in both cases lockLimit is called before returning.
				if (commentManager == null) {
					if (0 == pager.getIndex()) {
						
						loadingProgress.setVisibility(View.GONE);
						emptyText.setText("暫無遊戲評論數據");
					}
					pager.lockLimit();
					return;
				}
				commentCountView.setText(getString(R.string.comment_text)+commentManager.getCount());
				if (commentManager.getComments() == null
						|| commentManager.getComments().isEmpty()) {
					if (pager.getIndex() == 0) {
						loadingProgress.setVisibility(View.GONE);
						emptyText.setText("暫無遊戲評論數據");
					}
					pager.lockLimit();
					return;
				}
				// The first non-empty page hides the empty layout, creates the adapter with the
				// handler and binds it; collapseReply(-1) is called right after binding.
				if (commentAdapter == null) {
					emptyView.setVisibility(View.GONE);
					List commentInfos = commentManager
							.getComments();
					if (commentAdapter == null && getActivity() != null) {
						commentAdapter = new CommentAdapter(getActivity(), commentInfos, handler);
						commentListView.bindAdapter(commentAdapter);
						commentAdapter.collapseReply(-1);
					} else if (getActivity() != null) {
						commentAdapter = new CommentAdapter(getActivity(), commentInfos,
								handler);
						commentListView.bindAdapter(commentAdapter);
						commentAdapter.collapseReply(-1);
					}
				}else{
					// Later pages are appended, but a reload, flagged by reset, replaces the
					// items: a refresh after three pages shows just the new first page.
					if (reset)
						commentAdapter.setItems(commentManager.getComments());
					else
						commentAdapter.addItems(commentManager.getComments());
				}
				// Advances only after the items are applied, so the next loadNextPage asks for the
				// page after this one.
				pager.advance();
			} else {
				
				// A null response shows the empty message and leaves the cursor where it was.
				loadingProgress.setVisibility(View.GONE);
				emptyText.setText("暫無遊戲評論數據");
			}
			break;
		}
	}
	
	@Override
	public void onFailure(int api, int status, Header[] headers,
			HttpResponse resp, Throwable throwable) {
		// Any failed call closes the loading dialog, so a failed post does not leave it open.
		super.onFailure(api, status, headers, resp, throwable);
		LoadingDialog.dismiss(false);
	}

	@Override
	public boolean handleMessage(Message message) {
		switch (message.what) {
		case 10001://更新評論列表
			// Message 10001 resets the cursor and reloads, the same steps a refresh takes.
			pager.reset();
			loadNextPage();
			break;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_comment:
			LoginStateHolder.getInstance();
			currentUser = LoginUserCache.getInstance().getLoginUser();
			String comment = commentInput.getText().toString();
			// With no logged-in user, the login screen opens and nothing is posted; the typed text
			// stays.
			if (null == currentUser) {
				startActivity(new Intent(getActivity(),LoginAndRegActivity.class));
				return;
			}
			if (!TextUtils.isEmpty(comment)) {
				LoadingDialog.showWithMessage(getActivity(),"正在發佈評論...",true,new CommentReloadListener(this));
				ApiClient.getInstance(getActivity()).postComment(
						GameDetailActivity.game.getId(), "0", currentUser.getUsername(),
						comment, AppUtils.ACTION_ADD, this.getLineRequester());
				// The input is cleared as soon as the request is sent, before any result comes
				// back.
				commentInput.setText("");
			} else {
				Toast.makeText(getActivity(), "請輸入評論內容",
						1000).show();
			}
			break;
		}
	}
}
