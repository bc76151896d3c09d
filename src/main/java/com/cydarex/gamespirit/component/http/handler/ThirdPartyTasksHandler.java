/*
 * Turns an XML campaign feed into GameTask entries: CampaignXmlParser reads the body into
 * OtherGame objects, each game is mapped field by field onto a new GameTask, and the campaign list
 * given at construction is appended after them, so parsed games always come first in the result.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.GameTask;
import com.cydarex.gamespirit.common.bean.OtherGame;
import com.cydarex.gamespirit.common.util.CampaignXmlParser;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.common.util.LogUtils.LOG_ENUM;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

final class ThirdPartyTasksHandler extends ResponseHandler {

	final ApiClient owner;
	private final List allCampaigns;
	
	ThirdPartyTasksHandler(ApiClient owner, int resultId,
			HttpLineManager owenrManager,List allCampaigns) {
		super(45, owenrManager);
		this.owner = owner;
		this.allCampaigns=allCampaigns;
	}

	@Override
	public final HttpResponse handle(String resultString, HttpResponse httpResponse) {
		//获取第三方游戏Campaign List
		ByteArrayInputStream input=new ByteArrayInputStream(resultString.getBytes());
		List<OtherGame> otherGames=CampaignXmlParser.parseCampaigns(input);
		// The success log is written only when at least one game was parsed; an empty feed still
		// yields a result holding just the stored campaigns.
		if(otherGames.size()>0){
			LogUtils.log(LOG_ENUM.INFO,"第三方任务获取成功");
		}
		List<GameTask>tasks=new ArrayList<GameTask>();
		for(OtherGame game:otherGames){
			GameTask task=new GameTask();
			// Concatenating with an empty string turns the id into its decimal text, so 42 becomes
			// "42"; the price is converted the same way.
			task.setId(game.getId()+"");
			task.setStatus("1");
			task.setDone("-10000");
			task.setLogo(game.getIcon());
			//国家 - 11 香港, 1 台湾, 等
			if("1".equals(game.getCountry())){
				// Only countries "1" and "11" get a task name, each with its own suffix; for any
				// other country setTask_name is never called.
				task.setTask_name(game.getName()+"(台灣)");
			}else if("11".equals(game.getCountry())){
				task.setTask_name(game.getName()+"(香港)");
			}
			task.setTask_desc(game.getRemark());
			task.setPrice(game.getAdvertisement().getPoint()+"");
			task.setHelp(game.getDetail());
			task.setDownload(game.getLocation());
			tasks.add(task);
		}
		tasks.addAll(allCampaigns);
		httpResponse.setResult(tasks);
		return httpResponse;
	}

}
