/*
 * Request describing one goods line, with product, quantity, section, price, tax and payment form
 * codes and optional extra data; its reply is parsed into AddGoodsResponse.
 */
package com.melrinia.cashdesk.hardware.astral.pojo.request;

import com.melrinia.cashdesk.hardware.astral.pojo.enums.VatCode;
import com.melrinia.cashdesk.hardware.astral.pojo.model.Extra;
import com.melrinia.cashdesk.hardware.astral.pojo.response.AddGoodsResponse;
import com.google.gson.Gson;

public class AddGoods extends AbstractRequest<AddGoodsResponse> {
	
	private String nomenclatureCode;
	private Integer productID;
	private String productName;
	private Integer qty;
	private Integer section;
	/**
	 * Holds the integer VAT code, not the enum, so setTaxCode can store any value, including one
	 * that VatCode.fromCode would reject.
	 */
	private Integer taxCode;
	private Integer paymentFormCode;
	private Integer price;
	private Extra extra;
	
	/**
	 * taxCode must be non-null because its code is read at once; VatCode.VAT_10 is stored as 2,
	 * and VAT_18 and VAT_20 are both stored as 1. paymentFormCode is a primitive int here, so
	 * unlike with the setter it cannot be null at construction.
	 */
	public AddGoods(String nomenclatureCode, Integer productID, String productName, Integer qty, Integer section,
			VatCode taxCode, int paymentFormCode, Integer price, Extra extra) {
		this.nomenclatureCode = nomenclatureCode;
		this.productID = productID;
		this.productName = productName;
		this.qty = qty;
		this.section = section;
		this.taxCode = taxCode.getCode();
		this.paymentFormCode = paymentFormCode;
		this.price = price;
		this.extra = extra;
	}
	
	public Extra getExtra() {
		return extra;
	}
	public String getNomenclatureCode() {
		return nomenclatureCode;
	}
	public Integer getPaymentFormCode() {
		return paymentFormCode;
	}
	public Integer getPrice() {
		return price;
	}
	public Integer getProductID() {
		return productID;
	}
	public String getProductName() {
		return productName;
	}
	public Integer getQty() {
		return qty;
	}
	public Integer getSection() {
		return section;
	}
	public Integer getTaxCode() {
		return taxCode;
	}
	
	public void setExtra(Extra extra) {
		this.extra = extra;
	}
	public void setNomenclatureCode(String nomenclatureCode) {
		this.nomenclatureCode = nomenclatureCode;
	}
	public void setPaymentFormCode(Integer paymentFormCode) {
		this.paymentFormCode = paymentFormCode;
	}
	public void setPrice(Integer price) {
		this.price = price;
	}
	public void setProductID(Integer productID) {
		this.productID = productID;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setQty(Integer qty) {
		this.qty = qty;
	}
	public void setSection(Integer section) {
		this.section = section;
	}
	public void setTaxCode(Integer taxCode) {
		this.taxCode = taxCode;
	}

	/**
	 * Deserializes the reply text with the supplied Gson into a new AddGoodsResponse; none of this
	 * request's own fields are read.
	 */
	@Override
	public AddGoodsResponse parse(Gson gson, String jsonActual) {
		return gson.fromJson(jsonActual, AddGoodsResponse.class);
	}
	
	
	
}
