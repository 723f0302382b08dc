package com.obvonex.drivers.usb;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Driver settings read from their XML form, where each setting is a
 * {@code <value name="Vid">1234</value>} element.
 */
public class DeviceSettings
{
	private final Map<String, String> values = new HashMap<>();

	public void fromXML(String xml)
	{
		values.clear();
		if (xml == null)
		{
			return;
		}
		try
		{
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(xml));
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT)
			{
				if (event == XmlPullParser.START_TAG && "value".equals(parser.getName()))
				{
					String name = parser.getAttributeValue(null, "name");
					String text = parser.nextText();
					if (name != null)
					{
						values.put(name, text);
					}
				}
				event = parser.next();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/** The setting's text, or null when it is absent. */
	public String get(String name)
	{
		return values.get(name);
	}
}
