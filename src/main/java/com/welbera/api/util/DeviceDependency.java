/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.welbera.api.util;

public class DeviceDependency {
}
