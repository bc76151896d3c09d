/*
 * Serializable record of one game's listing data, filled through setters and read back through
 * getters with no validation or derived values. Every field is a String that starts as null except
 * pics, a String array. Several setters take camelCase parameters but write the underscore fields,
 * so the stored field names, not the parameter names, are what the getters expose.
 */
package com.cydarex.gamespirit.common.bean;

import java.io.Serializable;

public class Game implements Serializable {
	/**
	 * Fixed so serialized instances stay readable after compatible field changes; incompatible
	 * changes still fail on deserialization.
	 */
	private static final long serialVersionUID = -779164227111822927L;
	/**
	 * addtime, update_time and xs_time are kept as raw text with no parsing, so their format is
	 * whatever the setter received.
	 */
	private String addtime;
	private String apply;
	private String category_id;
	private String category_name;
	private String company;
	private String companyid;
	private String down;
	private String game_id;
	private String game_name;
	private String gameversion;
	private String id;
	private String intro;
	private String keyword;
	private String keyworddes;
	private String label;
	private String lang;
	private String localdown;
	private String logourl;
	private String parent_label;
	private String paytype;
	private String pic;
	/**
	 * The only non-String field; getPics and setPics pass the same array reference, so changes to
	 * its elements are seen by every holder of it.
	 */
	private String[] pics;
	private String platform;
	/**
	 * price, size and vote are text; code that compares or sums them must parse them and handle
	 * null or non-numeric values.
	 */
	private String price;
	private String qrcodesrc;
	private String qrdown;
	private String recommend;
	private String size;
	private String type;
	private String update_time;
	private String vote;
	private String xs_time;
	/**
	 * Unlike the other fields this one has a capital letter inside its name, and its accessors are
	 * getiTunesdown and setiTunesdown with a lowercase i after get and set.
	 */
	private String iTunesdown;

	public String getAddtime() {
		return addtime;
	}

	public String getApply() {
		return apply;
	}

	public String getCategory_id() {
		return category_id;
	}

	public String getCategory_name() {
		return category_name;
	}

	public String getCompany() {
		return company;
	}

	public String getCompanyid() {
		return companyid;
	}

	public String getDown() {
		return down;
	}

	public String getGame_id() {
		return game_id;
	}

	public String getGame_name() {
		return game_name;
	}

	public String getGameversion() {
		return gameversion;
	}

	public String getId() {
		return id;
	}

	public String getIntro() {
		return intro;
	}

	public String getKeyword() {
		return keyword;
	}

	public String getKeyworddes() {
		return keyworddes;
	}

	public String getLabel() {
		return label;
	}

	public String getLang() {
		return lang;
	}

	public String getLocaldown() {
		return localdown;
	}

	public String getLogourl() {
		return logourl;
	}

	public String getParent_label() {
		return parent_label;
	}

	public String getPaytype() {
		return paytype;
	}

	public String getPic() {
		return pic;
	}

	/**
	 * Returns the stored array itself, not a copy; null until setPics is called.
	 */
	public String[] getPics() {
		return pics;
	}

	public String getPlatform() {
		return platform;
	}

	public String getPrice() {
		return price;
	}

	public String getQrcodesrc() {
		return qrcodesrc;
	}

	public String getQrdown() {
		return qrdown;
	}

	public String getRecommend() {
		return recommend;
	}

	public String getSize() {
		return size;
	}

	public String getType() {
		return type;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public String getVote() {
		return vote;
	}

	public String getXs_time() {
		return xs_time;
	}

	public String getiTunesdown() {
		return iTunesdown;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public void setApply(String apply) {
		this.apply = apply;
	}

	/**
	 * Stores the camelCase parameter into category_id; the same mapping holds for the other
	 * setters of underscore fields.
	 */
	public void setCategory_id(String categoryId) {
		this.category_id = categoryId;
	}

	public void setCategory_name(String categoryName) {
		this.category_name = categoryName;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setCompanyid(String companyid) {
		this.companyid = companyid;
	}

	public void setDown(String down) {
		this.down = down;
	}

	public void setGame_id(String gameId) {
		this.game_id = gameId;
	}

	public void setGame_name(String gameName) {
		this.game_name = gameName;
	}

	public void setGameversion(String gameversion) {
		this.gameversion = gameversion;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setKeyworddes(String keyworddes) {
		this.keyworddes = keyworddes;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public void setLocaldown(String localdown) {
		this.localdown = localdown;
	}

	public void setLogourl(String logourl) {
		this.logourl = logourl;
	}

	public void setParent_label(String parentLabel) {
		this.parent_label = parentLabel;
	}

	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	/**
	 * Keeps the caller's array without copying, so later edits by the caller show through getPics.
	 */
	public void setPics(String[] pics) {
		this.pics = pics;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setQrcodesrc(String qrcodesrc) {
		this.qrcodesrc = qrcodesrc;
	}

	public void setQrdown(String qrdown) {
		this.qrdown = qrdown;
	}

	public void setRecommend(String recommend) {
		this.recommend = recommend;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUpdate_time(String updateTime) {
		this.update_time = updateTime;
	}

	public void setVote(String vote) {
		this.vote = vote;
	}

	public void setXs_time(String xsTime) {
		this.xs_time = xsTime;
	}

	public void setiTunesdown(String iTunesdown) {
		this.iTunesdown = iTunesdown;
	}
}
