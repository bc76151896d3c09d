/*
 * Serializable holder that groups a label, type and data string with a raw list of tasks and a
 * GameAdapter instance, exposed through plain accessors with no checks.
 */
package com.cydarex.gamespirit.common.bean;

import com.cydarex.gamespirit.module.main.adapter.GameAdapter;

import java.io.Serializable;
import java.util.List;

public class GameTypeManager implements Serializable {
	private static final long serialVersionUID = -7919189494360553346L;
	
	private String data;

	/**
	 * Raw List, so the element type is not checked at compile time; the setter stores the caller's
	 * list reference without copying it.
	 */
	private List gameTasks;
	private GameAdapter hvListViewAdapter;

	private String label;

	private String type;

	public String getData() {
		return this.data;
	}

	public List getGameTasks() {
		return this.gameTasks;
	}

	public GameAdapter getHvListViewAdapter() {
		return this.hvListViewAdapter;
	}

	public String getLabel() {
		return this.label;
	}

	public String getType() {
		return this.type;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setGameTasks(List gameTasks) {
		this.gameTasks = gameTasks;
	}

	public void setHvListViewAdapter(GameAdapter hvListViewAdapter) {
		this.hvListViewAdapter = hvListViewAdapter;
	}


	public void setLabel(String label) {
		this.label = label;
	}

	public void setType(String type) {
		this.type = type;
	}

}
