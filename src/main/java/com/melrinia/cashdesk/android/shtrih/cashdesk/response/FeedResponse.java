/*
 * Parses the reply to Command.FEED, whose only data is the operator number byte.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class FeedResponse extends AbstractResponseWithOperatorNumber {
    public FeedResponse() {
        super(Command.FEED);
    }
}
