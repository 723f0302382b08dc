package com.melrinia.cashdesk.client.bean;

/**
 * Indicator of the dashboard.
 */
public class IndicatorResponse {
}
