/*
 * Builds the task list shown to the user. The server's tasks are parsed from a JSON array, and
 * then special local tasks queued in the shared AppUtils.pendingItems list are appended after them
 * as GameTask entries. Only pending items whose hide is "0" and whose task is fbedge, invit, sign,
 * daleto or tiger become entries, and all others are skipped. The pending list is cleared after
 * every pass, so each queued item is appended at most once, and a later call adds nothing unless
 * something refills the list first.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.GameTask;
import com.cydarex.gamespirit.common.bean.TaskState;
import com.cydarex.gamespirit.common.util.AppUtils;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.common.util.LogUtils.LOG_ENUM;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

import java.util.ArrayList;
import java.util.List;

final class TaskListHandler extends ResponseHandler {
    final ApiClient owner;

    TaskListHandler(ApiClient owner, int code, HttpLineManager lineManager) {
        super(8, lineManager);
        this.owner = owner;
    }

    @Override
    public final HttpResponse handle(String response_data, HttpResponse response) {

        LogUtils.log(LOG_ENUM.INFO, "获取任务列表数据:" + response_data);

        // The body must be a top-level JSON array of tasks.
        List<GameTask> dataList = JsonUtils.parseArray(response_data, GameTask.class);
        // A new list is built, so the special entries are added to a list this method creates
        // rather than to the parsed list.
        List<GameTask> list = new ArrayList<>();
        list.addAll(dataList);
        //追加未隐藏的特殊任务，Logo_id 为 drawable 资源 id
        List<TaskState> taskItems = AppUtils.pendingItems;
        for (TaskState item : taskItems) {
            // An item counts as visible only when hide is exactly the string "0". Because the
            // literal is the receiver, a null hide or any other value simply skips the item.
            if ("0".equals(item.getHide())) {
                if ("fbedge".equals(item.getTask())) {
                    GameTask gameTaskItem = new GameTask();
                    // The special entries get fixed negative ids: -1000 here, then -1001, -1003,
                    // -1004 and -1005 below. So two pending items of the same kind would produce
                    // two entries with the same id.
                    gameTaskItem.setId("-1000");
                    gameTaskItem.setLogo_id(R.drawable.task_logo_facebook);
                    gameTaskItem.setTask_name("對遊戲精靈粉絲團按贊");
                    gameTaskItem.setTask_desc("按贊即可領取金幣");
                    gameTaskItem.setQty("100323");
                    gameTaskItem.setPrice(item.getPrice());
                    // Only this kind copies the pending item's url, and the other kinds leave it
                    // unset.
                    gameTaskItem.setUrl(item.getUrl());
                    // Every special entry gets status "1" and done "0", and copies price and
                    // userNum from its pending item.
                    gameTaskItem.setStatus("1");
                    gameTaskItem.setDone("0");
                    gameTaskItem.setUserNum(item.getUserNum());
                    list.add(gameTaskItem);
                } else if ("invit".equals(item.getTask())) {
                    GameTask gameTaskItem = new GameTask();
                    gameTaskItem.setId("-1001");
                    gameTaskItem.setLogo_id(R.drawable.task_logo_invite);
                    gameTaskItem.setTask_name("邀請新用戶");
                    gameTaskItem.setTask_desc("立即獲得金幣");
                    gameTaskItem.setQty("1003");
                    gameTaskItem.setStatus("1");
                    gameTaskItem.setDone("0");
                    gameTaskItem.setPrice(item.getPrice());
                    gameTaskItem.setUserNum(item.getUserNum());
                    // Only the invite entry keeps the remark as a remark, while daleto and tiger
                    // use it as the task name instead.
                    gameTaskItem.setRemark(item.getRemark());
                    list.add(gameTaskItem);
                } else if ("sign".equals(item.getTask())) {
                    GameTask gameTaskItem = new GameTask();
                    gameTaskItem.setId("-1003");
                    gameTaskItem.setStatus("1");
                    gameTaskItem.setDone("0");
                    gameTaskItem.setLogo_id(R.drawable.task_logo_sign);
                    gameTaskItem.setTask_name("每日簽到");
                    gameTaskItem.setTask_desc("簽到成功，即可獲得1金幣");
                    gameTaskItem.setQty("1003");
                    gameTaskItem.setPrice(item.getPrice());
                    gameTaskItem.setUserNum(item.getUserNum());
                    list.add(gameTaskItem);
                } else if ("daleto".equals(item.getTask())) {
                    GameTask gameTaskItem = new GameTask();
                    gameTaskItem.setId("-1004");
                    gameTaskItem.setStatus("1");
                    gameTaskItem.setDone("0");
                    gameTaskItem.setLogo_id(R.drawable.task_logo_daleto);
                    // The displayed name comes from the pending item's remark rather than a fixed
                    // string.
                    gameTaskItem.setTask_name(item.getRemark());
                    gameTaskItem.setTask_desc("參與人越多，獎金池獎金越高");
                    gameTaskItem.setQty("1003");
                    gameTaskItem.setPrice(item.getPrice());
                    gameTaskItem.setUserNum(item.getUserNum());
                    list.add(gameTaskItem);
                } else if ("tiger".equals(item.getTask())) {
                    GameTask gameTaskItem = new GameTask();
                    gameTaskItem.setId("-1005");
                    gameTaskItem.setStatus("1");
                    gameTaskItem.setDone("0");
                    gameTaskItem.setLogo_id(R.drawable.task_logo_tiger);
                    gameTaskItem.setTask_name(item.getRemark());
                    gameTaskItem.setTask_desc("幸運抽取點數卡");
                    gameTaskItem.setQty("1003");
                    gameTaskItem.setPrice(item.getPrice());
                    gameTaskItem.setUserNum(item.getUserNum());
                    list.add(gameTaskItem);
                }
            }
        }
        // Clearing runs after the loop and covers every item, including hidden and unmatched ones,
        // so those are dropped too. For example, three server tasks plus pending [sign with hide
        // "0", invit with hide "1"] give four entries, the last with id "-1003", and leave
        // pendingItems empty.
        taskItems.clear();

        // The result is the combined list, with server tasks first and special entries after them
        // in pending order.
        response.setResult(list);
        return response;
    }
}
