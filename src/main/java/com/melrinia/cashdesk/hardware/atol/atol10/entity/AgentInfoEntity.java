/*
 * Mutable holder for a receipt's agent data: an array of agent strings plus paying-agent,
 * payment-receiving-operator and money-transfer-operator parts. It is either built whole through
 * the four-argument constructor or built empty and filled through setters. Getters return the
 * stored references unchanged, so the agents array is the same object the caller passed in.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.entity;

import com.melrinia.cashdesk.android.atol.beans.entity.ReceivePaymentsOperator;

public class AgentInfoEntity {

    private String[] agents;
    private PayingAgent payingAgent;
    private ReceivePaymentsOperator receivePaymentsOperator;
    private MoneyTransferOperator moneyTransferOperator;

    public AgentInfoEntity(String[] agents, PayingAgent payingAgent, ReceivePaymentsOperator receivePaymentsOperator, MoneyTransferOperator moneyTransferOperator) {
        this.agents = agents;
        this.payingAgent = payingAgent;
        this.receivePaymentsOperator = receivePaymentsOperator;
        this.moneyTransferOperator = moneyTransferOperator;
    }

    /**
     * Leaves all four fields null until the setters run.
     */
    public AgentInfoEntity() {
    }

    public String[] getAgents() {
        return agents;
    }

    public MoneyTransferOperator getMoneyTransferOperator() {
        return moneyTransferOperator;
    }

    public PayingAgent getPayingAgent() {
        return payingAgent;
    }

    public ReceivePaymentsOperator getReceivePaymentsOperator() {
        return receivePaymentsOperator;
    }

    public void setAgents(String[] agents) {
        this.agents = agents;
    }

    public void setMoneyTransferOperator(MoneyTransferOperator moneyTransferOperator) {
        this.moneyTransferOperator = moneyTransferOperator;
    }

    public void setPayingAgent(PayingAgent payingAgent) {
        this.payingAgent = payingAgent;
    }

    public void setReceivePaymentsOperator(ReceivePaymentsOperator receivePaymentsOperator) {
        this.receivePaymentsOperator = receivePaymentsOperator;
    }
}
