/*
 * Public class with no fields, methods or declared constructors.
 */
package com.raldeza.vanstone.trans.api;

public class FileExApi
{
}
