/*
 * Encloses three nested install and uninstall result interfaces, none declaring methods.
 */
package com.raldeza.vanstone.trans.api;

public class SystemApi
{
    public static interface IVosInstallResult{}
    public static interface IAppUninstallResult{}
    public static interface IAppInstallResult{}
}
