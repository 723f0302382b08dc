// Stand-in for ru.m4bank.external.core.TaxRate of the m4bank payment SDK, which no registry
// serves: the VAT rates a product line is sent with (by name).
package ru.m4bank.external.core;

public enum TaxRate {
    TAX_20,
    TAX_10,
    TAX_18_118,
    TAX_10_110,
    TAX_0,
    WITHOUT_TAX
}
