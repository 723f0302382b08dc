/*
 * Batch marking code request with the fixed type validateMarks, carrying an array of codes and an
 * optional timeout. Unlike the other requests, it has getters, and its setters return void, so
 * calls cannot be chained.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.request;

import com.melrinia.cashdesk.android.atol.beans.entity.MarkingCode;

public class ValidateMarksRequest extends AbstractRequest {

    private static final String VALIDATE_MARKS = "validateMarks";

    private MarkingCode[] marks;
    /**
     * Boxed, so it stays null when the marks-only constructor is used.
     */
    private Integer timeout;

    public ValidateMarksRequest(MarkingCode[] marks) {
        super(VALIDATE_MARKS);
        this.marks = marks;
    }

    /**
     * Note the parameter order: timeout comes first, then marks.
     */
    public ValidateMarksRequest(Integer timeout, MarkingCode[] marks){
        super(VALIDATE_MARKS);
        this.timeout = timeout;
        this.marks = marks;
    }

    /**
     * Returns the stored array itself, so changes to it affect this request.
     */
    public MarkingCode[] getMarks(){
        return marks;
    }

    public Integer getTimeout(){
        return timeout;
    }

    public void setMarks(MarkingCode[] marks){
        this.marks = marks;
    }

    public void setTimeout(Integer timeout){
        this.timeout = timeout;
    }
}
