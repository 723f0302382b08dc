/*
 * Maps numeric status codes for a logical channel to enum constants, each carrying a Russian text
 * description, and offers lookups by code or by exact description.
 */
package com.melrinia.cashdesk.hardware.mercurius.exception;

public enum KkmError {

	ERR_OK(0, "Нет ошибок"),

	ERR_NO_REGISTER(1, "Логический канал не зарегистрирован"),

	ERR_NO_READY(2, "Логический канал не готов принимать (нужно отправить повторно через время)"),

	ERR_NO_RESOURCE(3, "В кассе нет ресурсов в текущий момент на выполнение команды"),

	ERR_APLICATION_RUN(4, "Приложение конечной точки выполняет работу"),

	ERR_TERMINATE(5, "Ответная сторона аварийно прекратила приём команды"),

	ERR_REPEAT(6, "Пакет поврежден, повторить отправку");

	private final int code;

	private final String description;

	private KkmError(final int code, final String description) {
		this.code = code;
		this.description = description;
	}

	/**
	 * Scans every constant in declaration order and returns null rather than throwing when none
	 * has the code, so fromCode(7) yields null.
	 */
	public static KkmError fromCode(int code) {
		for (KkmError error : values()) {
			if (error.getCode() == code) {
				return error;
			}
		}
		return null;
	}

	/**
	 * Matches with exact, case-sensitive equals, so a null or unmatched argument gives null.
	 */
	public static KkmError fromDescription(String description) {
		for (KkmError error : values()) {
			if (error.getDescription().equals(description)) {
				return error;
			}
		}
		return null;
	}

	public int getCode() {
		return this.code;
	}

	public String getDescription() {
		return this.description;
	}
}
