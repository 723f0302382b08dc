package com.melrinia.cashdesk.android.shtrih.cashdesk.driver;

import java.io.ByteArrayInputStream;

// представление данных в пакете
public interface Data {
    // Из object в bytes
    byte[] toBytes(Object val);

    // Из потока байт в object
    Object parse(ByteArrayInputStream bis);
}
