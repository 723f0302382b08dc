package com.melrinia.cashdesk.client.bean;

/**
 *  Отраслевой реквизит чека.
 */
public class IndustryRequisite {

	/**
	 * Byte holds only -128 to 127, so a requisite number above 127 cannot be stored.
	 */
	private Byte id; // Идентификатор отраслевого реквизита (нумерация по ФФД ФНС РФ).
	private String date; // Дата документа, удостоверяющего применение иностранных торговцев.
	private String number; // Номер документа, удостоверяющего применение иностранных торговцев.
	private String data; // Содержимое отраслевого реквизита.

	public String getData() {
		return data;
	}

	public String getDate() {
		return date;
	}

	public Byte getId() {
		return id;
	}

	public String getNumber() {
		return number;
	}

	/**
	 * Setters return this so calls can chain. date and number are free text with no format check.
	 */
	public IndustryRequisite setData(String data) {
		this.data = data;
		return this;
	}

	public IndustryRequisite setDate(String date) {
		this.date = date;
		return this;
	}

	public IndustryRequisite setId(Byte id) {
		this.id = id;
		return this;
	}

	public IndustryRequisite setNumber(String number) {
		this.number = number;
		return this;
	}

}
