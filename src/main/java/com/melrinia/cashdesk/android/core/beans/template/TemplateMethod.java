/*
 * Marker annotation for methods with no elements; runtime retention lets reflection find it.
 */
package com.melrinia.cashdesk.android.core.beans.template;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface TemplateMethod {}
