/*
 * Shows the saved favourite wallpapers in a grid and rebuilds it from the favourites file each
 * time the fragment resumes. onResume reads the file's JSON into json and starts
 * LoadFavouritesTask. The task turns each stored file name into a WallpaperGridModel off the main
 * thread and then swaps them into models, the list the grid adapter shows. Once a load finishes,
 * the preloader, grid and empty view are switched so only one of them is visible. Tapping a cell
 * shows an interstitial ad, then, in the callback passed to showInterstitial, opens
 * WallpaperActivity with that cell's file name.
 */
package com.peldato.wednesday.ui.favorite;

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
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.peldato.wednesday.App;
import com.peldato.wednesday.R;
import com.peldato.wednesday.WallpaperActivity;
import com.peldato.wednesday.adapters.FileAdapter;
import com.peldato.wednesday.adapters.WallpaperGridAdapter;
import com.peldato.wednesday.databinding.FragmentFavoritesBinding;
import com.peldato.wednesday.models.WallpaperGridModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteFragment extends Fragment {

    private FragmentFavoritesBinding binding;
    private GridView list;
    private LinearLayout empty;
    private ProgressBar preloader;
    /**
     * The adapter is built over this same list instance, so the grid only changes when this list
     * is changed and the adapter is notified.
     */
    private List<WallpaperGridModel> models = new ArrayList<>();
    private WallpaperGridAdapter wallpaperGridAdapter=null;
    private Context ctx;
    private AssetManager assetManager;
    String json;
    /**
     * Only while this is false does reaching the end of the grid start another load from the
     * scroll listener.
     */
    private boolean isLoading = true;

    public FavoriteFragment() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume clears the list and rebuilds it. The preloader stays visible until
        // LoadFavouritesTask.onPostExecute chooses between the grid and the empty view.
        preloader.setVisibility(View.VISIBLE);
        list.setVisibility(View.GONE);
        // The adapter reads models directly, so it is notified right after clearing. Otherwise it
        // could still report the old count for an empty list.
        models.clear();
        if(wallpaperGridAdapter!=null) {
            wallpaperGridAdapter.notifyDataSetChanged();
        }
        // The file is read again, so favourites changed on the wallpaper screen show.
        json = new FileAdapter(getContext()).getFavouritesWallpapers();
        loadFavourites();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentFavoritesBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        list = root.findViewById(R.id.wallList);
        preloader = root.findViewById(R.id.preloader);
        empty = root.findViewById(R.id.empty);
        // Built each time the view is made, over the one models list the fragment keeps for its
        // whole life.
        wallpaperGridAdapter = new WallpaperGridAdapter(root.getContext(), R.layout.wallpaperlist, models,getActivity());
        assetManager = root.getContext().getAssets();

        list.setAdapter(wallpaperGridAdapter);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True when the last visible row reaches the last item. For example, first visible
                // 4, visible count 6 and total 10 give 4 + 6 = 10.
                if (visibleItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount ) {
                    if(!isLoading){
                        loadFavourites();
                    }
                }
            }
        });

        // The file is read again here instead of using models. Grid position i maps to entry i of
        // the array, because the task adds the entries in array order with none skipped.
        list.setOnItemClickListener((parent, view, position, id) -> {
            App.getInstance().ads.showInterstitial(requireActivity(), () -> {
                try {

                    JSONObject obj = new JSONObject(new FileAdapter(getContext()).getFavouritesWallpapers());
                    JSONArray favourites = new JSONArray(obj.getString("favourites_wallpapers"));

                    String fileName = favourites.get(position).toString();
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

    /**
     * Each call starts a new task that parses whatever json holds at that moment.
     */
    public void loadFavourites(){
        (new LoadFavouritesTask()).execute();
    }

    /**
     * Parses the JSON off the main thread into its own list, which replaces models in
     * onPostExecute, where the adapter is notified.
     */
    class LoadFavouritesTask extends AsyncTask<Void, Void, Void> {
        private final List<WallpaperGridModel> read = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... arg0) {

            // When json is null, read stays empty and onPostExecute shows the empty view.
            if(json!=null){
                try {
                    JSONObject obj = new JSONObject(json);
                    // getString returns the value as text, and JSONArray then parses that text as
                    // an array.
                    JSONArray favourites = new JSONArray(obj.getString("favourites_wallpapers"));

                    if (favourites.length() > 0) {

                        for (int i = 0; i < favourites.length(); i++) {

                            String fileName = favourites.get(i).toString();
                            // Each name must contain a dot. The slug is the text before the last
                            // one, so "a.b.png" gives "a.b".
                            int extPosition = fileName.lastIndexOf('.');
                            String slug = fileName.substring(0,extPosition);

                            // Each entry is marked as a favourite, since every entry in this list
                            // comes from the favourites file.
                            read.add(new WallpaperGridModel(slug,fileName,true));
                        }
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

            // Replaces the list instead of appending to it, so two tasks that both finish still
            // leave one copy of each favourite.
            models.clear();
            models.addAll(read);
            wallpaperGridAdapter.notifyDataSetChanged();


            if(models.size()>0){
                preloader.setVisibility(View.GONE);
                empty.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
            }else{
                preloader.setVisibility(View.GONE);
                list.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the binding is dropped here. list, preloader and empty keep the old views until
        // onCreateView sets them again.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
