/*
 * Serializable record of one shop item's text fields, each stored and returned exactly as set with
 * no parsing or validation. All eight fields are Strings and start as null, so even price is left
 * to the caller to convert.
 */
package com.cydarex.gamespirit.common.bean;

import java.io.Serializable;

public class ChangerShopping implements Serializable {

	private static final long serialVersionUID = 5056240884376440923L;
	private String goods_name;
	private String help;
	private String ico;
	private String id;
	private String plat;
	/**
	 * Held as text; a caller doing arithmetic on it must parse it and handle a null or non-numeric
	 * value.
	 */
	private String price;
	private String remark;
	private String type;

	public String getGoods_name() {
		return goods_name;
	}

	public String getHelp() {
		return help;
	}

	public String getIco() {
		return ico;
	}

	public String getId() {
		return id;
	}

	public String getPlat() {
		return plat;
	}

	public String getPrice() {
		return price;
	}

	public String getRemark() {
		return remark;
	}

	public String getType() {
		return type;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public void setHelp(String help) {
		this.help = help;
	}

	public void setIco(String ico) {
		this.ico = ico;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPlat(String plat) {
		this.plat = plat;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setType(String type) {
		this.type = type;
	}

}
