/*
 * Response type bound to Command.PRINT_Z_REPORT; everything else is inherited from
 * AbstractResponseWithOperatorNumber.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class ZReportResponse extends AbstractResponseWithOperatorNumber {

	public ZReportResponse() {
		super(Command.PRINT_Z_REPORT);
	}
}
