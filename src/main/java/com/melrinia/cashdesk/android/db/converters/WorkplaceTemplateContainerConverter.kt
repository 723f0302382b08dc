/*
 * Declares an empty class with no members, so it holds no conversion logic.
 */
package com.melrinia.cashdesk.android.db.converters

class WorkplaceTemplateContainerConverter
