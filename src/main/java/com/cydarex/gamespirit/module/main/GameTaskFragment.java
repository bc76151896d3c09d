/*
 * Shows a notice headline, a grid of games and a pull-to-refresh task list, all loaded through
 * ApiClient and answered in onHttpResult by request code. initView asks for the notice and the
 * game grid and then calls loadData; GameTaskRefreshListener also calls loadData. The task list
 * comes from a chain: handled replies under codes 26, 8 and 46 each send the next request. The
 * list is bound to a fresh TaskAdapter from a map entry under code 46 or from the list under code
 * 45. The fields user and tasks carry state between these steps.
 */
package com.cydarex.gamespirit.module.main;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.Notice;
import com.cydarex.gamespirit.common.bean.User;
import com.cydarex.gamespirit.common.util.AppUtils;
import com.cydarex.gamespirit.common.view.MyListView;
import com.cydarex.gamespirit.common.view.RefreshListener;
import com.cydarex.gamespirit.common.view.dialog.LoadingDialog;
import com.cydarex.gamespirit.component.http.handler.ApiClient;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.logic.LoginStateHolder;
import com.cydarex.gamespirit.logic.session.LoginUserCache;
import com.cydarex.gamespirit.module.base.BaseLineTitleFragment;
import com.cydarex.gamespirit.module.main.adapter.GameGridAdapter;
import com.cydarex.gamespirit.module.main.adapter.TaskAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

public class GameTaskFragment extends BaseLineTitleFragment
  implements View.OnClickListener
{
  @BindId(R.id.task_empty_progress)
  private ProgressBar progressBar;
  @BindId(R.id.task_empty_text)
  private TextView emptyText;
  @BindId(R.id.title)
  private TextView titleView;
  @BindId(R.id.ruleGridView)
  private GridView gridView;
  @BindId(R.id.taskListView)
  private MyListView taskList;

  private Notice notice;
  private User user;
  private List tasks = new ArrayList();
  private List categories = new ArrayList();
  private TaskAdapter listAdapter;
  private GameGridAdapter gridAdapter;
  private RefreshListener refreshListener = new GameTaskRefreshListener(this);

  final void loadData()
  {
    LoginStateHolder.getInstance();
    // The user is re-read on every load, so the request under code 26 uses whoever is logged in
    // now.
    user = LoginUserCache.getInstance().getLoginUser();
    
    // Both lists are emptied before the new chain starts. pendingItems belongs to AppUtils, so
    // clearing it affects every other reader of that list too.
    AppUtils.pendingItems.clear();
    tasks.clear();

    ApiClient.getInstance(getActivity()).getSpecialTaskStatus(getLineRequester());
  }

  @Override
  protected final int getLayoutId()
  {
    return R.layout.fragment_gametask;
  }

  @Override
  public final void onHttpResult(int requestCode, int responseCode, Header[] httpHeaders, HttpResponse response)
  {
    // Every reply, of any code and even null, dismisses the loading dialog before it is handled.
    LoadingDialog.dismiss(false);
    switch (requestCode)
    {
    case 45: {
      if (response == null)
        break;
      tasks = ((List)response.getResult());
      if ((tasks != null) && (!tasks.isEmpty()))
      {
        // A new adapter is built on each such reply rather than updating the old one, so the list
        // shows only this result.
        listAdapter = new TaskAdapter(getActivity(), tasks);
        taskList.bindAdapter(this.listAdapter);
        listAdapter.notifyDataSetChanged();
      }
      break;
    }
    case 8: {
      if (response == null)
      {
        progressBar.setVisibility(View.GONE);
        emptyText.setText("暫無遊戲任務數據");
        break;
      }
      // Only a non-null reply under code 8 ends the pull-to-refresh here.
      taskList.finishRefresh();
      tasks.clear();
      tasks = new ArrayList();
      tasks = ((List)response.getResult());

      // The fetched tasks are not displayed at this point; they are sent on to
      // getThirdPartyAllowed.
      ApiClient.getInstance(getActivity()).getThirdPartyAllowed(tasks ,getLineRequester());
      break;
    }

    case 26: {
      if (response == null)
        break;
      // With no logged-in user, the task list is requested with an empty user name.
      ApiClient.getInstance(getActivity()).getTaskList(user != null ?  user.getUsername() : "", getLineRequester());
      break;
    }

    case 44: {
      if (response == null)
        break;
      categories = ((List)response.getResult());
      gridAdapter = new GameGridAdapter(getActivity(), categories);
      gridView.setAdapter(gridAdapter);
      break;
    }
    case 36:
    {
      if ((response == null) || (response.getResult() == null))
        break;
      // notice stays null until this reply arrives, and onClick passes on whatever it holds at tap
      // time.
      notice = ((Notice)response.getResult());
      titleView.setText(this.notice.getTitle());
      break;
    }
    case 46: {
      if (response == null)
        break;
      // For each entry, the key "1" sends that list on to getThirdPartyTaskList and any other key
      // shows its list at once. With several non-"1" keys, the last non-empty one in the map's
      // iteration order ends up displayed. A list shown here is replaced if a non-empty reply
      // later arrives under code 45.
      Map map = (Map)response.getResult();
      Iterator iterator  = map.entrySet().iterator();
      while(iterator.hasNext())
      {
        Map.Entry entry = (Map.Entry)iterator.next();
        if("1".equals(entry.getKey())){
          ApiClient.getInstance(getActivity()).getThirdPartyTaskList((List)entry.getValue(), getLineRequester());
        }else {
          tasks = ((List)entry.getValue());
          if ((tasks != null) && (!(tasks.isEmpty())))
          {
            listAdapter = new TaskAdapter(getActivity(), tasks);

            taskList.bindAdapter(listAdapter);
            listAdapter.notifyDataSetChanged();
          }
        }
      }
      break;
    }
    default: break;
    }
  }

  /**
   * Any failed request shows the empty-task message, not only a failed load of the task list, and
   * ends a pull-to-refresh so the list can be pulled again.
   */
  @Override
  public final void onFailure(int requestCode, int statusCode, Header[] headers, HttpResponse httpResponse, Throwable e)
  {
    super.onFailure(requestCode, statusCode, headers, httpResponse, e);
    taskList.finishRefresh();
    progressBar.setVisibility(View.GONE);
    emptyText.setText("暫無遊戲任務數據");
  }

  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
      case R.id.title:
      {
        Intent intent = new Intent(getActivity(),GamePublicAdwordsActivity.class);
        intent.putExtra("notice", notice);
        startActivity(intent);
        break;
      }
    }
  }

  @Override
  public void onResume(){
    super.onResume();
  }

  @Override
  protected final void initView()
  {
    setTitleRes(R.string.game_task);
    hideBackText(false);
    // Injection must come before the listener calls and loadData, which use the injected views.
    ViewInject.inject(getActivity(), this);
    taskList.setRefreshListener(this.refreshListener);
    ApiClient.getInstance(getActivity()).getNotice(getLineRequester());
    ApiClient.getInstance(getActivity()).getTop5Games(getLineRequester());
    titleView.setOnClickListener(this);
    loadData();
  }
}
