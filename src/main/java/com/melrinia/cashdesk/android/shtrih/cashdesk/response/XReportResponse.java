/*
 * Response type bound to Command.PRINT_X_REPORT; everything else is inherited from
 * AbstractResponseWithOperatorNumber.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class XReportResponse extends AbstractResponseWithOperatorNumber {

	public XReportResponse() {
		super(Command.PRINT_X_REPORT);
	}
}
