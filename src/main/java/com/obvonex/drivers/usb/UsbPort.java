/*
 * Bridges one USB interface to a byte-stream API. open() looks up the device through
 * UsbDeviceConnector using the vendor, product and interface values from setSettings, claims the
 * interface, picks the IN and OUT endpoints and starts a ReceiverThread. That thread appends every
 * chunk read from the IN endpoint to a list guarded by lock, and read() polls that list until
 * enough bytes arrive. write() sends data over the OUT endpoint in chunks of up to 1024 bytes and
 * calls reconnect() when a transfer fails. setSettings must run before open(), because the default
 * interface number of -1 makes open() give up.
 */
package com.obvonex.drivers.usb;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbRequest;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class UsbPort
{
	/**
	 * Loops until cancelled; any Throwable ends it and sets connectionLost, and only a later
	 * open() starts a new thread.
	 */
	private class ReceiverThread extends Thread
	{
		/**
		 * Volatile because cancel() runs on the closing thread while run() reads the flag on the
		 * receiver thread.
		 */
		private volatile boolean canceled = false;
		
		private UsbRequest request;
		
		/**
		 * Cancelling the pending request lets a blocked requestWait return so the loop can see the
		 * flag.
		 */
		public void cancel()
		{
			canceled = true;
			
			if (request != null)
			{
				request.cancel();
			}
		}
		
		public void run()
		{
			// One buffer is reused for every transfer, so each chunk is copied into a fresh array
			// before addData and the next read cannot overwrite it.
			byte[] inputBuffer = new byte[1024];
			
			try
			{
				while (!canceled)
				{
					if (enableAsyncReads)
					{
						request = new UsbRequest();
						
						try
						{
							request.initialize(connection, epIn);
							
							ByteBuffer byteBuffer = ByteBuffer.wrap(inputBuffer);
							
							if (!request.queue(byteBuffer, inputBuffer.length))
							{
								throw new IOException("Error queueing request");
							}
							
							// requestWait blocks until a queued request on this connection
							// completes; the receiver is the only place this class queues one.
							UsbRequest response = connection.requestWait();

							if (response == null)
							{
								throw new IOException("Null response");
							}
							
							// The buffer position after completion is taken as the received count,
							// e.g. a 12-byte packet gives position 12 and a 12-byte array.
							int pos = byteBuffer.position();
							
							if (pos > 0)
							{							
								byte[] data = new byte[pos];
								
								System.arraycopy(inputBuffer, 0, data,  0, pos);
								
								addData(data);
							}
						}
						finally
						{
							// Each request is closed whether the pass succeeded or threw, and a
							// new one is built on the next pass.
							request.close();
						}
					}
					else
					{
						// Zero or negative results, including the 100 ms timeout, are dropped and
						// the loop polls again.
						int rcvd = connection.bulkTransfer(epIn, inputBuffer, inputBuffer.length, 100);
						
						if (rcvd > 0)
						{
							byte[] data = new byte[rcvd];
							
							System.arraycopy(inputBuffer, 0, data, 0, data.length);
							
							addData(data);
						}
					}					
				}
				
			}
			catch (Throwable e)
			{
				connectionLost = true;
				
				Log.d("DTO9_USB", "USB connection lost", e);
			}
		}
	}
	
	private Context context = null;
	private UsbDeviceConnection connection = null;
	/**
	 * Both ids stay 0xFFFF until setSettings overwrites them.
	 */
	private int vendorID = 0xFFFF, productID = 0xFFFF, interfaceNumber = -1;
	
	private boolean connected = false, connectionLost = false;
	
	private UsbEndpoint epIn = null, epOut = null;
	
	private ReceiverThread receiverThread = null;
	
	private int timeout = 0;
	
	/**
	 * Guards data, which the receiver thread fills and callers of read drain.
	 */
	private Object lock = new Object();
	private List<Byte> data = new ArrayList<Byte>();
	
	private byte[] writeBuffer = new byte[1024];

	// Reads via queued UsbRequest when true, otherwise by polling bulk transfers
	private boolean enableAsyncReads = false;
	
	/**
	 * Appends a whole chunk under the lock, so a reader never sees only part of it.
	 */
	private void addData(byte[] data)
	{
		synchronized (lock)
		{
			for (byte b : data)
			{
				this.data.add(b);
			}
		}
	}
	
	private void clearData()
	{
		synchronized (lock)
		{
			data.clear();
		}
	}
	
	/**
	 * All-or-nothing: with 3 bytes buffered and 5 requested it returns null and leaves the list
	 * alone; with 7 buffered it removes the first 5 and leaves 2.
	 */
	private byte[] getData(int length)
	{
		synchronized (lock)
		{
			if (data.size() >= length)
			{
				byte[] result = new byte[length];
				
				for (int i = 0; i < length; i++)
				{
					result[i] = data.remove(0);
				}
				
				return result;
			}
			else 
			{
				return null;
			}
		}
	}
	
	/**
	 * Each attempt closes, waits 1 s and reopens, so within the 10 s deadline only about ten
	 * attempts fit; an interrupt stops it early.
	 */
	private boolean reconnect()
	{
		long endTime = SystemClock.elapsedRealtime() + 10000;
		
		while (SystemClock.elapsedRealtime() <= endTime && !Thread.currentThread().isInterrupted())
		{
			close();
			
			sleep(1000);
			
			open();
			
			if (isEnabled())
			{
				return true;
			}
		}
		
		return false;
	}
	
	private void sleep(int millis)
	{
		try
		{
			Thread.sleep(millis);
		}
		catch (InterruptedException e)
		{
			// Restores the interrupt flag so the loops in read and reconnect stop at their next
			// check.
			Thread.currentThread().interrupt();
		}
	}
	
	public UsbPort(Context context)
	{
		super();
		
		this.context = context;
		
		this.enableAsyncReads = false;
	}
	
	public void close()
	{
		if (connection != null)
		{
			// The connection is closed before the thread is joined so that a blocked transfer or
			// requestWait returns; the field is cleared only after join, so the running thread
			// never reads a null connection.
			connection.close();
		}
		
		if (receiverThread != null)
		{
			receiverThread.cancel();
			
			try
			{
				receiverThread.join();
			}
			catch (InterruptedException e)
			{
				Thread.currentThread().interrupt();
			}
			
			receiverThread = null;
		}
		
		if (connection != null)
		{
			connection = null;
		}

		connected = false;
	}

	public int controlTransfer(int requestType, int request, int value, int index, byte[] data, int timeout)
	{
		if (!isEnabled())
		{
			return -1;
		}
		else
		{
			// data must not be null, since its length is passed as the transfer length.
			return connection.controlTransfer(requestType, request, value, index, data, data.length, timeout);
		}
	}
	
	public void destroy()
	{
		close();
	}
	
	@Override
	protected void finalize() throws Throwable
	{
		close();
		
		super.finalize();
	}
	
	public int getEndpointIn()
	{
		// 0xFF stands in when open() found no such endpoint.
		return epIn == null ? 0xFF : epIn.getAddress();
	}

	public int getEndpointOut()
	{
		return epOut == null ? 0xFF : epOut.getAddress();
	}
	
	public boolean isConnectionLost()
	{
		return connectionLost;
	}
	
	public boolean isEnabled()
	{
		return connected;
	}
	
	public void open()
	{
		connected = false;		
		
		// Connect to device		
		UsbDeviceConnector connector = new UsbDeviceConnector();
		
		connection = connector.getConnection(context, vendorID, productID);
		
		if (connection == null)
		{
			return;
		}
		
		// Find device
		UsbDevice device = connector.getDevice();
		
		if (device == null)
		{
			connection.close();
			connection = null;
			return;
		}
		
		// Valid indices run from 0 to count-1, e.g. with 2 interfaces only 0 and 1 pass.
		if (interfaceNumber < 0 || interfaceNumber > device.getInterfaceCount() - 1)
		{
			connection.close();
			connection = null;
			return;
		}
		
		// Claim interfaces 		
		UsbInterface usbInterface = device.getInterface(interfaceNumber);
				
		// The true argument forces the interface away from any kernel driver.
		if (!connection.claimInterface(usbInterface, true))
		{
			connection.close();
			connection = null;
			return;
		}

		// Get Endpoints
		for (int i = 0; i < usbInterface.getEndpointCount(); i++)
		{
			UsbEndpoint endpoint = usbInterface.getEndpoint(i);
			
			// If the interface has several endpoints per direction, the last one seen wins.
			if (endpoint.getDirection() == UsbConstants.USB_DIR_IN)
			{
				epIn = endpoint;
			}
			else
			{
				epOut = endpoint;
			}
		}
		
		if (epIn == null || epOut == null)
		{
			return;
		}
		
		receiverThread = new ReceiverThread();
		receiverThread.start();
		// connected turns true only after the receiver has started, so isEnabled() implies
		// incoming bytes are being collected.
		connected = true;
	}


	public byte[] read(int length)
	{
		if (!isEnabled())
		{
			return null;
		}
		
		if (length <= 0)
		{
			return null;
		}
		
		// With a timeout of 500 ms the loop checks the buffer roughly every 5 ms until the
		// deadline.
		long endTime = SystemClock.elapsedRealtime() + timeout;
		
		while (SystemClock.elapsedRealtime() <= endTime && !Thread.currentThread().isInterrupted())
		{
			byte[] data = getData(length);
			
			// Если получили пакет, возвращаем его
			if (data != null)
			{
				return data;
			}
			// Иначе ждем пока не придет или не кончится время
			else
			{
				sleep(5);
			}
		}
		
		return null;
	}
	
	public void setSettings(String settings)
	{
		DeviceSettings deviceSettings = new DeviceSettings();
		deviceSettings.fromXML(settings);
		
		try
		{
			// Values must be decimal integers; a parse failure keeps the fields already set and
			// leaves later ones unchanged.
			vendorID = Integer.parseInt(deviceSettings.get("Vid"));
			productID = Integer.parseInt(deviceSettings.get("Pid"));
			interfaceNumber = Integer.parseInt(deviceSettings.get("Interface"));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void setTimeout(int timeout)
	{
		this.timeout = timeout;
	}
	
	public int write(byte[] data)
	{
		if (!isEnabled())
		{
			return -1;
		}

		int totalWritten = 0;
		
		while (totalWritten < data.length)
		{
			int chunkSize = Math.min(data.length - totalWritten, writeBuffer.length);
					
			// The first chunk is sent straight from data since it starts at offset 0; later chunks
			// are copied into writeBuffer because this bulkTransfer overload has no offset, e.g.
			// 2500 bytes go as 1024, 1024 and 452.
			byte[] bufferToUse = data;
			
			if (totalWritten > 0)
			{
				System.arraycopy(data, totalWritten, writeBuffer, 0, chunkSize);
				
				bufferToUse = writeBuffer;
			}
			
			int writen = connection.bulkTransfer(epOut, bufferToUse, chunkSize, timeout);
			
			if (writen > 0)
			{
				// A short write advances only by the bytes sent, and the next chunk starts there.
				totalWritten += writen;
			}
			else
			{
				// After a successful reconnect the same offset is retried; if reconnect fails, 0
				// is returned even when earlier chunks were sent.
				if (reconnect())
				{
					continue;
				}
				else
				{
					return 0;
				}
			}
		}
		
		return totalWritten;
	}
}
