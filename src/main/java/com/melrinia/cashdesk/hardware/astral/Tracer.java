package com.melrinia.cashdesk.hardware.astral;

/**
 * Receives the JSON messages the driver sends and receives, for tracing.
 */
public interface Tracer {
	void traceOutput(String message);

	void traceInput(String message);
}
