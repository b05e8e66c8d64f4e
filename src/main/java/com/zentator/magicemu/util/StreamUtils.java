/*
 * Reads a stream fully into memory and turns byte arrays back into streams. It also has a helper
 * that XORs every byte of the content with one fixed mask.
 */
package com.zentator.magicemu.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

    public static InputStream toInputStream(byte[] binaryContent){
        return new ByteArrayInputStream(binaryContent);

    }
    public static byte[] readBytes(InputStream input) throws IOException{
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len = 0;
        // Copies in chunks of up to 4096 bytes until read returns -1, so an empty stream gives an
        // empty array.
        while ((len = input.read(buffer,0,buffer.length))!=-1){
            output.write(buffer,0,len);
        }
        return  output.toByteArray();
    }
    public static InputStream decryptStream(InputStream input){
        InputStream result = null;
        try {
            byte[] binaryContent = readBytes(input);
            // XOR with the same mask undoes itself, so applying this twice restores the original
            // bytes.
            for(int i=0,cnt=binaryContent.length;i<cnt;++i)
                binaryContent[i]=(byte)(binaryContent[i]^0x3C);
            input.close();
            result = toInputStream(binaryContent);
        }
        catch (Exception ex){
        }
        // Null means reading or closing failed, and the error itself is not reported.
        return result;
    }



}
