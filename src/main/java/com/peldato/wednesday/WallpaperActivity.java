package com.peldato.wednesday;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.peldato.wednesday.adapters.FileAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Shows the wallpaper named by the "img" extra, and keeps it as a favourite, sets it as the home
 * or lock screen wallpaper, or saves it to the device's pictures.
 */
public class WallpaperActivity extends AppCompatActivity {

    private FileAdapter fileAdapter;
    private View save;
    private String img;
    private int resourceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);

        // "img" is the file name, such as "wed_12.jpg"; its drawable is the name without the
        // extension, as the grids find it.
        img = getIntent().getStringExtra("img");
        resourceId = getResources().getIdentifier(img.substring(0, img.lastIndexOf('.')), "drawable", getPackageName());
        ((ImageView) findViewById(R.id.background)).setImageResource(resourceId);

        fileAdapter = new FileAdapter(getApplicationContext());

        save = findViewById(R.id.save);
        showFavourite();

        findViewById(R.id.btnBack).setOnClickListener(view -> finish());
        save.setOnClickListener(view -> toggleFavourite());
        findViewById(R.id.set).setOnClickListener(view -> showSetDialog());
        findViewById(R.id.download).setOnClickListener(view -> download());
    }

    /**
     * Position of img in the favourites list, or -1 when it is not there.
     */
    private int favouriteIndex(JSONArray favourites) throws JSONException {
        for (int i = 0; i < favourites.length(); i++) {
            if (img.equals(favourites.getString(i))) return i;
        }
        return -1;
    }

    private void showFavourite() {
        boolean isFavourite = false;
        try {
            JSONObject obj = new JSONObject(fileAdapter.getFavouritesWallpapers());
            isFavourite = favouriteIndex(obj.getJSONArray("favourites_wallpapers")) >= 0;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        save.setBackgroundResource(isFavourite ? R.drawable.btn_fav_added : R.drawable.btn_fav_add);
    }

    /**
     * Adds img to favourites.data, or removes it when it is there, keeping the file's format.
     */
    private void toggleFavourite() {
        try {
            JSONObject obj = new JSONObject(fileAdapter.getFavouritesWallpapers());
            JSONArray favourites = obj.getJSONArray("favourites_wallpapers");
            int index = favouriteIndex(favourites);
            if (index >= 0) {
                favourites.remove(index);
            } else {
                favourites.put(img);
            }
            fileAdapter.saveFavouritesWallpapers(obj.toString(2));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showFavourite();
    }

    private void showSetDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_sets);
        ProgressBar progress = dialog.findViewById(R.id.progress);
        dialog.findViewById(R.id.btnHomescreen).setOnClickListener(view -> setWallpaper(dialog, progress, WallpaperManager.FLAG_SYSTEM));
        dialog.findViewById(R.id.btnlock).setOnClickListener(view -> setWallpaper(dialog, progress, WallpaperManager.FLAG_LOCK));
        dialog.show();
    }

    /**
     * Sets the image off the main thread, with which telling home (FLAG_SYSTEM) or lock screen
     * (FLAG_LOCK), then closes the dialog.
     */
    private void setWallpaper(Dialog dialog, ProgressBar progress, int which) {
        progress.setVisibility(View.VISIBLE);
        new Thread(() -> {
            boolean isSet;
            try {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resourceId);
                WallpaperManager.getInstance(getApplicationContext()).setBitmap(bitmap, null, true, which);
                isSet = true;
            } catch (IOException e) {
                isSet = false;
            }
            boolean done = isSet;
            runOnUiThread(() -> {
                dialog.dismiss();
                Toast.makeText(this, done ? "Wallpaper set" : "Could not set the wallpaper", Toast.LENGTH_SHORT).show();
            });
        }).start();
    }

    private void download() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resourceId);
        String uri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, img, getString(R.string.app_name));
        Toast.makeText(this, uri != null ? "Saved to your pictures" : "Could not save the wallpaper", Toast.LENGTH_SHORT).show();
    }
}
