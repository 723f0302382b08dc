package com.obvonex.drivers.usb;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

/**
 * Opens the attached USB device with the given vendor and product id.
 */
public class UsbDeviceConnector
{
	private UsbDevice device;

	/** The device found by the last getConnection, or null. */
	public UsbDevice getDevice()
	{
		return device;
	}

	/** The open connection, or null when no such device is attached or permission is missing. */
	public UsbDeviceConnection getConnection(Context context, int vendorID, int productID)
	{
		device = null;
		UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
		if (manager == null)
		{
			return null;
		}
		for (UsbDevice candidate : manager.getDeviceList().values())
		{
			if (candidate.getVendorId() == vendorID && candidate.getProductId() == productID)
			{
				device = candidate;
				if (!manager.hasPermission(candidate))
				{
					return null;
				}
				return manager.openDevice(candidate);
			}
		}
		return null;
	}
}
