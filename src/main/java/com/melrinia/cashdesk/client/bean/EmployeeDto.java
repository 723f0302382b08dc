package com.melrinia.cashdesk.client.bean;

/**
 * Employee of the organization.
 */
public class EmployeeDto {
}
