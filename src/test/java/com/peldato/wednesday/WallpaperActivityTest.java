/*
 * Robolectric tests of the wallpaper screen. Before each test, the app is launched with consent,
 * the wallpaper grid's third cell is clicked, and Launcher moves to the WallpaperActivity that the
 * click starts. The tests then press its buttons and check the shown drawable, the favourite
 * button's background and the favourites file, the bitmaps that the shadow WallpaperManager holds
 * for each screen, and the image row that MediaStore receives.
 */
package com.peldato.wednesday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.peldato.wednesday.adapters.FileAdapter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {

    private final Launcher launcher = new Launcher();
    private Activity wallpaper;

    /** Opens wed_3.jpg as its grid cell does. */
    @Before
    public void openFromGrid() {
        GridView grid = launcher.launchWithConsent().findViewById(R.id.wallList);
        // Waits until the grid has at least three children, so that position 2 exists.
        Launcher.waitFor(() -> grid.getChildCount() > 2);
        // Position 2 is the third cell, which the tests expect to hold wed_3.jpg.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        wallpaper = launcher.showing();
    }

    private int backgroundOf(int id) {
        // Reads which drawable resource the view's background was created from, through its
        // Robolectric shadow.
        return shadowOf(wallpaper.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private JSONArray favourites() throws Exception {
        // Reads the favourites file afresh on each call, so it sees what toggleFavourite saved.
        String file = new FileAdapter(wallpaper).getFavouritesWallpapers();
        return new JSONObject(file).getJSONArray("favourites_wallpapers");
    }

    @Test
    public void showsTheNamedWallpaperAndBackCloses() {
        ImageView background = wallpaper.findViewById(R.id.background);
        assertEquals(R.drawable.wed_3, shadowOf(background.getDrawable()).getCreatedFromResId());

        wallpaper.findViewById(R.id.btnBack).performClick();

        assertTrue(launcher.showing() instanceof MainActivity);
    }

    @Test
    public void favouriteAddsAndRemovesTheNameInTheFile() throws Exception {
        // At the start wed_3.jpg is not a favourite, so the add icon shows.
        assertEquals(R.drawable.btn_fav_add, backgroundOf(R.id.save));

        wallpaper.findViewById(R.id.save).performClick();

        assertEquals(R.drawable.btn_fav_added, backgroundOf(R.id.save));
        // Index 0 works because the file starts with the empty default list written at first
        // launch.
        assertEquals("wed_3.jpg", favourites().getString(0));

        wallpaper.findViewById(R.id.save).performClick();

        assertEquals(R.drawable.btn_fav_add, backgroundOf(R.id.save));
        assertEquals(0, favourites().length());
    }

    private void setFromDialog(int button) {
        // Clears earlier toasts, so the check below reads the toast of this set.
        ShadowToast.reset();
        wallpaper.findViewById(R.id.set).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(button).performClick();

        // The progress bar shows at once, before the background thread has finished.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.progress).getVisibility());
        // The dialog is dismissed only in the UI step that runs after setBitmap, so waiting for it
        // to close also waits for the thread.
        Launcher.waitFor(() -> !dialog.isShowing());
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setMakesItTheHomeThenTheLockScreenWallpaper() {
        WallpaperManager manager = WallpaperManager.getInstance(wallpaper);

        setFromDialog(R.id.btnHomescreen);

        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // Setting the home screen must leave the lock screen alone, because the flag picks a
        // single screen.
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));

        setFromDialog(R.id.btnlock);

        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void downloadSavesToPictures() {
        wallpaper.findViewById(R.id.download).performClick();

        // download runs on the main thread, so its toast is there right after the click.
        assertEquals("Saved to your pictures", ShadowToast.getTextOfLatestToast());
        // The saved row's display name is the img name that download passes to insertImage as the
        // title.
        try (Cursor saved = wallpaper.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media.DISPLAY_NAME}, null, null, null)) {
            assertTrue(saved.moveToFirst());
            assertEquals("wed_3.jpg", saved.getString(0));
        }
    }
}
