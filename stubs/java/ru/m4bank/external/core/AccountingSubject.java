// Stand-in for ru.m4bank.external.core.AccountingSubject of the m4bank payment SDK, which no
// registry serves: the payment subject a product line is sent with (by name).
package ru.m4bank.external.core;

public enum AccountingSubject {
    PRODUCT,
    EXCISABLE,
    WORK,
    SERVICE,
    BET,
    WIN_BET,
    LOTTERY,
    WIN_LOTTERY,
    PREPAYMENT,
    REWARD,
    COMPOUND,
    OTHER
}
