/*
 * Gathers the string keys under which device settings are stored, the string values those keys can
 * hold, and int report identifiers, all as static constants with no state. The SETTING_PORT_
 * values are the same strings used as codes in AtolConnectionType and AtolOfdConnectionType, so a
 * stored port string can go straight to their findByCode methods.
 */
package com.melrinia.cashdesk.mobile.kkt.bean.atol;

public class AtolOldSettings {

    public static final String SETTING_MODEL = "Model";

    public static final String SETTING_ACCESSPASSWORD = "AccessPassword";

    public static final String SETTING_USERPASSWORD = "UserPassword";

    public static final String SETTING_USE_JOURNAL = "UseJournal";



    /**
     * SETTING_PORT names the key; the SETTING_PORT_ constants that follow are values stored under
     * keys such as this one or SETTING_OFD_PORT.
     */
    public static final String SETTING_PORT = "Port";

    public static final String SETTING_PORT_NONE = "NONE";

    public static final String SETTING_PORT_TTY = "TTY";
    public static final String SETTING_DEVICENAME = "DeviceName";
    public static final String SETTING_BAUDRATE = "BaudRate";
    public static final String SETTING_BITS = "Bits";
    public static final String SETTING_PARITY = "Parity";
    public static final String SETTING_STOPBITS = "StopBits";
    public static final String SETTING_FLOWCONTROL = "FlowControl";

    public static final String SETTING_PORT_PROTO = "PROTO";
    public static final String SETTING_VID = "Vid";
    public static final String SETTING_PID = "Pid";

    public static final String SETTING_TTYSUFFIX = "TTYSuffix";


    public static final String SETTING_PORT_USB = "USB";



    public static final String SETTING_PORT_BLUETOOTH = "BLUETOOTH";
    public static final String SETTING_MACADDRESS = "MACAddress";


    public static final String SETTING_PORT_TCPIP = "TCPIP";

    public static final String SETTING_IPADDRESS = "IPAddress";

    public static final String SETTING_IPPORT = "IPPort";

    /**
     * No constant in AtolConnectionType or AtolOfdConnectionType has this code, so neither
     * findByCode can turn it into an enum.
     */
    public static final String SETTING_PORT_UDPIP = "UDPIP";

    public static final String SETTING_BT_AUTOENABLE = "AutoEnableBluetooth";

    public static final String SETTING_BT_AUTODISABLE = "AutoDisableBluetooth";

    public static final String SETTING_BT_CONNECTION_TYPE = "ConnectionType";



    public static final String SETTING_PROTOCOL = "Protocol";

    /**
     * Its value is compared against AtolOfdConnectionType codes, which include SETTING_PORT_NONE
     * and SETTING_PORT_PROTO.
     */
    public static final String SETTING_OFD_PORT = "OfdPort";



    public static final String SETTING_SEARCHDIR = "SearchDir";


    /**
     * The REPORT_ constants are plain ints, separate from the string keys above, and are not tied
     * to any enum here.
     */
    public static final int REPORT_Z = 1;

    public static final int REPORT_X = 2;

    public static final int REPORT_DEPARTMENTS = 7;

    public static final int REPORT_CASHIERS = 8;

    public static final int REPORT_HOURS = 10;

    public static final int REPORT_QUANTITY = 11;

    public static final int REPORT_EKLZ_ACTIVATION_TOTAL = 22;
}
