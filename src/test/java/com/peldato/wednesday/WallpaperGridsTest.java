/*
 * Robolectric tests launch the main activity and check its wallpaper grid and Favourites screen,
 * paging, and the screens that open from them. A cell's image is identified by comparing the
 * centre pixel of its bitmap with the first pixel of a decoded drawable. Helpers wait for grid
 * children, or drain the AsyncTask serial executor and then the main looper, so that posted
 * results land before assertions run. Favourites tests write the favourites file through
 * FileAdapter before launching, so the fragment reads their names. One test uses reflection to
 * give WallpaperFragment a new list and page start.
 */
package com.peldato.wednesday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.navigation.Navigation;

import com.peldato.wednesday.adapters.FileAdapter;
import com.peldato.wednesday.models.WallpaperGridModel;
import com.peldato.wednesday.ui.wallpaper.WallpaperFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.concurrent.FutureTask;

/** Real pixels (native graphics), so a cell's colour tells which image it shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperGridsTest {

    /**
     * Tests call launchWithConsent and then showing on this same object.
     */
    private final Launcher launcher = new Launcher();

    private GridView shownGrid(Activity main) {
        GridView grid = main.findViewById(R.id.wallList);
        // Waiting for at least one laid-out child keeps later getChildAt calls from returning
        // null.
        Launcher.waitFor(() -> grid.getChildCount() > 0);
        return grid;
    }

    private static String list(String key, String... names) {
        // Builds a one-key JSON object, e.g. list("k", "a", "b") gives {"k": ["a", "b"]}.
        return "{\"" + key + "\": [\"" + String.join("\", \"", names) + "\"]}";
    }

    /** Opens Favourites; with no names, on the file that the app writes itself. */
    private GridView favourites(String... names) {
        // With no names nothing is written, so the fragment reads whatever the app itself has
        // saved.
        if (names.length > 0) {
            new FileAdapter(App.getInstance()).saveFavouritesWallpapers(list("favourites_wallpapers", names));
        }
        Activity main = launcher.launchWithConsent();
        Navigation.findNavController(main, R.id.nav_host_fragment_content_main).navigate(R.id.nav_favorites);
        // Idling runs the posted navigation work, so the Favourites fragment's grid exists before
        // it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.wallList);
    }

    private static int centre(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // This matches colour() only for drawables whose corner and centre pixels agree, as in a
        // single-colour image.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static int colour(int drawable) {
        return BitmapFactory.decodeResource(App.getInstance().getResources(), drawable).getPixel(0, 0);
    }

    private static ImageView wall(View cell) {
        return cell.findViewById(R.id.wall);
    }

    /** Lets the fragments' AsyncTasks, which run one after another, finish and post back. */
    private static void finishTasks() throws Exception {
        // This no-op task queues behind every task already on the serial executor, so get()
        // returns only after they have all run.
        FutureTask<Void> last = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(last);
        last.get();
        // Idling then delivers the results that those tasks posted back to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wallpapersShowTheirDrawablesAndPageToAllSixty() throws Exception {
        Activity main = launcher.launchWithConsent();
        GridView grid = shownGrid(main);

        assertEquals(View.GONE, main.findViewById(R.id.preloader).getVisibility());
        // Child 2 is the third cell, which should show wed_3 once its image has loaded.
        Launcher.waitFor(() -> centre(wall(grid.getChildAt(2))) == colour(R.drawable.wed_3));
        // A view built with no recycled view is expected to start with the placeholder.
        ImageView fresh = wall(grid.getAdapter().getView(4, null, grid));
        assertEquals(colour(R.drawable.placeholder), centre(fresh));

        // Selecting the last shown item asks for the next page; up to 40 tries, stopping once 60
        // entries are in.
        for (int scrolls = 0; scrolls < 40 && grid.getAdapter().getCount() < 60; scrolls++) {
            int shown = grid.getAdapter().getCount();
            grid.setSelection(shown - 1);
            Launcher.waitFor(() -> grid.getAdapter().getCount() > shown);
        }
        // Selecting the last entry and draining makes sure any final load finishes before the
        // count is checked.
        grid.setSelection(59);
        finishTasks();

        assertEquals(60, grid.getAdapter().getCount());
        assertEquals("wed_60.jpg", ((WallpaperGridModel) grid.getAdapter().getItem(59)).getImg());
    }

    /** Gives the wallpaper fragment another list and lets it page through it, twice over. */
    private static int pagesShown(MainActivity main, String... names) throws Exception {
        WallpaperFragment fragment = (WallpaperFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main).getChildFragmentManager().getFragments().get(0);
        // Sets json to the new list and start to 0, so paging begins at its first entry.
        for (String field : new String[] {"json", "start"}) {
            Field declared = WallpaperFragment.class.getDeclaredField(field);
            declared.setAccessible(true);
            declared.set(fragment, field.equals("json") ? list("wallpapers", names) : 0);
        }
        GridView grid = main.findViewById(R.id.wallList);
        ((ArrayAdapter<?>) grid.getAdapter()).clear();
        fragment.loadNextPage();
        finishTasks();
        // A second load shows whether entries past the first page are added; three names are
        // expected to give 3 in total.
        fragment.loadNextPage();
        finishTasks();
        return grid.getAdapter().getCount();
    }

    @Test
    public void pagingLoadsTheEntriesLeftAfterTheLastWholePage() throws Exception {
        MainActivity main = (MainActivity) launcher.launchWithConsent();
        shownGrid(main);

        assertEquals(3, pagesShown(main, "wed_1.jpg", "wed_2.jpg", "wed_3.jpg"));
        assertEquals(6, pagesShown(main, "wed_1.jpg", "wed_2.jpg", "wed_3.jpg", "wed_4.jpg", "wed_5.jpg", "wed_6.jpg"));
    }

    @Test
    public void wallpapersShowAgainOnComingBackFromFavourites() throws Exception {
        favourites();
        Activity main = launcher.showing();

        // Going back from Favourites returns to the wallpaper grid, which must show again once its
        // tasks finish.
        main.onBackPressed();
        finishTasks();

        assertEquals(View.VISIBLE, main.findViewById(R.id.wallList).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.preloader).getVisibility());
    }

    @Test
    public void tappingAWallpaperOpensItsScreen() {
        GridView grid = shownGrid(launcher.launchWithConsent());

        // Position 5 is the sixth cell, so the wallpaper screen should receive wed_6.jpg.
        grid.performItemClick(grid.getChildAt(5), 5, grid.getAdapter().getItemId(5));

        Activity shown = launcher.showing();
        assertTrue(shown instanceof WallpaperActivity);
        assertEquals("wed_6.jpg", shown.getIntent().getStringExtra("img"));
    }

    @Test
    public void favouritesListSavedNamesWithHeartsAndOpenThem() {
        GridView grid = favourites("wed_2.jpg", "wed_5.jpg");
        // Two saved names give two cells, and child 1 holds wed_5.
        Launcher.waitFor(() -> grid.getChildCount() == 2);

        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.isFavourite).getVisibility());
        Launcher.waitFor(() -> centre(wall(grid.getChildAt(1))) == colour(R.drawable.wed_5));

        grid.performItemClick(grid.getChildAt(1), 1, 1);

        assertEquals("wed_5.jpg", launcher.showing().getIntent().getStringExtra("img"));
    }

    @Test
    public void noFavouritesShowsTheEmptyView() {
        GridView grid = favourites();
        // The grid's parent also holds the empty and preloader views, which are looked up from it.
        View root = (View) grid.getParent();

        Launcher.waitFor(() -> root.findViewById(R.id.empty).getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.preloader).getVisibility());
    }

    @Test
    public void favouritesShowTheFileAsItIsOnComingBack() {
        GridView grid = favourites("wed_2.jpg");
        Launcher.waitFor(() -> grid.getChildCount() == 1);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Activity wallpaper = launcher.showing();

        // After tapping save and going back, the grid is expected to show the file's current
        // contents, which is no entries here.
        wallpaper.findViewById(R.id.save).performClick();
        wallpaper.findViewById(R.id.btnBack).performClick();
        launcher.showing();

        View root = (View) grid.getParent();
        Launcher.waitFor(() -> root.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(0, grid.getAdapter().getCount());
    }
}
