/*
 * Lists agent kinds, each pairing a Russian description with two numbers: a value that is zero or
 * a distinct power of two, and a sequential code.
 */
package com.melrinia.cashdesk.android.meschera.beans;

import org.jetbrains.annotations.NotNull;

public enum AgentTagManual {
    NONE("Агентом не является",0,0),
    BANK_PAY_AGENT("Банковский платёжный агент",1,1),
    BANK_PAY_SUBAGENT("Банковский платёжный субагент",2,2),
    /**
     * The numbers diverge from here: PAY_AGENT has value 4 but code 3.
     */
    PAY_AGENT("Платёжный агент",4,3),
    PAY_SUBAGENT("Платёжный субагент",8,4),
    ATTORNEY("Поверенный",16,5),
    COMMISSION_AGENT("Комиссионер",32,6),
    AGENT("Иной агент",64,7);

    private final int code;
    @NotNull
    private final String description;
    private final int value;

    /**
     * The second number in each constant is the value, and the third is the code.
     */
    AgentTagManual(String description, int value, int code) {
        this.description = description;
        this.value = value;
        this.code = code;
    }
    public final int getCode(){
        return this.code;
    }
    @NotNull
    public final String getDescription(){
        return this.description;
    }
    public final int getValue(){
        return this.value;
    }

}
