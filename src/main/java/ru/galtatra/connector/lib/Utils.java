/*
 * Provides static helpers for a payment connector: a bitwise CRC16 stored into a buffer, hex and
 * binary conversions, a little-endian byte reader, and a daily text log kept in the app cache
 * directory. The log works through shared static state. LogSetActivity or LogSetContext sets
 * cache_dir, and LogSetMode sets the threshold, which starts at DISABLED. The a, d and e calls go
 * through log_write, which appends to a file named by the current date. LogToFile zips device info
 * plus every matching log file, and LogToEmail builds that zip in the cache and offers it to a
 * send chooser.
 */
package ru.galtatra.connector.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import ru.galtatra.connector.lib.PosExchange.LogMode;

public class Utils {  
    private static Activity activity = null;
    private static Context context = null;
    /**
     * Set by LogSetActivity or LogSetContext, whichever ran last; it must be set before the log
     * mode is enabled, because log_write builds its path from it.
     */
    private static File cache_dir = null;
    private static final String log_preff = "dc.";
    private static final String log_suff = ".log"; 
    private static final String log_zip_name = "dc.log.zip"; 
    /**
     * Also used for its length: get_logs_list accepts only names of exactly "dc." plus six
     * characters plus ".log", 13 characters in all.
     */
    private static final String log_mid = "yyMMdd"; 
    private static LogMode log_mode = LogMode.DISABLED;
    private static final SimpleDateFormat log_sdf_file = new SimpleDateFormat(log_mid);
    private static final SimpleDateFormat log_sdf_text = new SimpleDateFormat("HH:mm:ss ");

    //------------------------------------------------------------------------------
    //
    // Вспомогательные подпрограммы общего назначения
    
    // Расчет контрольной суммы по алгоритму CRC16
    static public void Crc16(byte[] buf, int pos, int len, int crcpos) {
    	byte b;
    	int i, bin, bcrc, brev, ocrc, icrc; 

    	// The register starts at zero and each byte is fed most significant bit first; the result
    	// is returned only through buf, not as a value.
    	for (ocrc = 0; len > 0; pos++, len--) {
    	    for (b = buf[pos], i = 0; i < 8; i++) {
    	        // Старший бит данных, сложенный по модулю 2 со старшим битом CRC
    	        bin = ((b & 0x80) != 0 && (ocrc & 0x8000) != 0) ||
    	        	  ((b & 0x80) == 0 && (ocrc & 0x8000) == 0) ? 0 : 1; 
    	        // The new bit 15 is feedback XOR old bit 14, the new bit 2 is feedback XOR old bit
    	        // 1, and the new bit 0 is the feedback; this is a left-shifting CRC with
    	        // polynomial 0x8005.
    	        bcrc = ((bin != 0 && (ocrc & 0x4000) != 0) ||
    	        	   (bin == 0 && (ocrc & 0x4000) == 0)) ? 0 : 1; 
    	        brev = ((bin != 0 && (ocrc & 2) != 0) ||
    	        	   (bin == 0 && (ocrc & 2) == 0)) ? 0 : 1;
    	        // The shift can leave bits above 15 set, but only bits 15, 14 and 1 are ever
    	        // tested and only the low 16 bits are stored, so they have no effect.
    	        icrc = ocrc << 1;
    	        b <<= 1;
    	        if (bin != 0) {
    	        	icrc |= 1;
    	        }
    	        if (brev != 0) {
    	        	icrc = icrc | 4;
    	        } else {
    	        	icrc = icrc & 0xfffb;
    	        }
    	        if (bcrc != 0) {
    	        	ocrc = icrc | 0x8000;
    	        } else {
    	        	ocrc = icrc & 0x7fff;
    	        }
    	    }
    	}

    	// The CRC is stored big-endian in two bytes at crcpos, which must have room for both; with
    	// len 0 the stored value is 0x0000.
    	buf[crcpos+1] = (byte)(ocrc & 0xff); 
    	buf[crcpos] = (byte)(ocrc>>8 & 0xff);
    }

