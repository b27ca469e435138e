/*
 * Converts between a note file and a String, always as UTF-8; failures are printed and become an
 * empty string or false rather than being thrown.
 */
package com.eltavik.richeditor.f;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Reads and writes a note's text as UTF-8.
 */
public class TextFileUtils {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Never null: "" for an empty file or one that can't be read.
     */
    public static String readFile(String filePath) {
        // The bytes are collected first and decoded once at the end, so a multi-byte character
        // split across two 4096-byte reads still decodes whole.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(filePath)) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // After a read failure, whatever was read before the error is still decoded and returned.
        return new String(out.toByteArray(), UTF_8);
    }

    public static boolean writeFile(String filePath, String content) {
        // FileOutputStream truncates an existing file, so the note's text is replaced, not
        // appended to.
        try (OutputStream out = new FileOutputStream(filePath)) {
            out.write(content.getBytes(UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
