/*
 * Declares an empty interface with no methods for implementers.
 */
package com.melrinia.cashdesk.android.models

interface OnEditTextChangedListener
