/*
 * Declares three listener interfaces, two of them extending IFingerGrapImgProcess, and the FType
 * enum with four constants.
 */
package com.raldeza.vanstone.trans.api;

public class FingerApi
{
    public static interface IFingerEntryProcess extends IFingerGrapImgProcess{}
    public static interface IFingerGetProcess extends IFingerGrapImgProcess{}
    public static interface IFingerGrapImgProcess {}

    public static enum FType
    {
        GRAB_IMG,  GENERATE_CHAR,
        MERGE_CHAR,STORE_CHAR;

    }
}
