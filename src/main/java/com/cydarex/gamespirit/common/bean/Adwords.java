/*
 * Serializable holder for one ad entry's fields, filled and read through plain setters and getters
 * with no checks. Every field but status is a String that starts as null; status is an int that
 * starts at 0.
 */
package com.cydarex.gamespirit.common.bean;

import java.io.Serializable;

public class Adwords implements Serializable {
	/**
	 * Fixed so serialized instances stay readable across compatible field changes.
	 */
	private static final long serialVersionUID = 7964137758856271746L;
	private String code_from;
	private String google_ad_code;
	private String link;
	private int status;
	private String thumb;


	public String getCode_from() {
		return code_from;
	}

	public String getGoogle_ad_code() {
		return google_ad_code;
	}

	public String getLink() {
		return link;
	}

	public int getStatus() {
		return status;
	}

	public String getThumb() {
		return thumb;
	}

	public void setCode_from(String code_from) {
		this.code_from = code_from;
	}

	public void setGoogle_ad_code(String google_ad_code) {
		this.google_ad_code = google_ad_code;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

}
