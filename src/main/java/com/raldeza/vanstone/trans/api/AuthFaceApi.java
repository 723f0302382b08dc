/*
 * Encloses four nested interfaces, none of which declares any members.
 */
package com.raldeza.vanstone.trans.api;

public class AuthFaceApi
{
    public static interface Error {}
    public static interface Tip {}

    public static interface OnFaceDetectListener {}

    public static interface AuthBundleParams {}

}
