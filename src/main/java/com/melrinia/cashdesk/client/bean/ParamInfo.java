package com.melrinia.cashdesk.client.bean;

/**
 * Setting of a plugin configuration.
 */
public class ParamInfo {
}
