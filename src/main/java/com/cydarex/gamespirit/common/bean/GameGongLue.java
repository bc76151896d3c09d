/*
 * Serializable holder pairing a category name, type and news text with a list of titles and a
 * search-module adapter, all set and read through plain accessors.
 */
package com.cydarex.gamespirit.common.bean;

import com.cydarex.gamespirit.module.search.adapter.GameGongLueTitleAdapter;

import java.io.Serializable;
import java.util.List;

public class GameGongLue implements Serializable {

	private static final long serialVersionUID = 3704501968775418397L;
	
	private String glcategory_name;// 游戏攻略
	private String type;
	private String news;
	/**
	 * Serialization writes this field too, so it must be null or of a serializable type when the
	 * object is serialized.
	 */
	private GameGongLueTitleAdapter gameGongLueTitleAdapter;
	/**
	 * Raw List with no element type; the setter stores the caller's list itself, so later changes
	 * to it are visible here.
	 */
	private List gameGongLueTitles;

	public GameGongLueTitleAdapter getGameGongLueTitleAdapter() {
		return gameGongLueTitleAdapter;
	}

	public List getGameGongLueTitles() {
		return gameGongLueTitles;
	}

	public String getGlcategory_name() {
		return glcategory_name;
	}

	public String getNews() {
		return news;
	}

	public String getType() {
		return type;
	}

	public void setGameGongLueTitleAdapter(
			GameGongLueTitleAdapter gameGongLueTitleAdapter) {
		this.gameGongLueTitleAdapter = gameGongLueTitleAdapter;
	}

	public void setGameGongLueTitles(List gameGongLueTitles) {
		this.gameGongLueTitles = gameGongLueTitles;
	}

	public void setGlcategory_name(String glcategory_name) {
		this.glcategory_name = glcategory_name;
	}

	public void setNews(String news) {
		this.news = news;
	}

	public void setType(String type) {
		this.type = type;
	}

}