    // Преобразование массива байт в строку шестнадцатеричных символов
    static public String BinToHex(byte[] buf) {
    	return BinToHex(buf, null, 0, null);
    }
    /**
     * width counts output characters, separators included, and margin begins every line. With sep
     * " " and width 51, col after k bytes is 3k-1, so a line breaks after 18 bytes (col 53). A
     * newline is added only if more bytes follow, and an empty buf yields just the margin or "".
     */
    static public String BinToHex(byte[] buf, String sep, int width, String margin) {
    	StringBuilder ret = new StringBuilder();
    	int ch;
    	int i, col = 0;
    	
    	if (margin != null) {
    		ret.append(margin);
    	}
    	for (i = 0; i < buf.length; i++) {
    		if (sep != null && col > 0) {
    			ret.append(sep); 
    			col += sep.length();
    		}

    		// The byte is sign-extended to int before the shift, so the mask keeps only the high
    		// nibble; 0xF3 gives 'F' then '3'.
    		ch = buf[i]>>>4 & 0x0f;
    		if (ch >= 0 && ch <= 9) {
    			ch += (char)'0';
    		} else {
    			ch += (char)('A'-10);
    		}
    		ret.append((char)ch);
    		
    		ch = buf[i] & 0x0f;
    		if (ch >= 0 && ch <= 9) {
    			ch += (char)'0';
    		} else {
    			ch += (char)('A'-10);
    		}
    		ret.append((char)ch);
    		
    		col += 2;
   			if (width > 0 && col >= width) {
   				if (i+1 < buf.length) {
   		   			ret.append('\n');
   		   			if (margin != null) {
   		   				ret.append(margin);
   		   			}
   		   			col = 0;
   	   			}
   			}
    	}

    	return ret.toString();
    }

    // Преобразование строки шестнадцатеричных символов в массив байт
    static public byte[] HexToBin(String s) {
    	// Pairs are read from the start; an odd trailing character is dropped, so "1A2" gives
    	// {0x1A}. Non-hex text makes parseInt throw NumberFormatException.
    	byte[] ret = new byte[s.length()/2];
    	int b, n;
    	
    	for (n = 0; n < ret.length; n++) {
    		b = Integer.parseInt(s.substring(n*2, n*2+2), 16);
    		ret[n] = (byte)b;
    	}
    	
    	return ret;
    }

    // Преобразование массива байт в целое число
    static public int BinToInt(byte[] buf, int pos, int len) {
    	int ret = 0;
    	int b;
    	
    	// Reads from the last byte back to pos, shifting left each time, so buf[pos] ends up least
    	// significant: {0x34, 0x12} gives 0x1234. With len above 4, the bytes past buf[pos+3] are
    	// shifted out, and len 0 gives 0.
    	for (int i = pos+len-1; len > 0; i--, len--) {
    		b = buf[i]; 
   			// Converts the signed byte to 0..255 so that the OR does not fill the upper bits with
   			// ones.
   			if (b < 0) {
    			b += 0x100;
    		}
   			
    		ret <<= 8;
    		ret |= b;
    	}
    	
    	return ret;
    }
    
    //------------------------------------------------------------------------------
    //
    // Утилиты для записи журнала 
    
    public static void LogToEmail(String[] email) throws IOException {
        // Returns without any action when neither an activity nor a context was set, or when the
        // address list is null or empty.
        if (activity == null && context == null || email == null || email.length <= 0) {
        	return;
        } 

        if (email.length == 1 && email[0].startsWith("/")) {
			//  Частный случай, когда адреса нет, а вместо него имя файла
        	LogToFile(email[0]);
        } else {
        	String device_info = GetDeviceInfo();
            File avFile;
            // The zip always uses the same name in the cache directory, so each call replaces the
            // previous archive.
            String fileName = cache_dir.getPath() + "/" + log_zip_name;
            LogToFile(fileName);
            avFile = new File (fileName);
            avFile.setReadable(true, false);
            
            Context ctx = activity != null ? activity : context;
            // FileProvider throws IllegalArgumentException unless this authority is configured to
            // cover the cache path.
            Uri uri = FileProvider.getUriForFile(ctx, "com.melrinia.cashdesk.mobile.orders.fileprovider", avFile);
            Intent it = new Intent(Intent.ACTION_SEND);
            // NEW_TASK lets the chooser start when only a non-activity context is available.
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            it.setType("message/rfc822");
            it.putExtra(Intent.EXTRA_EMAIL, email); 
            it.putExtra(Intent.EXTRA_SUBJECT, "android connector logs"); 
            it.putExtra(Intent.EXTRA_TEXT, device_info); 
            it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            it.putExtra(android.content.Intent.EXTRA_STREAM, uri);
            // This replaces the earlier message/rfc822 type, so the intent is sent as
            // application/zip.
            it.setType("application/zip");

            if (activity != null) {
            	activity.startActivity(Intent.createChooser(it, "Send mail..."));
            } else if (context != null) {
            	context.startActivity(Intent.createChooser(it, "Send mail..."));            	
            }
        }
    }

