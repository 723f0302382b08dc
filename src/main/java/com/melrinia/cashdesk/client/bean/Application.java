package com.melrinia.cashdesk.client.bean;

/**
 * Application the cash register reports.
 */
public class Application {
}
