/*
 * Shows the wallpapers listed in the app's wallpaper JSON in a grid that grows a few cells at a
 * time as the user scrolls to its end. onCreateView reads the JSON once into json and loads the
 * first page. LoadPageTask parses the JSON off the main thread, takes the next entries from start
 * onward, and appends them to models, the list the grid adapter shows. start and isLoading carry
 * the paging state between tasks. start marks the next unread entry, and isLoading blocks new
 * pages while one runs or once none are left. Tapping a cell opens WallpaperActivity for that
 * entry after an interstitial ad.
 */
package com.peldato.wednesday.ui.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.peldato.wednesday.App;
import com.peldato.wednesday.R;
import com.peldato.wednesday.WallpaperActivity;
import com.peldato.wednesday.adapters.FileAdapter;
import com.peldato.wednesday.adapters.WallpaperGridAdapter;
import com.peldato.wednesday.databinding.FragmentWallpaperBinding;
import com.peldato.wednesday.models.WallpaperGridModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WallpaperFragment extends Fragment {

    private FragmentWallpaperBinding binding;
    private GridView list;
    private ProgressBar preloader;
    private List<WallpaperGridModel> models = new ArrayList<>();
    private WallpaperGridAdapter wallpaperGridAdapter;
    /**
     * Index of the next unread entry in the "wallpapers" array. onCreateView does not reset it,
     * and models keeps its cells, so a new view goes on from where the last one stopped.
     */
    private int  start = 0;
    /**
     * Set to true before each task and back to false only when a task reads at least one entry.
     * Once the array is used up, or json is null or fails to parse, it stays true and scrolling
     * loads nothing more.
     */
    private boolean isLoading = true;
    private Context ctx;
    AssetManager assetManager;
    private Thread load;
    private String json;

    public WallpaperFragment() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentWallpaperBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        list = root.findViewById(R.id.wallList);
        preloader = root.findViewById(R.id.preloader);
        wallpaperGridAdapter = new WallpaperGridAdapter(root.getContext(), R.layout.wallpaperlist, models,getActivity());
        ctx = root.getContext();
        list.setAdapter(wallpaperGridAdapter);
        assetManager = ctx.getAssets();

        FileAdapter fileAdapter = new FileAdapter(ctx);
        // Read once per view. Each page parses this same text again.
        json = fileAdapter.getAllWallpapers();

        // The first page is requested before the scroll listener is attached. The preloader stays
        // up until a page arrives.
        loadNextPage();
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (visibleItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount) {
                    if (!isLoading) {
                        loadNextPage();
                    }
                }
            }
        });

        // Position i matches entry i of the array, because pages are read in order from 0 with
        // none skipped.
        list.setOnItemClickListener((parent, view, position, id) -> {
            App.getInstance().ads.showInterstitial(requireActivity(), () -> {
                try {

                    JSONObject obj = new JSONObject(new FileAdapter(getContext()).getAllWallpapers());
                    JSONArray wallpapers = new JSONArray(obj.getString("wallpapers"));

                    String fileName = wallpapers.get(position).toString();
                    Intent intent = new Intent(getActivity().getApplicationContext(), WallpaperActivity.class);
                    intent.putExtra("img", fileName);

                    getActivity().startActivity(intent);
                    Log.d("TAG", "Ad dismissed fullscreen content.");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });

        });

        return root;
    }

    public void loadNextPage() {
        // Set on the main thread before the task starts, so scroll events during the task cannot
        // queue a second page.
        isLoading = true;
        (new LoadPageTask()).execute();
    }

    /**
     * Reads one page of entries from json, starting at start, and hands them to models when it
     * finishes.
     */
    class LoadPageTask extends AsyncTask<Void, Void, Void> {
        /** The page read off the main thread; models takes it on the main thread. */
        private final List<WallpaperGridModel> page = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            if (json != null) {
                try {
                    JSONObject obj = new JSONObject(json);
                    JSONArray wallpapers = new JSONArray(obj.getString("wallpapers"));
                    // Page size is 4, except at start 60, where it is 3, and the last page takes
                    // what is left. With 10 entries, 0–3, 4–7, then 8 and 9 load.
                    int step= Math.min(start==60 ? 3 : 4, wallpapers.length()-start);

                    // step is zero or less once start has reached the array's length, so nothing
                    // loads and start stays put.
                    if (step > 0) {
                        for (int i = start; i < (start + step); i++) {

                            String fileName = wallpapers.get(i).toString();
                            // Assumes a four-character extension such as ".jpg", so "cat.jpg"
                            // gives "cat". A name shorter than four characters makes substring
                            // throw.
                            int extPosition = fileName.length()-4;
                            String slug = fileName.substring(0, extPosition);

                            // Cells here are not marked as favourites.
                            page.add(new WallpaperGridModel(slug, fileName, false));

                        }
                        // With 62 entries and start at 60, step is min(3, 2) = 2, so start becomes
                        // 62 and the next call finds step 0.
                        start = start + step;
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Appends, unlike the favourites screen, because each task reads only the entries
            // after the previous page.
            models.addAll(page);
            wallpaperGridAdapter.notifyDataSetChanged();
            // Once a page has loaded, also when the view is made anew on coming back, the grid
            // shows in place of the preloader.
            if (start > 0) {
                preloader.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding. list and preloader keep the old views until onCreateView sets them
        // again.
        binding = null;
    }
}