    //
    // Копирование файлов, содержащих журнал протокола и файл совей информации об устройстве
    // в архив на заданном пути.
    //
    public static void LogToFile(String fileName) throws IOException {
    	String device_info = GetDeviceInfo();
        File avFile;
        
        // Any existing file at the path is removed and an empty one is created before the zip
        // stream opens.
        avFile = new File (fileName);
        if (avFile.exists()) {
            avFile.delete();        	
        }
        avFile = new File (fileName);
        avFile.createNewFile();
        
        FileOutputStream fOut;
        ZipOutputStream zos;
        
        fOut = new FileOutputStream(avFile);
        zos = new ZipOutputStream(fOut);
        // device.info is always the first entry; the log files follow under their bare names.
        zos.putNextEntry(new ZipEntry("device.info"));

        byte[] bytes = device_info.getBytes();
        zos.write(bytes, 0, bytes.length);
        zos.closeEntry(); 
        String[] files = get_logs_list();
        if (files.length > 0) {
        	FileInputStream fis;
            for (int i = 0; i < files.length; i++) {
                zos.putNextEntry(new ZipEntry(files[i]));

                fis = new FileInputStream(cache_dir.getPath() + "/" + files[i]);
                byte[] buff = new byte[1024];
                int len;
                while ((len = fis.read(buff)) > 0) {
                    zos.write(buff, 0, len);
                }
                fis.close();
                zos.closeEntry();
            	
            }
        }
        zos.close();
        fOut.close();
    }

    /**
     * Deletes every daily log file and the cached zip; before cache_dir is set, it does nothing.
     */
    public static void LogClear() {
        if (cache_dir != null) {
        	File f;
        	
        	String[] files = get_logs_list();
        	for (int i = 0; i < files.length; i++) {
        		f = new File(cache_dir.getPath() + "/" + files[i]);
        		f.delete();
        	}
        	
        	f = new File(cache_dir.getPath() + "/" + log_zip_name);
        	if (f.exists()) {
        		f.delete();        		
        	}
        }
    }
    
    /**
     * Each setter replaces cache_dir with the given object's cache directory; a null argument
     * throws NullPointerException.
     */
    public static void LogSetActivity(Activity act) { 
    	activity = act;
    	cache_dir = activity.getCacheDir();
    }
    
    public static void LogSetContext(Context ctx) {
    	context = ctx;
    	cache_dir = context.getCacheDir();
    }

    /**
     * The file write depends on the log mode, but the message goes to the system log at error
     * priority on every call.
     */
    public static void a(String text) {
    	log_write(LogMode.ADVANCED, text);
        Log.e("A-DC", text);
    }

    public static void d(String text) {
    	log_write(LogMode.DEBUG, text);
        Log.e("A-DC", text);
    }

    public static void e(String text) {
    	log_write(LogMode.ERROR, text);
        Log.e("A-DC", text);
    }

    /**
     * Appends each non-empty field of params as a header line, then a hex dump, except for the
     * fields listed in secrets, which show only their length.
     */
    public static void a(String text, SAParam params) {
    	// Переменные списка полей, значения которых не пишем в лог,
    	// они должны быть в алфавитном порядке ид полей
    	SAParam.ID[] secrets = {SAParam.ID.SAF_PAN, SAParam.ID.SAF_TRACK1_DATA, 
    						    SAParam.ID.SAF_TRACK2_DATA, SAParam.ID.SAF_TRACK3_DATA,
								SAParam.ID.SAF_EXP_DATE, SAParam.ID.SAF_CVV2_DATA,
								SAParam.ID.SAF_EMV_DATA, SAParam.ID.SAF_MAC, 
								SAParam.ID.SAF_PIN_DATA};
    	
    	// Below ADVANCED the whole call is skipped, including the system log, unlike a(String).
    	if (log_mode != LogMode.DISABLED && log_mode.getValue() >= LogMode.ADVANCED.getValue()) {
	    	byte[] bin;
	
	    	for (SAParam.ID id : SAParam.ID.values()) {
	    		if (!params.isEmpty(id)) {
	    			bin = params.getBytes(id);
	    			text += "\n" + id.toString();
	    			text += String.format("(%d): data, %d byte(s)", id.getValue(), bin.length);
	    			if (Arrays.binarySearch(secrets, id) >= 0) {
	    		    	// Значения не выводим
	    			} else {
	    				// The dump uses 18 bytes per line, each line indented by three spaces.
	    				text += "\n" + BinToHex(bin, " ", 51, "   ");
	    			}
	    		}
	    	}
	    	
	    	log_write(LogMode.ADVANCED, text);
	        Log.e("A-DC", text);
    	}
    }

    public static void LogSetMode(LogMode mode) { 
        log_mode = mode;
    }

