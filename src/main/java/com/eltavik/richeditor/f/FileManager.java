package com.eltavik.richeditor.f;

import android.content.Context;
import android.text.format.DateFormat;

import com.eltavik.richeditor.R;
import com.eltavik.richeditor.d.FileItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The notes on disk: each note is a .txt file in the list folder.
 */
public class FileManager {

    public static void makeDirs(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * The .txt notes of dirPath, newest first; an empty list when the folder can't be read.
     */
    public static List<FileItem> listFiles(String dirPath, Context context) {
        List<File> notes = new ArrayList<>();
        File[] found = new File(dirPath).listFiles();
        if (found != null) {
            for (File file : found) {
                if (file.isFile() && file.getName().endsWith(".txt")) {
                    notes.add(file);
                }
            }
        }
        Collections.sort(notes, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        List<FileItem> items = new ArrayList<>();
        for (File file : notes) {
            items.add(getFileItem(file.getPath(), context));
        }
        return items;
    }

    /**
     * Creates an empty note at filePath. Null when the file already exists or can't be made.
     */
    public static FileItem createFileItem(String filePath, Context context) {
        File file = new File(filePath);
        try {
            if (!file.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return getFileItem(filePath, context);
    }

    public static FileItem getFileItem(String filePath, Context context) {
        File file = new File(filePath);
        Date date = new Date(file.lastModified());
        String lastModDate = DateFormat.getDateFormat(context).format(date) + " "
                + DateFormat.getTimeFormat(context).format(date);
        return new FileItem(filePath, file.getName(), lastModDate, R.drawable.ic_file);
    }

    /**
     * False when a file already stands at newPath or the rename fails.
     */
    public static boolean renameFile(String oldPath, String newPath) {
        File newFile = new File(newPath);
        if (newFile.exists()) {
            return false;
        }
        return new File(oldPath).renameTo(newFile);
    }

    public static boolean deleteFile(String filePath) {
        return new File(filePath).delete();
    }

    public static void deleteFiles(String[] filePaths) {
        for (String filePath : filePaths) {
            deleteFile(filePath);
        }
    }
}
