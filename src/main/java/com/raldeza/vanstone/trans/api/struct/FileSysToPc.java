/*
 * Maps a fixed record of five byte-array fields to and from a flat byte buffer for the
 * StructInterface contract. size() sums the current field lengths and rounds the total up to a
 * multiple of 4. toBytes writes the fields back to back in declaration order into a buffer of that
 * size, and toBean reads them from the same offsets. With the constructor lengths the fields take
 * 4 + 4 + 2 + 4 + 4 = 18 bytes, padded to 20, so header is at 0, fileId at 4, fileFlags at 8,
 * fileSize at 10 and fileData at 14.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;

//#Define FILE_SIZE      50
//        #Define FILENAME_LEN   20
//        Typedef struct
//        {
//        byte reserve[4];
//        uint  umFileid;
//        ushort umFileFlag;   //区分文件头 文件记录 最后文件
//        uint umFileSize;
//        byte szFileData[len];
//        }PKG_FILESYS_TO_PC;
public class FileSysToPc implements StructInterface{
    //reserve
    public byte[] header;
    //文件id
    public byte[] fileId;
    //文件标识
    public byte[] fileFlags;
    //文件大小
    public byte[] fileSize;
    //文件内容
    public byte[] fileData;
    public FileSysToPc() {
        header = new byte[4];
        fileId = new byte[4];
        fileFlags = new byte[2];
        byte[][] buff = new byte[50][20];
        fileSize = new byte[4];
        fileData = new byte[4];
    }

    @Override
    public final int size() {
        int length;
        length = 0  +
                header.length +
                fileId.length +
                fileFlags.length +
                fileSize.length +
                fileData.length;
        // Rounds up to the next multiple of 4: 18 % 4 = 2, so 2 pad bytes are added and size()
        // returns 20, while a total already divisible by 4 is left as it is.
        int i = length % 4;
        if (i != 0) {
            length = length + (4 - i);
        }
        return length;
    }

    /**
     * Each field takes as many bytes as its current array holds and is replaced by a fresh copy.
     * With the default lengths src therefore needs at least 18 bytes, or System.arraycopy throws,
     * and any trailing pad bytes are not read.
     */
    @Override
    public final void toBean(byte[] src) {
        int index = 0;
        byte[] temp;
        //file header
        temp = new byte[header.length];
        System.arraycopy(src,index + 0,temp,0,temp.length);
        this.header = temp;
        index += this.header.length;
        //文件id
        temp = new byte[fileId.length];
        System.arraycopy(src,index + 0,temp,0,temp.length);
        this.fileId = temp;
        index += this.fileId.length;
        //文件标识
        temp = new byte[fileFlags.length];
        System.arraycopy(src,index + 0,temp,0,temp.length);
        this.fileFlags = temp;
        index += this.fileFlags.length;
        //文件大小 int
        temp = new byte[fileSize.length];
        System.arraycopy(src,index + 0,temp,0,temp.length);
        this.fileSize = temp;
        index += this.fileSize.length;
        //文件内容
        temp = new byte[fileData.length];
        System.arraycopy(src,index + 0,temp,0,temp.length);
        this.fileData = temp;
    }

    @Override
    public final byte[] toBytes() {
        int length,index = 0;
        byte[] temp;
        length = this.size();
        byte[] buff = new byte[length];
        //file header
        temp = new byte[this.header.length];
        System.arraycopy(this.header,0,buff,index + 0,temp.length);
        index += this.header.length;
        //文件id
        temp = new byte[this.fileId.length];
        System.arraycopy(this.fileId,0,buff,index + 0,this.fileId.length);
        index += this.fileId.length;
        //文件标识
        temp = new byte[this.fileFlags.length];
        System.arraycopy(this.fileFlags,0,buff,index + 0,this.fileFlags.length);
        index += this.fileFlags.length;
        //文件大小 int
        temp = new byte[this.fileSize.length];
        System.arraycopy(this.fileSize,0,buff,index + 0,this.fileSize.length);
        index += this.fileSize.length;
        //文件内容
        temp = new byte[this.fileData.length];
        System.arraycopy(this.fileData,0,buff,index + 0,this.fileData.length);
        index += this.fileData.length;
        // Pad bytes after the last field stay zero, because a new Java byte array is zero-filled
        // and zeros are what get copied in.
        if(index % 4 != 0){
            System.arraycopy(new byte[4 - (index % 4)],0,buff,index + 0, 4 - (index % 4));
        }
        return buff;
    }
}
