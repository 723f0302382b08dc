/*
 * Maps terminal-style file names onto Android paths and offers small file helpers built on that
 * mapping. A static block runs the mount command once, keeps the mount points that pass a line
 * filter and exist as directories, and stores one of them in sdCardPath. normalizePath turns a
 * name into a path or null, and deleteFile, getFileSize and readFile each normalize first, check
 * fileExists, then act on the File. Errors are caught inside each helper and become false, zero or
 * an error code instead of an exception.
 */
package com.raldeza.vanstone.trans.api;

import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.vanstone.trans.api.jni.C;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Iterator;

public class FileApi
{
    /**
     * Mount point picked by the static block; it stays null when no mount qualifies or the mount
     * command fails, and normalizePath then returns null for s: names.
     */
    public static String sdCardPath = null;

    static {
        ArrayList<String> mountPaths = new ArrayList<>();
        try {
            InputStream inputStream = Runtime.getRuntime().exec("mount").getInputStream();
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine != null) {
                    if (readLine.contains("")) {
                        // The second space-separated field is taken as the mount path, so a line
                        // without a space throws, and the catch ends the scan keeping the paths
                        // gathered so far.
                        String[] split = readLine.split(" ");
                        String path = split[1];
                        File file = new File(path);
                        if (file.isDirectory()) {
                            mountPaths.add(path);
                        }
                    }
                } else {
                    inputStreamReader.close();
                    break;
                }
            }
        } catch (Exception e) {
        }
        // The last mounted directory found wins.
        Iterator<String> iterator = mountPaths.iterator();
        while (iterator.hasNext()) {
            sdCardPath = iterator.next();
        }
    }

    /**
     * Trims the name and turns backslashes into forward slashes, then decides by a colon in the
     * second character whether a drive-style prefix applies. A name shorter than two characters
     * throws StringIndexOutOfBoundsException, which the helpers below catch. Example: " \a\b "
     * becomes "/a/b" and is returned unchanged from the plain-path branch.
     */
    public static String normalizePath(String path) {
        Environment.getExternalStorageState().equals("mounted");

        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        externalStorageDirectory.getPath();

        if (path == null) {
            return null;
        }
        String processedPath = path.trim().replace('\\', '/');
        // Names without a colon as second character take this branch; one that already starts with
        // a slash comes back as is after trimming and slash conversion.
        if (processedPath.charAt(1) != ':') {
            if (processedPath.charAt(0) != '/') {
                if (Build.VERSION.RELEASE.equals("10")) {
                    int mode = AppContext.DEFAULT_MODE;
                    throw null;
                }
                processedPath = "" + File.separator + processedPath;
            }
            return processedPath;
        }
        // Drive-style prefix such as "c:" or "s:"
        char targetPrefix = processedPath.charAt(0);
        // Upper and lower case prefixes are treated alike, and any letter other than c, s or u
        // yields null.
        if (targetPrefix != 'u' && targetPrefix != 'U' && targetPrefix != 's' && targetPrefix != 'S') {
            if (targetPrefix != 'c' && targetPrefix != 'C') {
                return null;
            }
            // For c: the two-character prefix is dropped, and a remainder lacking a leading slash
            // gets File.separator in front.
            StringBuilder appendStr_1 = new StringBuilder(processedPath.charAt(2) != '/' ? "" + File.separator : "");
            appendStr_1.append(processedPath.substring(2, processedPath.length()));
            return appendStr_1.toString();
        }
        // With u: and c: excluded, only s: reaches this branch and it depends on sdCardPath from
        // the static mount scan; u: names fall through to null.
        if (targetPrefix != 'u' && targetPrefix != 'U') {
            if (sdCardPath == null) {
                return null;
            }
            // Example: "s:/x" with sdCardPath "/mnt/sd" keeps the remainder "/x" and gives
            // "/mnt/sd/x".
            StringBuilder result = new StringBuilder(processedPath.charAt(2) != '/' ? sdCardPath + "" : sdCardPath);
            result.append(processedPath.substring(2, processedPath.length()));
            return result.toString();
        }
        return null;
    }

    /**
     * Returns File.exists for the path; an exception during the check, such as from a null path,
     * is logged and reported as false.
     */
    public static boolean fileExists(String filePath) {
        boolean exists = false;
        try {
            exists = new File(filePath).exists();
            if (!exists) {
                return false;
            }
        } catch (Exception exception) {
            Log.e("123456", exception.toString());
        }
        return exists;
    }

    /**
     * Returns silently when the name is null, cannot be normalized or names no existing file, and
     * swallows every exception, so callers get no signal of success or failure.
     */
    public static void deleteFile(String filePath) {
        if (filePath == null) {
            return;
        }
        try {
            String normalizedPath = normalizePath(filePath);
            if (normalizedPath == null) {
                return;
            }
            if (!fileExists(normalizedPath)) {
                return;
            }
            File file = new File(normalizedPath);
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "");
            file.delete();
            randomAccessFile.getFD().sync();
            randomAccessFile.close();
        } catch (Exception e) {

        }
    }

    /**
     * Returns the file length, or zero for a null name, an unmappable name, a missing file or any
     * exception, so zero cannot tell an empty file from an error. The long length is cast to int,
     * so sizes beyond Integer.MAX_VALUE wrap.
     */
    public static int getFileSize(final String file_path){
        int file_size = 0;
        if(file_path == null)
        {
            return 0;
        }
        try{
            final String nor_path = normalizePath(file_path);
            android.util.Log.i("TAG", nor_path);
            if(nor_path == null)
                return 0;

            if(!fileExists(nor_path))
                return 0;

            File file = new File(nor_path);
            file_size = (int)file.length();

        }catch (Exception e){
            com.vanstone.utils.Log.writeLog(e);
        }
        return file_size;
    }

    /**
     * Takes the requested size from plDataLen through C.lArry2int, reads that many bytes from the
     * file start into pbReadData, and stores the count read back through C.int2lArry. Returns 0 on
     * success, 1 for a null or unmappable name or any exception, 3 for a missing file and 2 for an
     * empty one; a pbReadData shorter than the size throws and yields 1.
     */
    public static int readFile(String pszFileName, byte[] pbReadData, byte[] plDataLen) {
        if (pszFileName == null)
            return 1;
        try {
            String nor_path = normalizePath(pszFileName);
            if (nor_path == null)
                return 1;

            if (!fileExists(nor_path))
                return 3;

            File file = new File(nor_path);
            RandomAccessFile randomFile = new RandomAccessFile(file, "");
            long start_point = 0;
            // Reading always starts at offset zero, so this test fires only for a zero-length
            // file.
            if (start_point >= randomFile.length())
                return 2;

            int size = C.lArry2int(plDataLen);
            // The request is clamped to the file length: asking for 100 bytes of a 40-byte file
            // gives size 40.
            if (start_point + size >= randomFile.length())
                size = (int) (randomFile.length() - start_point);

            randomFile.seek(start_point);
            // RandomAccessFile.read may return fewer bytes than asked, and that count, not the
            // request, is what goes back to the caller.
            int read_size = randomFile.read(pbReadData, 0, size);
            randomFile.close();

            C.int2lArry(plDataLen, read_size);
            return 0x00;
        }catch (Exception e){
            com.vanstone.utils.Log.writeLog(e);
            return 0x01;
        }
    }
}
