/*
 * Command subclass adding only an enum of first, other and last package positions; no fields are
 * set.
 */
package com.welbera.keypos;

public class UpdateFirmware extends Command {
    public enum PackageState{
        FirstPackage,//第一个
        OtherPackage,//其他
        LastPackage//最后一个
    }

}
