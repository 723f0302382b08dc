package com.melrinia.cashdesk.hardware.starrys.tlv;

/**
 * One fiscal tag of a document: its number, its type name and its value.
 */
public class Tlv<T> {

    private int tagId;
    private String tagType;
    private T value;

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
