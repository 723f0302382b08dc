package com.melrinia.cashdesk.client.bean.template;

/**
 * Print template of a nomenclature.
 */
public class Template {
}
