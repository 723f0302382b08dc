/*
 * Field annotation carrying one string, kept at runtime so reflection can read it.
 */
package com.melrinia.cashdesk.android.core.beans.template;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface TemplateField {
    // No default is declared, so every use must supply this string.
    public String value();
}
