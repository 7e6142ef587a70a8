/*
 * Reads a whole asset file as UTF-8 text into one string, line by line.
 */
package com.calbedor.jczx.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 读取assets中的文本文件（UTF-8）
 */
public class ReadFromFile {

    public static String getFromAssets(Context context, String fileName) {
        StringBuilder result = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line terminators, so a newline is added back after each line;
                // the result always ends with one unless it is empty.
                result.append(line).append("\n");
            }
            reader.close();
        } catch (IOException e) {
            // If an IOException occurs, for example because the asset is missing, the stack trace
            // is printed and the text read so far is returned, which may be empty.
            e.printStackTrace();
        }
        return result.toString();
    }
}
