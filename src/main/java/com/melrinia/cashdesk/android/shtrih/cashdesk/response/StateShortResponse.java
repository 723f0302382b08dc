/*
 * Holds the short-state reply to Command.REQUEST_SHORT_STATE. parseData reads the operator number,
 * flags, mode, submode, operation count, voltages, error code and key status, and getParameters
 * writes the same layout back. The setters let a caller build a reply without parsing.
 * printLastPrintResult decides whether the optional final byte is present, and getLength reports
 * 17 or 16 to match.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.common.ModeKkt;
import com.melrinia.cashdesk.android.shtrih.cashdesk.common.SubmodeKkt;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class StateShortResponse extends AbstractCommandResponse {

	private int operatorNumber;

	private long flagsKkt;

	private int mode;

	private int submode;

	private int operations;

	private int batteryVoltage;

	private int powerSourceVoltage;

	private int errorCodeEklz;

	private int keyStatus;

	private int lastPrintResult;

	private boolean printLastPrintResult = false;

	public StateShortResponse() {
		super(Command.REQUEST_SHORT_STATE);
	}

	/**
	 * Mirrors parseData byte for byte, writing zeros where parseData skips reserved bytes.
	 */
	@Override
	public byte[] getParameters() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		baos.write(operatorNumber);
		byte[] b = ByteUtils.reverseBytes(flagsKkt, 2);
		baos.write(b, 0, 2);
		baos.write(mode);
		baos.write(submode);
		// The operation count is split across the layout: its low byte goes here and its high byte
		// after the error code.
		baos.write(operations);
		baos.write(batteryVoltage);
		baos.write(powerSourceVoltage);
		// A zero placeholder for the byte that parseData skips after the power-source voltage.
		baos.write(0);
		baos.write(errorCodeEklz);
		baos.write(operations >> 8);
		// Two zeros stand for the two bytes that parseData skips before the key status.
		baos.write(0);
		baos.write(0);
		baos.write(keyStatus);
		if (printLastPrintResult) {
			baos.write(lastPrintResult);
		}
		return baos.toByteArray();
	}

	@Override
	public void parseData(int size, ByteArrayInputStream bais) {
		operatorNumber = bais.read();
		flagsKkt = ByteUtils.readBytesToReverseLong(2, bais);
		mode = bais.read();
		submode = bais.read();
		operations = bais.read();
		batteryVoltage = bais.read();
		powerSourceVoltage = bais.read();
		ByteUtils.skipBytes(bais, 1);
		errorCodeEklz = bais.read();
		// Adds the high byte read later, so a low byte of 0x2C followed by 0x01 gives 0x012C = 300
		// operations.
		operations += bais.read() << 8;
		ByteUtils.skipBytes(bais, 2);
		keyStatus = bais.read();
		// Only a size of exactly 17 reads the last-print-result byte; any other size does not read
		// it.
		if (size == 17) {
			printLastPrintResult = true;
			lastPrintResult = bais.read();
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append("\nПорядковый номер оператора: ").append(operatorNumber);
		sb.append("\nФлаги: ").append(flagsKkt);
		sb.append("\nРежим ККТ: ").append(ModeKkt.getStringValue(mode));
		sb.append("\nПодрежим ККТ: ").append(SubmodeKkt.getStringValue(submode));
		sb.append("\nКоличество операций в чеке: ").append(operations);
		sb.append("\nНапряжение резервной батареи: ").append(batteryVoltage);
		sb.append("\nНапряжение источника питания: ").append(powerSourceVoltage);
		sb.append("\nКод ошибки: ").append(errorCodeEklz);
		sb.append("\nСтатус обновления ключей: ").append(keyStatus);
		if (printLastPrintResult) {
			sb.append("\nРезультат последней печати: ").append(lastPrintResult);
		}

		return sb.toString();
	}

	// getters

	public int getOperatorNumber() {
		return operatorNumber;
	}

	public long getFlagsKkt() {
		return flagsKkt;
	}

	public int getMode() {
		return mode;
	}

	public int getSubmode() {
		return submode;
	}

	public int getOperations() {
		return operations;
	}

	public int getBatteryVoltage() {
		return batteryVoltage;
	}

	public int getPowerSourceVoltage() {
		return powerSourceVoltage;
	}

	public int getErrorCodeEklz() {
		return errorCodeEklz;
	}

	public long getKeyStatus() {
		return keyStatus;
	}

	public int getLastPrintResult() {
		return lastPrintResult;
	}

	public boolean isPrintLastPrintResult() {
		return printLastPrintResult;
	}

	// setters

	public void setOperatorNumber(int operatorNumber) {
		this.operatorNumber = operatorNumber;
	}

	public void setFlagsKkt(long flagsKkt) {
		this.flagsKkt = flagsKkt;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setSubmode(int submode) {
		this.submode = submode;
	}

	public void setOperations(int operations) {
		this.operations = operations;
	}

	public void setBatteryVoltage(int batteryVoltage) {
		this.batteryVoltage = batteryVoltage;
	}

	public void setPowerSourceVoltage(int powerSourceVoltage) {
		this.powerSourceVoltage = powerSourceVoltage;
	}

	public void setErrorCodeEklz(int errorCodeEklz) {
		this.errorCodeEklz = errorCodeEklz;
	}

	public void setKeyStatus(int keyStatus) {
		this.keyStatus = keyStatus;
	}

	public void setLastPrintResult(int lastPrintResult) {
		this.lastPrintResult = lastPrintResult;
	}

	/**
	 * Controls whether getParameters writes the last-print-result byte, whether toString shows it,
	 * and which length getLength reports.
	 */
	public void setPrintLastPrintResult(boolean printLastPrintResult) {
		this.printLastPrintResult = printLastPrintResult;
	}

	@Override
	public int getLength() {
		// 17 when the last-print-result byte is included, otherwise 16.
		return printLastPrintResult ? 17 : 16;
	}
}