    public static void d(String text, byte[] bin) { 
    	if (log_mode != LogMode.DISABLED && log_mode.getValue() >= LogMode.DEBUG.getValue()) {
	    	log_write(LogMode.DEBUG, text + "\n" + BinToHex(bin, " ", 51, "   "));
	        Log.e("A-DC", text + "\n" + BinToHex(bin, " ", 51, "   "));
    	}
    }

    /**
     * Reads the hidden SystemProperties.get(key, default) by reflection and tries the keys in
     * order until one returns a value other than "unknown". Any reflection failure is ignored, and
     * the serial stays "unknown".
     */
    private static String GetDeviceInfo() {
        String device_info;
        String version = "2.0.10.1";
        String spacer = "\n";

        String [] sysProp = {"sys.serialnumber", "ril.serialnumber", "sys.serial", "ro.serial", "ril.serial", "sys.serialno", "ro.serialno", "ril.serialno"};
        String sysGetPropMet = "get";
        Class<?> sysPropClass = null;

        String serial = "unknown";
        int i = 0;

        try {
            sysPropClass = Class.forName("android.os.SystemProperties");
            Method getSerialMet = sysPropClass.getMethod(sysGetPropMet, String.class, String.class);
            // The loop stops at the first key whose value differs from the "unknown" default, so
            // key order sets priority.
            while(i < sysProp.length && serial.equals("unknown")) {
                serial = (String)getSerialMet.invoke(sysPropClass, sysProp[i], "unknown");
                i++;
            }
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        } catch (NoSuchMethodException e) {
        } catch (ClassNotFoundException e) {
        }

        device_info = "dual connector android device: " + serial + spacer;
        device_info += "Version: " + version + spacer;
        device_info += "Attachments logs: " + new Date().toString() + spacer;

        return device_info;
    }
    
    /**
     * Collects the names of cache files that match the daily log pattern; the zip name dc.log.zip
     * does not match. Order follows listFiles, and the result is empty when cache_dir is unset.
     */
    private static String[] get_logs_list() {
    	File [] list_files;
    	String [] list_names = {};
    	String name;
    	
    	if (cache_dir != null) {
        	list_files = cache_dir.listFiles();
        	for (int i = 0; i < list_files.length; i++) {
        		name = list_files[i].getName();
        		// Имя журнального файла должно заканчиваться заданным суффиксом
        		if (name.startsWith(log_preff) && name.endsWith(log_suff) && name.length() == log_preff.length()+log_suff.length()+log_mid.length()) {
        			if (list_names.length < 1) {
        				list_names = new String[]{name};
        			} else {
        			    // The array grows by one slot per match, copying the old entries.
        			    String[] cp = new String[list_names.length+1];
        				System.arraycopy(list_names, 0, cp, 0, list_names.length);
        				cp[list_names.length] = name;
        				list_names = cp;
        			}
        		}
        	}
    	}
    	
    	return list_names;
    }
    
    /**
     * Writes text only when the current mode is not DISABLED and its value is at least the level
     * of the message. IOException is swallowed, so a logging failure never reaches the caller.
     */
    private static void log_write(LogMode mode, String text) {
    	try {
	    	if (text != null && log_mode != LogMode.DISABLED && log_mode.getValue() >= mode.getValue()) {
	    		// Обрезаем перевод строки в конце текста
	    		while (text.endsWith("\n")) {
	    			// Trailing newlines are removed; text made only of newlines becomes empty and
	    			// is not written.
	    			text = text.substring(0, text.length()-1);
	    		}
	    		if (text.length() > 0) {
			        // One file per local calendar day, named dc.yyMMdd.log.
			        String fileName = cache_dir.getPath() + "/" + log_preff + log_sdf_file.format(new Date()) + log_suff;
			        Boolean append = true;
			
			        File fileN = new File(fileName);
			        if (!fileN.exists()) {
			            fileN.createNewFile();
			            append = false;
			        }
			        FileWriter fileWritter = new FileWriter(fileN.getAbsoluteFile(), append);
			        BufferedWriter bw = new BufferedWriter(fileWritter);
			        
		        	String preff = "\n" + log_sdf_text.format(new Date());
			        if (mode == LogMode.ERROR) {
			            preff += "E";
			        } else if (mode == LogMode.ADVANCED) {
			            preff += "I";
			        } else if (mode == LogMode.DEBUG) {
			            preff += "D";
			        }
			        preff += "> ";
			        
			        // Заменяем переводы строки
			        if (append) {
			        	// Новую строку начинаем с отметки
			        	text = preff + text.replace("\n", preff);
			        } else {
			        	text = text.replace("\n", preff);
			        }
			        bw.write(text);
			        // Closing flushes the buffer and releases the file before the next call
			        // reopens it.
			        bw.close();
	    		}
	        }
    	} catch (IOException e) {
    	}
    }
}
