/*
 * Talks to a device over TCP by exchanging JSON requests and responses, each framed by a four-byte
 * big-endian length. open() connects, sets a read timeout, opens a session and keeps its key.
 * send() stamps that key on each request, writes the frame, reads one reply frame and parses it
 * through the request. close() ends the session and releases the socket. send() needs open()
 * first, since the streams stay null until then.
 */
package com.melrinia.cashdesk.hardware.astral;

import com.melrinia.cashdesk.hardware.astral.pojo.request.AbstractRequest;
import com.melrinia.cashdesk.hardware.astral.pojo.request.CloseSession;
import com.melrinia.cashdesk.hardware.astral.pojo.request.OpenSession;
import com.melrinia.cashdesk.hardware.astral.pojo.response.AbstractResponse;
import com.melrinia.cashdesk.hardware.astral.pojo.response.OpenSessionResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.Charset;

public class AstralDriver implements Closeable {

	protected Tracer tracer;
	private InputStream input;
	private Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
			.create();
	private String host;
	private int port;
	private String login, password, connectionPassword;

	public AstralDriver(String login, String password, String host, int port,
			String connectionPassword, Tracer tracer) {
		this.login = login;
		this.password = password;
		this.host = host;
		this.port = port;
		this.connectionPassword = connectionPassword;
		this.tracer = tracer;
	}

	private OutputStream output;

	private String session;

	private Socket socket;

	@Override
	public void close() {
		// закрываем сессию
		if (this.socket != null) {
			try {
				// The session is closed over the still-open socket before the streams go; a
				// failure to send it is swallowed.
				this.send(new CloseSession(this.session));
			} catch (Exception e) {
				// что-то тут может упасть но и шут с ним, се ля ви
			} finally {
				try {
					this.input.close();
					this.output.close();
				} catch (Exception e) {
					// что-то тут может упасть но и шут с ним, се ля ви
				} finally {
					try {
						this.socket.close();
					} catch (Exception e) {
						// что-то тут может упасть но и шут с ним, се ля ви
					}
					// Clearing the socket makes a second close() do nothing.
					this.socket = null;
				}
			}
		}
	}

	public void open() {
		try {
			this.socket = new Socket(host, port);
			// A read that waits longer throws SocketTimeoutException, which leaves open() or
			// send() unchanged.
			this.socket.setSoTimeout(10000); // таймаут чтения 10 секунд
			this.input = socket.getInputStream();
			this.output = socket.getOutputStream();

			// открываем новую сессию
			OpenSessionResponse ors = send(new OpenSession(login, password,
					connectionPassword));
			// Later sends, CloseSession included, carry this key.
			this.session = ors.getSessionKey();

			// проверяем версию протокола
			if (ors.getProtocolVer() != null
					&& !ors.getProtocolVer().startsWith("2.")) {
				throw new Exception("Неподдерживаемая версия протокола "
						+ ors.getProtocolVer());
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	public <R extends AbstractResponse> R send(AbstractRequest<R> request) {
		try {

			// During open() this is still null, so OpenSession goes out without a key.
			request.setSessionKey(this.session);
			String reqString = gson.toJson(request);

			// выводим в трейс
			tracer.traceOutput(">> " + reqString);

			// The frame length counts UTF-8 bytes, not characters, and Cyrillic letters take two
			// bytes each.
			byte[] ba = reqString.getBytes(Charset.forName("UTF-8"));
			byte[] baTmp = new byte[ba.length + 4];
			System.arraycopy(ba, 0, baTmp, 4, ba.length);
			// The most significant byte goes first, so a 300-byte body gets the prefix 00 00 01
			// 2C.
			baTmp[0] = (byte) (ba.length >>> 24 & 0xFF);
			baTmp[1] = (byte) (ba.length >>> 16 & 0xFF);
			baTmp[2] = (byte) (ba.length >>> 8 & 0xFF);
			baTmp[3] = (byte) (ba.length & 0xFF);

			output.write(baTmp);

			int len = 0;

			for (int i = 0; i < 4; i++) {
				int b = input.read();
				if (b == -1) {
					throw new Exception("Невозможно получить данные");
				}
				// The length is rebuilt the same way, so 00 00 01 2C gives 0x12C, which is 300.
				len = (len << 8) + (b & 0xFF);
			}

			// A first byte of 0x80 or more makes the int negative.
			if (len < 0) {
				throw new Exception("Некорректная длина данных " + len);
			}

			// The buffer is capped at 8192 bytes. A zero length skips the loop, so parse receives
			// an empty string.
			byte[] chunk = new byte[Math.min(len, 8192)];
			ByteArrayOutputStream received = new ByteArrayOutputStream(chunk.length);
			int remaining = len;
			while (remaining > 0) {
				// read may return fewer bytes than asked, so the loop repeats until the whole body
				// has arrived.
				int tmp = input.read(chunk, 0, Math.min(chunk.length, remaining));
				if (tmp == -1) {
					throw new Exception("Невозможно получить данные");
				}
				received.write(chunk, 0, tmp);
				remaining -= tmp;
			}
			byte[] data = received.toByteArray();

			String result = new String(data, Charset.forName("UTF-8"));
			// выводим в трейс
			tracer.traceInput("<< " + result);

			R response = request.parse(gson, result);
			// A non-zero result becomes an exception carrying the response's description.
			if (response.getResult() != 0) {
				throw new Exception(response.getDescription());
			} else {
				return response;
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * The cast to T is erased, so the original throwable is thrown unchanged, checked or not. The
	 * RuntimeException return type only lets callers write throw sneakyThrow(e).
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t)
			throws T {
		throw (T) t;
	}

}
