/*
 * Game search screen. On start, initView requests the game home data; the reply, under code 14,
 * fills a list through a GameTypeAdapter or shows a no-data message. The search button sends the
 * typed keyword with a cancelable loading dialog. The search reply, under code 18, closes that
 * dialog and either shows a toast or opens SearchResultActivity with the keyword and result list
 * as extras. A failed request of either kind also closes the dialog.
 */
package com.cydarex.gamespirit.module.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.IndexCursor;
import com.cydarex.gamespirit.common.util.AppUtils;
import com.cydarex.gamespirit.common.view.dialog.LoadingDialog;
import com.cydarex.gamespirit.component.http.handler.ApiClient;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.module.base.BaseLineTitleFragment;
import com.cydarex.gamespirit.module.main.adapter.GameTypeAdapter;
import com.cydarex.gamespirit.module.search.SearchResultActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

public class GameSearchFragment extends BaseLineTitleFragment
  implements View.OnClickListener
{
  @BindId(R.id.btn_search)
  private TextView searchButton;
  @BindId(R.id.keywordInput)
  private EditText keywordInput;
  @BindId(R.id.search_list)
  private ListView resultList;
  @BindId(R.id.search_empty_view)
  private LinearLayout emptyView;
  @BindId(R.id.search_empty_progress)
  private ProgressBar progressBar;
  @BindId(R.id.search_empty_text)
  private TextView emptyText;
  /**
   * adapter is built once from the first non-empty home-data reply, while results keeps only the
   * most recent reply's list.
   */
  private GameTypeAdapter adapter;
  private IndexCursor paging = new IndexCursor();
  private List results = new ArrayList();
  
  @Override
  protected final int getLayoutId()
  {
    return R.layout.fragment_game_search;
  }
  
  @Override
  public final void onHttpResult(int requestCode, int responseCode, Header[] httpHeaders, HttpResponse response)
  {
    List items;
    switch (requestCode)
    {
    case 14: 
      if (response != null)
      {
        this.results = ((List)response.getResult());
        // A null result and an empty list end the same way: progress hidden and the no-data text
        // shown, with the empty view left visible.
        if ((this.results != null) && (!this.results.isEmpty()))
        {
          this.emptyView.setVisibility(View.GONE);

          items = this.results;
          // The adapter is made only while attached, and later replies just swap its items; a
          // reply arriving after detach changes nothing.
          if ((this.adapter == null) && (getActivity() != null))
          {
            this.adapter = new GameTypeAdapter(getActivity(), items);
            this.resultList.setAdapter(this.adapter);
          }
          else if (getActivity() != null)
          {
            this.adapter.setItems(items);
          }
        }
        else
        {
          this.progressBar.setVisibility(View.GONE);
          this.emptyText.setText("未查詢到任何遊戲數據");
        }
      }
      else
      {
        this.progressBar.setVisibility(View.GONE);
        this.emptyText.setText("未查詢到任何遊戲數據");
      }
      break;
    case 18: {
      // Dismissed first for every search reply, including a null one, so the dialog never stays up
      // after an answer.
      LoadingDialog.dismiss(false);
      if (response == null)
      {
        Toast.makeText(getActivity(), "未搜索到相關遊戲產品", 1000).show();
      }
      else
      {
        List games = (List)response.getResult();
        if ((games == null) || (games.isEmpty()))
        {
          Toast.makeText(getActivity(), "未搜索到相關遊戲產品", 1000).show();
        }
        else {
          Intent intent = new Intent(getActivity(), SearchResultActivity.class);
          // The keyword is read from the input again when the reply arrives, so text edited during
          // the search is what goes into the extra.
          intent.putExtra("keyword", this.keywordInput.getText().toString());
          // The result list is passed as a Serializable extra, so the list object returned by the
          // response must implement Serializable or this cast throws.
          intent.putExtra("games", (Serializable)games);
          startActivity(intent);
        }
      }
      break;
    }
    default: 
      break;
    }
  }
  
  @Override
  public final void onFailure(int requestCode, int responseCode, Header[] httpHeaders, HttpResponse httpResponse, Throwable throwable)
  {
    super.onFailure(requestCode, responseCode, httpHeaders, httpResponse, throwable);
    // Runs for failures of every request code, including the home-data request, where no loading
    // dialog was shown.
    LoadingDialog.dismiss(false);
  }
  
  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.btn_search: 
      String keyword = this.keywordInput.getText().toString();
      // TextUtils.isEmpty rejects only null or zero-length text, so a keyword of just spaces is
      // still searched.
      if (!TextUtils.isEmpty(keyword))
      {
        LoadingDialog.showWithMessage(getActivity(), "正在搜索...", true, new SearchReloadListener(this));

        // Nothing in this class moves the cursor, so every search sends the same page index.
        ApiClient.getInstance(getActivity()).searchGameHome(keyword, AppUtils.PAGE_SIZE, this.paging.peekNext(), getLineRequester());
      }
      else
      {
        Toast.makeText(getActivity(), "請輸入搜索關鍵字", 1000).show();
      }
      break;
    }
  }

  @Override
  protected final void initView()
  {
    setTitleRes(R.string.game_search);
    hideBackText(false);
    // Views must be injected before the click listener is set on searchButton.
    ViewInject.inject(getActivity(), this);
    this.searchButton.setOnClickListener(this);
    ApiClient.getInstance(getActivity()).getGameHomeData(getActivity(), getLineRequester());
  }
}
