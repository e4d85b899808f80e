/*
 * Loads a text asset from the app package into one string, closing the reader whatever happens.
 */
package com.alberio.common.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    public String readAssetFile(Context context, String filename) {
        StringBuilder builder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(assetManager.open(filename)));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line breaks and none are added back, so lines are joined
                // directly; after an IOException the text read so far is returned, possibly empty.
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return builder.toString();

    }
}
