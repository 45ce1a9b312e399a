/*
 * Reads and writes wallpaper data as text. The bundled asset data.json is read whole, and
 * favourites are kept as JSON text in favourites.data in the app's external files directory.
 * createFavouritesDefault seeds that file with an empty list only when it is absent, so it should
 * run before getFavouritesWallpapers is relied on. Both readers return null when the read fails,
 * and the favourites reader also returns null when the file is missing.
 */
package com.peldato.wednesday.adapters;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileAdapter {

    private Context ctx;

    public FileAdapter(Context ctx){
        this.ctx = ctx;
    }

    public void createFavouritesDefault() {
        // The path is built the same way in the read and save methods, so all three work on one
        // file.
        File file = new File(ctx.getExternalFilesDir("/").getAbsolutePath(), "favourites.data");
        if(!file.exists()){
            try {
                file.createNewFile();
                // After creating the file, it is seeded with a JSON object whose version is "1.0"
                // and whose favourites_wallpapers array is empty; an existing file is never
                // touched, so saved favourites survive.
                if (file.exists()) {
                    saveFavouritesWallpapers("{\n" +
                            "  \"version\": \"1.0\",\n" +
                            "  \"favourites_wallpapers\": []\n" +
                            "}");
                }
            } catch (IOException e) {
                // A failure is only printed, and the file may stay empty or absent.
                e.printStackTrace();
            }
        }
    }

    public String getAllWallpapers() {
        AssetManager am = ctx.getAssets();
        InputStream inputStream;

        try {
            inputStream = am.open("data.json");
            InputStreamReader isReader = new InputStreamReader(inputStream, "UTF-8");
            BufferedReader rd = new BufferedReader(isReader);
            StringBuilder content = new StringBuilder();

            String line = null;
            while ((line = rd.readLine()) != null) {
                // Each line gets "\n" back, so text without a final newline gains one; for
                // example, "a\nb" comes back as "a\nb\n".
                content.append(line + "\n");
            }

            rd.close();
            isReader.close();
            inputStream.close();
            return content.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A null result tells the caller that the asset could not be read.
        return null;
    }

    public String getFavouritesWallpapers() {
        InputStream inputStream;
        try {
            File file = new File(ctx.getExternalFilesDir("/").getAbsolutePath(), "favourites.data");

            // A missing file falls through to null rather than giving an empty string.
            if(file.exists()){
                inputStream = new FileInputStream( file );
                InputStreamReader isReader = new InputStreamReader(inputStream, "UTF-8");
                BufferedReader rd = new BufferedReader(isReader);
                StringBuilder content = new StringBuilder();

                String line = null;
                while ((line = rd.readLine()) != null) {
                    content.append(line + "\n");
                }

                rd.close();
                isReader.close();
                inputStream.close();
                return content.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Replaces favourites.data, the file read above, with the given JSON text.
     */
    public void saveFavouritesWallpapers(String json) {
        try {
            File file = new File(ctx.getExternalFilesDir("/").getAbsolutePath(), "favourites.data");
            // FileOutputStream truncates the file first, so callers must pass the whole favourites
            // document, not just the change.
            FileOutputStream stream = new FileOutputStream(file);
            stream.write(json.getBytes());
            stream.close();
        } catch (IOException e) {
            // A failed write is printed and swallowed, and the caller gets no signal.
            e.printStackTrace();
        }
    }
}
