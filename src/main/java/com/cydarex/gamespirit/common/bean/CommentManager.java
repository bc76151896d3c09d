/*
 * Serializable holder for a count, a comment_list string and a list of comments, each stored and
 * returned as set.
 */
package com.cydarex.gamespirit.common.bean;

import java.io.Serializable;
import java.util.List;

public class CommentManager implements Serializable {
	private static final long serialVersionUID = -2555756314471431592L;
	private String comment_list;
	/**
	 * Raw List, so the element type is unchecked and readers must cast each item.
	 */
	private List comments;
	private String count;

	public String getComment_list() {
		return comment_list;
	}

	public List getComments() {
		return comments;
	}

	public String getCount() {
		return count;
	}

	public void setComment_list(String comment_list) {
		this.comment_list = comment_list;
	}

	public void setComments(List comments) {
		this.comments = comments;
	}

	public void setCount(String count) {
		this.count = count;
	}

}
