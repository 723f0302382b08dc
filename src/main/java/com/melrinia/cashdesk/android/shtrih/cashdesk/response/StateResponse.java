/*
 * Holds the reply to Command.REQUEST_STATE and converts it in both directions. parseData reads the
 * fields from the stream in a fixed order into the private fields. getParameters writes them back
 * in the same order, and toString renders them as labelled Russian text. Multi-byte numbers go
 * through the ByteUtils reverse helpers, and dates and times through ByteUtils readers on input
 * and Calendar on output. The class has no setters, so only parseData fills the fields, and
 * getParameters needs the three Date fields it sets. The size passed to parseData decides whether
 * the optional trailer is read: the second FP flags byte, the FP mode and the high bytes of the
 * factory number.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.common.ModeFp;
import com.melrinia.cashdesk.android.shtrih.cashdesk.common.ModeKkt;
import com.melrinia.cashdesk.android.shtrih.cashdesk.common.ModelFlags;
import com.melrinia.cashdesk.android.shtrih.cashdesk.common.SubmodeKkt;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.Date;

public class StateResponse extends AbstractCommandResponse {

	private int operatorNumber;

	private String versionKkt;

	private long buildKkt;

	private Date dateKkt;

	private int numberInTheHall;

	private long documentNumber;

	private long flagsKkt;

	private int mode;

	private int submode;

	private int portKkt;

	private String versionFp;

	private long buildFp;

	private Date dateFp;

	private Date dateTime;

	private int flagsFp;

	private String factoryNumber;

	private long lastShift;

	private long emptyFieldsFp;

	private int fiscalizations;

	private int fiscalizationsRemaining;

	private String inn;

	private long modeFp;

	/**
	 * Set by parseData when the reply is longer than 48 bytes; toString then also prints the FP
	 * mode.
	 */
	private boolean length48 = false;

	/**
	 * Never reassigned in this class, so KKT flags are always decoded by ByteUtils.parseKktFlags
	 * with ModelFlags.TEST, both in toString and in getKktFlagsDescription.
	 */
	private ModelFlags modelFlags = ModelFlags.TEST;

	public StateResponse() {
		super(Command.REQUEST_STATE);
	}

	/**
	 * Re-encodes the fields in the order parseData reads them. ByteArrayOutputStream.write(int)
	 * keeps only the low eight bits of each single-byte field.
	 */
	@Override
	public byte[] getParameters() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		baos.write(operatorNumber);
		try {
			// Only the first character of each dot-separated part is sent, so "3.1" yields the
			// bytes of '3' and '1'. If the version is null or has no dot, the exception is
			// swallowed and the bytes not yet written are left out.
			String[] s = versionKkt.split("\\.");
			baos.write(s[0].charAt(0));
			baos.write(s[1].charAt(0));
		} catch (Exception e) {
		}
		// Written as two bytes with ByteUtils.reverseBytes, the writing counterpart of the
		// readBytesToReverseLong call used in parseData.
		byte build[] = ByteUtils.reverseBytes(buildKkt, 2);
		baos.write(build, 0, 2);
		Calendar date = Calendar.getInstance();
		date.setTime(dateKkt);
		// Calendar months start at zero, hence the +1, and the year is sent as its offset from
		// 2000, so 5 March 2019 becomes 5, 3, 19. Calendar.getInstance applies the default time
		// zone.
		baos.write(date.get(Calendar.DAY_OF_MONTH));
		baos.write(date.get(Calendar.MONTH) + 1);
		baos.write(date.get(Calendar.YEAR) - 2000);
		baos.write(numberInTheHall);
		byte[] b = ByteUtils.reverseBytes(documentNumber, 2);
		baos.write(b, 0, 2);
		b = ByteUtils.reverseBytes(flagsKkt, 2);
		baos.write(b, 0, 2);
		baos.write(mode);
		baos.write(submode);
		baos.write(portKkt);
		try {
			String[] s = versionFp.split("\\.");
			baos.write(s[0].charAt(0));
			baos.write(s[1].charAt(0));
		} catch (Exception e) {
		}
		build = ByteUtils.reverseBytes(buildFp, 2);
		baos.write(build, 0, 2);
		date = Calendar.getInstance();
		date.setTime(dateFp);
		baos.write(date.get(Calendar.DAY_OF_MONTH));
		baos.write(date.get(Calendar.MONTH) + 1);
		baos.write(date.get(Calendar.YEAR) - 2000);
		// Only the hour, minute and second of dateTime are sent; its date part is not written
		// here.
		Calendar time = Calendar.getInstance();
		time.setTime(dateTime);
		baos.write(time.get(Calendar.HOUR_OF_DAY));
		baos.write(time.get(Calendar.MINUTE));
		baos.write(time.get(Calendar.SECOND));
		baos.write(flagsFp);
		// A non-numeric factoryNumber, such as the "не введен" text set by parseData, is sent as
		// -1. Only its low four bytes are sent.
		long factoryValue;
		try {
			factoryValue = Long.parseLong(factoryNumber);
		} catch (NumberFormatException e) {
			factoryValue = -1;
		}
		byte[] factory = ByteUtils.reverseBytes(factoryValue, 4);
		baos.write(factory, 0 , 4);
		b = ByteUtils.reverseBytes(lastShift, 2);
		baos.write(b, 0, 2);
		b = ByteUtils.reverseBytes(emptyFieldsFp, 2);
		baos.write(b, 0, 2);
		baos.write(fiscalizations);
		baos.write(fiscalizationsRemaining);
		// Takes six bytes. A non-numeric INN, such as the "не введен" text set by parseData,
		// is sent as -1.
		try {
			b = ByteUtils.reverseBytes(Long.parseLong(inn), 6);
			baos.write(b, 0, 6);
		} catch (NumberFormatException e) {
			b = ByteUtils.reverseBytes(-1L, 6);
			baos.write(b, 0, 6);
		}
		return baos.toByteArray();
	}

	/**
	 * Reads fields strictly in wire order, with each bais.read() taking one byte, and this order
	 * must match getParameters. The base block is always read; size only gates the optional
	 * trailer.
	 */
	@Override
	public void parseData(int size, ByteArrayInputStream bais) {
		operatorNumber = bais.read();
        // Two single bytes become "X.Y" text, one cp1251 character on each side of the dot, which
        // getParameters splits again.
        versionKkt = ByteUtils.readCp1251Bytes(1, bais, false);
        versionKkt += ".";
        versionKkt += ByteUtils.readCp1251Bytes(1, bais, false);
        buildKkt = ByteUtils.readBytesToReverseLong(2, bais);
        dateKkt = ByteUtils.getDate(bais);
		numberInTheHall = bais.read();
		documentNumber = ByteUtils.readBytesToReverseLong(2, bais);
		flagsKkt = ByteUtils.readBytesToReverseLong(2, bais);
		mode = bais.read();
		submode = bais.read();
		portKkt = bais.read();
		versionFp = ByteUtils.readCp1251Bytes(1, bais, false);
        versionFp += ".";
        versionFp += ByteUtils.readCp1251Bytes(1, bais, false);
		buildFp = ByteUtils.readBytesToReverseLong(2, bais);
		dateFp = ByteUtils.getDate(bais);
		dateTime = ByteUtils.readOnlyTime(bais);
		flagsFp = bais.read();
        // A four-byte value of -1 is replaced by the text marker; any other value is kept as its
        // decimal string.
        final long factoryValue = ByteUtils.readBytesToReverseLong(4, bais);
        if (factoryValue == -1) {
            factoryNumber = "не введен";
        } else {
            factoryNumber = Long.toString(factoryValue);
        }
		lastShift = ByteUtils.readBytesToReverseLong(2, bais);
		emptyFieldsFp = ByteUtils.readBytesToReverseLong(2, bais);
		fiscalizations = bais.read();
		fiscalizationsRemaining = bais.read();
		final long innValue = ByteUtils.readBytesToReverseLong(6, bais);
		if (innValue == -1) {
			inn = "не введен";
		} else {
			inn = Long.toString(innValue);
		}
		// Longer replies carry a trailer: one more FP flags byte and the FP mode byte, and when
		// size exceeds 50, two high bytes of the factory number.
		if (size > 48) {
			length48 = true;
			// The extra byte becomes bits 8 to 15 of flagsFp, so a low byte of 0x05 followed by
			// 0x02 gives 0x0205 = 517.
			flagsFp += bais.read() << 8;
            long i_mfp = bais.read();
			modeFp = i_mfp;
			if (size > 50) {
				// high part of the factory number
				long factoryHigh = ByteUtils.readBytesToReverseLong(2, bais);
				// A high part of zero or -1 leaves the four-byte factory number as parsed,
				// including the text marker. Otherwise, for example, a high part of 0x0001 and a
				// low part of 0x00000002 give (1 << 32) | 2 = 4294967298.
				if (factoryHigh != -1 && factoryHigh != 0) {
					// Combined arithmetically: the high part sits above the four low bytes.
					factoryNumber = Long.toString(((factoryHigh & 0xFFFFL) << 32) | (factoryValue & 0xFFFFFFFFL));
				}
			}
		}
	}

	/**
	 * Lists every base field and adds the FP mode only for the long reply; dateTime supplies both
	 * the date line and the time line.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append("\nПорядковый номер оператора: ").append(operatorNumber);
		sb.append("\nВерсия ПО ККТ: ").append(versionKkt);
		sb.append("\nСборка ПО ККТ: ").append(buildKkt);
		sb.append("\nДата ПО ККТ: ").append(ByteUtils.prepareStringDate(dateKkt));
		sb.append("\nНомер в зале: ").append(numberInTheHall);
		sb.append("\nСквозной номер документа: ").append(documentNumber);
		sb.append(ByteUtils.parseKktFlags(modelFlags, flagsKkt));
		sb.append("\nРежим ККТ: ").append(ModeKkt.getStringValue(mode));
		sb.append("\nПодрежим ККТ: ").append(SubmodeKkt.getStringValue(submode));
		sb.append("\nПорт ККТ: ").append(portKkt);
		sb.append("\nВерсия ПО ФП: ").append(versionFp);
		sb.append("\nСборка ПО ФП: ").append(buildFp);
		sb.append("\nДата ПО ФП: ").append(ByteUtils.prepareStringDate(dateFp));
		sb.append("\nДата: ").append(ByteUtils.prepareStringDate(dateTime));
		sb.append("\nВремя: ").append(ByteUtils.prepareStringTime(dateTime));
		sb.append(ByteUtils.parseFpFlags(flagsFp));
		sb.append("\nЗаводской номер: ").append(factoryNumber);
		sb.append("\nНомер последней закрытой смены: ").append(lastShift);
		sb.append("\nКоличество свободных записей в ФП: ").append(emptyFieldsFp);
		sb.append("\nКоличество перерегистраций (фискализаций): ").append(fiscalizations);
		sb.append("\nКоличество оставшихся перерегистраций (фискализаций): ").append(fiscalizationsRemaining);
		sb.append("\nИНН: ").append(inn);

		if (length48) {
			sb.append("\nРежим ФП: ").append(ModeFp.getStringValue(modeFp));
		}

		return sb.toString();
	}

	// getters

	public long getOperatorNumber() {
		return operatorNumber;
	}

	public String getVersionKkt() {
		return versionKkt;
	}

	public long getBuildKkt() {
		return buildKkt;
	}

	public Date getDateKkt() {
		return dateKkt;
	}

	public long getNumberInTheHall() {
		return numberInTheHall;
	}

	public long getDocumentNumber() {
		return documentNumber;
	}

	public long getFlagsKkt() {
		return flagsKkt;
	}

	public long getMode() {
		return mode;
	}

	public long getSubmode() {
		return submode;
	}

	public long getPortKkt() {
		return portKkt;
	}

	public String getVersionFp() {
		return versionFp;
	}

	public long getBuildFp() {
		return buildFp;
	}

	public Date getDateFp() {
		return dateFp;
	}

	public Date getDateTime() {
		return dateTime;
	}

	public long getFlagsFp() {
		return flagsFp;
	}

	public String getFactoryNumber() {
		return factoryNumber;
	}

	public long getLastShift() {
		return lastShift;
	}

	public long getEmptyFieldsFp() {
		return emptyFieldsFp;
	}

	public long getFiscalizations() {
		return fiscalizations;
	}

	public long getFiscalizationsRemaining() {
		return fiscalizationsRemaining;
	}

	public String getInn() {
		return inn;
	}

	public long getModeFp() {
		return modeFp;
	}

	public boolean isLength48() {
		return length48;
	}

	public String getKktFlagsDescription() {
		return ByteUtils.parseKktFlags(modelFlags, flagsKkt);
	}

	public String getKktModeDescription() {
		return ModeKkt.getStringValue(mode);
	}

	public String getKktSubmodeDescription() {
		return  SubmodeKkt.getStringValue(submode);
	}

	/**
	 * Returns 45 for every instance, whatever size parseData saw.
	 */
	@Override
	public int getLength() {
		return 45;
	}

	public ModelFlags getModelFlags() {
		return modelFlags;
	}
}
